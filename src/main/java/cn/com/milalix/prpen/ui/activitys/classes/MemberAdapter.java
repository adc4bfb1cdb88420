/*
 * Feeds the class member list from the detail activity's classInfo. The member list is read afresh
 * on every call, so notifyDataSetChanged after classInfo changes is enough to refresh it. Each row
 * shows a member's name, phone and join time, and its remove button gets a listener bound to that
 * member.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.beans.classes.ClassMember;
import cn.com.yudian.readcloud.R;

class MemberAdapter extends RecyclerView.Adapter<ClassesDetailActivity$MemberHolder> {

    final ClassesDetailActivity activity;

    MemberAdapter(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(ClassesDetailActivity$MemberHolder holder, int position) {
        bindMemberHolder(holder, position);
    }

    @Override
    public ClassesDetailActivity$MemberHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createMemberHolder(parent, position);
    }

    // Also shows the empty hint whenever the member list has no entries
    @Override public int getItemCount() {
        int size = 0;
        if (activity.classInfo != null && activity.classInfo.getClassUsers() != null) {
            size = activity.classInfo.getClassUsers().size();
        }
        // For example, 3 members hide the hint and 0 members show it. Visibility is only written
        // when it differs from the current state.
        int visibility = (size == 0 ? View.VISIBLE : View.GONE);
        if (activity.mMemberEmptyView != null && activity.mMemberEmptyView.getVisibility() != visibility) {
            activity.mMemberEmptyView.setVisibility(visibility);
        }
        return size;
    }

    ClassesDetailActivity$MemberHolder createMemberHolder(ViewGroup parent, int position) {
        return new ClassesDetailActivity$MemberHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_class_member, parent, false));
    }

    void bindMemberHolder(ClassesDetailActivity$MemberHolder holder, int position) {
        // Expects a non-null member list. getItemCount returns 0 when the list is null, so no row
        // is bound in that case.
        ClassMember member = activity.classInfo.getClassUsers().get(position);
        holder.name.setText(member.userName);
        holder.phone.setText(member.phone);
        holder.joinTime.setText(member.joinTime);
        // A new listener on every bind ties a recycled row's button to the member that row
        // currently shows.
        holder.removeButton.setOnClickListener(new RemoveMemberClickListener(this, member));
    }
}
