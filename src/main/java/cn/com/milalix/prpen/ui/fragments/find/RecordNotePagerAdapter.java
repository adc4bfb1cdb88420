/*
 * Turns the host fragment's pageRanges into pager tabs: the count and the titles come from that
 * list. Each tab is a new RecordNotePageFragment whose arguments are the host's arguments plus its
 * from, filter, classId and replaceData fields, read at the moment the page is created.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One RecordNotePageFragment per range of 100 notes, titled by the range. Pages are rebuilt on
 * every change, so a new search or count shows fresh pages.
 */
class RecordNotePagerAdapter extends FragmentStatePagerAdapter {

    final RecordNoteFragment fragment;

    RecordNotePagerAdapter(RecordNoteFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Copies the host's arguments into a new Bundle so the per-page keys below leave the
        // host's own Bundle unchanged. With no host arguments it starts from an empty Bundle.
        Bundle args = fragment.getArguments() == null ? new Bundle() : new Bundle(fragment.getArguments());
        // The position is stored under two keys, so the third tab gets 2 in both.
        args.putInt("intent_data_page", position);
        args.putInt("RECORD_NOTE_PAGE", position);
        args.putInt("bundle_from", fragment.from);
        args.putString("bundle_filter", fragment.filter);
        args.putLong("bundle_classid", fragment.classId);
        args.putSerializable("bundle_replace_data", fragment.replaceData);
        RecordNotePageFragment page = new RecordNotePageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        // The number of tabs equals the size of pageRanges, so the host must rebuild that list
        // before calling notifyDataSetChanged.
        return fragment.pageRanges.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.pageRanges.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
