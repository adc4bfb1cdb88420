package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.beans.classes.ClassInfo;

/**
 * One filter tab: a class, or null for all of the user's bound notes.
 */
class ClassFilter {
    final String title;
    final ClassInfo classInfo;

    ClassFilter(String title, ClassInfo classInfo) {
        this.title = title;
        this.classInfo = classInfo;
    }
}
