/*
 * When the view is tapped, passes the member this listener was built with to the activity held by
 * the member adapter.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassMember;

class RemoveMemberClickListener implements View.OnClickListener {

    final MemberAdapter adapter;
    final ClassMember member;

    RemoveMemberClickListener(MemberAdapter adapter, ClassMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override public void onClick(View v) {
        adapter.activity.onRemoveClicked(member);
    }
}
