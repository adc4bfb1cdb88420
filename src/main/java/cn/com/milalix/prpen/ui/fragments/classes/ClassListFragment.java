/*
 * Shows one list of the user's classes: joined classes for viewType 0 or created classes for
 * viewType 1, read from the arguments in onCreate. loadClasses asks ClassesManager for up to 300
 * classes per page and hands the answer to a ClassListResponseListener. Rows and a footer button
 * lead on to class screens, search or class creation. The fragment stays on the default EventBus
 * from onCreate to onDestroy. A ClassChangedEvent only sets needsRefresh, and the reload waits for
 * the next onResume.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.ui.activitys.classes.CreateModifyClassActivity;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ClassListFragment extends RecyclerFragment {
    /**
     * getItemViewType treats the position equal to this list's size as the footer.
     */
    List<ClassInfo> classes = new ArrayList<>();
    /**
     * 0 means joined classes and 1 means created classes; it picks the request in loadClasses, the
     * footer texts and the hideModify flag read by ResourcesClickListener.
     */
    int viewType = 0;

    /**
     * loadClasses returns at once while this is true.
     */
    boolean loading;
    /**
     * Set by the event handler and cleared in onResume, so several change events while away still
     * cause only one reload.
     */
    private boolean needsRefresh;

    /**
     * Keeping viewType in the arguments lets onCreate read it back when the system recreates the
     * fragment.
     */
    public static ClassListFragment newInstance(int viewType) {
        ClassListFragment f = new ClassListFragment();
        Bundle b = new Bundle();
        b.putInt("viewType", viewType);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 classes, positions 0 to 2 are rows and position 3 is the footer; with no
        // classes, the footer is at position 0.
        return position == classes.size() ? ITEM_TYPE_FOOTER : ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false));
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        // New listeners are made on every bind so that a recycled holder points at the class now
        // at its position.
        ClassInfo classInfo = classes.get(position);
        ((ClassViewHolder) holder).nameText.setText(classInfo.getName());
        ((ClassViewHolder) holder).nameText.setOnClickListener(new ClassNameClickListener(this, classInfo));
        ((ClassViewHolder) holder).notesText.setOnClickListener(new ResourcesClickListener(this, classInfo));
    }

    @Override
    public RecyclerFragment.ItemViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classes_footer, parent, false));
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter adapter, RecyclerFragment.ItemViewHolder viewHolder) {
        super.setFooterViewHolder(adapter, viewHolder);
        ((FooterViewHolder) viewHolder).jumpButton.setOnClickListener(new FooterJumpClickListener(this));
        ((FooterViewHolder) viewHolder).jumpButton.setText(viewType == 0 ? "去加入班级" : "去创建班级");
        // An empty list shows a hint naming the missing kind of class; otherwise the hint is
        // hidden so that it does not linger after an earlier empty load.
        if (classes.isEmpty()) {
            ((FooterViewHolder) viewHolder).footerText.setVisibility(View.VISIBLE);
            String text = viewType == 1 ? "您还没有创建班级哦!" : "您还没有加入班级哦!";
            ((FooterViewHolder) viewHolder).footerText.setText(text);
        } else {
            ((FooterViewHolder) viewHolder).footerText.setVisibility(View.GONE);
        }
    }

    // 去创建班级 去加入班级
    void onAddClick() {
        // The joined view pushes SearchClassesFragment into the subpage container on the back
        // stack and shows that container; the created view starts class creation with no existing
        // class; any other value does nothing.
        switch (viewType) {
            case 0:
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.subpage, new SearchClassesFragment(), "search")
                        .addToBackStack("search")
                        .commitAllowingStateLoss();
                getActivity().findViewById(R.id.subpage).setVisibility(View.VISIBLE);
                break;
            case 1:
                // 创建班级
                CreateModifyClassActivity.start(getActivity(), null, true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadClasses(0, true);
    }

    /**
     * 加载班级
     */
    void loadClasses(int pageNo, final boolean replace) {
        if (loading) {
            return;
        }
        removeFooterView();
        ClassListResponseListener listener = new ClassListResponseListener(this, replace);
        switch (viewType) {
            case 0:
                // Both lists use page size 300; a viewType other than 0 or 1 sends no request.
                ClassesManager.getMyJoinedClassList(pageNo, 300, listener);
                break;
            case 1:
                ClassesManager.getMyCreatedClassList(pageNo, 300, listener);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewType = getArguments() != null ? getArguments().getInt("viewType", 0) : 0;
        // EventBus throws if the same subscriber registers twice, so this check guards a repeated
        // onCreate.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            // 将 Fragment 注册到 eventBus 中
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }


// 收到班级变更事件时 标记当前页面需要刷新数据

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void listenClassEvents(ClassChangedEvent event) {
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 现在的数据需要刷新
        if (needsRefresh) {
            loadClasses(0, true);
            needsRefresh = false;
        }

    }
}
