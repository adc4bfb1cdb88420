package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.ui.fragments.find.NoteBindListener;

/** Result of copying all of a class's notes to the user's own: as for one note. */
class CopyNotesCallback extends NoteBindListener {

    CopyNotesCallback(BoundRecordNoteCoreFragment fragment) {
        super(fragment);
    }
}
