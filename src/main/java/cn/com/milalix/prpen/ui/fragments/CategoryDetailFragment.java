/*
 * Lists the resources of one category in a paged recycler, with a header holding a horizontal
 * age-filter tab strip and an app bar popup for choosing the sort order. initData reads the
 * category and classify type from the arguments, requests the bound terminals and builds one age
 * filter per label. loadResources fills a URL template with positional parameters and hands
 * results to ResourceListListener, and bindItem renders each entry of resources. The listener and
 * adapter classes receive this fragment and share its state: resources, currentSort, ageFrom and
 * ageTo, selectMode and terminals. Resources checked in select mode can be sent to one chosen
 * terminal.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindDimen;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.distribute.DistributePresenter;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.Cancelable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 分类详情
 */
public class CategoryDetailFragment extends RecyclerFragment {

    CategoryDetailFragment$ItemHeaderViewHolder headerHolder;

    @BindDimen(R.dimen.category_age_text_width)
    int textWidth;

    private static final int REQUEST_RESOURCE = 1;

    private Cancelable resourceRequest;
    /**
     * Four sort choices shown in the popup; only the first is constructed as checked, so it
     * supplies the initial title.
     */
    final FilterItem[] sortOptions = new FilterItem[]{
            new FilterItem("时间排序",1,true),
            new FilterItem("名称排序",5),
            new FilterItem("下载排序",3),
            new FilterItem("评论排序",4),
    };

    /**
     * Read at construction from the application instance, so the fragment must be created after
     * that instance exists.
     */
    final String[] ageLabels = PrpenApplication.getInstance()
            .getResources().getStringArray(R.array.baby_age);

    public final List<FilterItem> ageFilters = new ArrayList<FilterItem>();

    public List<FilterItem> displayedAges = new ArrayList<>();

    List<TerminalInfo> terminals = new ArrayList<>();

    boolean selectMode;

    List<ResourceInfo> resources = new ArrayList<ResourceInfo>();

    protected int categoryCode = 0;

    protected int initialCategoryCode = 0;

    private int classifyType;

    protected int pageOffset = 0;

    int ageFrom = 0;

    int ageTo = 99;

    int albumType = 0;

    Pattern digitPattern = Pattern.compile("\\d");

    int selectedIndex = 0;

    /**
     * Declared after sortOptions and selectedIndex so both are already set when this initializer
     * runs; it starts as the first option.
     */
    FilterItem currentSort = sortOptions[ selectedIndex ];

    FilterItem selectedAge = null;

    protected boolean podcastAlbum;

    DistributePresenter<ResourceInfo> selectionPresenter = new DistributePresenter<ResourceInfo>( this, new ResourceItemSource( this ), true );

    public RecyclerView.Adapter tabAdapter = new FilterTabAdapter( this );

    /**
     * The previous list request is cancelled first so that only results for the latest filters
     * reach the listener. Parameters are positional and must follow the placeholder order in the
     * template: code, from, page size 10, fromAge, toAge, sortType, then albumType. albumType is
     * appended only when the template contains it, which holds only for the podcast URL.
     */
    private void loadResources( int categoryCode, int sortType, int from, boolean canLoad, boolean bFromRefresh ) {
        if ( resourceRequest != null ) {
            resourceRequest.cancel();
        }
        removeEmptyView();
        final String url = buildResourceUrl();
        Object[] params = url.contains( "albumType" ) ?
                new Object[]{ categoryCode, from, 10, ageFrom, ageTo, sortType, albumType }
                : new Object[]{ categoryCode, from, 10, ageFrom, ageTo, sortType };
        resourceRequest = ResourceManager.fetchResourceList( new ResourceListListener( this,bFromRefresh ), url, params );
    }

    /**
     * Collects every checked resource as a TerminalResourceInfo for the given terminal. With
     * nothing checked, no progress view is shown and no request is made. The request is stored
     * under REQUEST_RESOURCE so that onProgressCancel can cancel it.
     */
    void downloadToTerminal( long terminalId ) {
        List<TerminalResourceInfo> resourceInfoList = new ArrayList<>();
        for (ResourceInfo resourceInfo : resources ) {
            if ( resourceInfo.isChecked() ) {
                resourceInfoList.add( new TerminalResourceInfo( resourceInfo.getId(), terminalId, resourceInfo.getType() ) );
            }
        }
        if ( resourceInfoList.size() > 0 ) {
            showProgressView();
            setRequest( REQUEST_RESOURCE, DownloadManager.downloadResourceToTerminal( new DownloadListener(this), resourceInfoList ) );
        }
    }


    /**
     * Resources whose type gives 1 through divideBy100 open the reading detail screen, and all
     * others open the generic detail screen with only the id.
     */
    void openResource( ResourceInfo resourceInfo ) {
        if( ValueUtil.divideBy100( resourceInfo.getType() ) == 1 ) {
            ReadDetailActivity.start( getActivity(), resourceInfo.getId(), resourceInfo.getType(),1 );
        } else {
            DetailActivity.launch( getActivity(), resourceInfo.getId() );
        }

    }

    private void bindHeader( CategoryDetailFragment$ItemHeaderViewHolder headerViewHolder ) {
        // The more-check button is visible only for classify type 2 and is removed from layout
        // otherwise.
        headerViewHolder.tabMoreCheck.setVisibility( isSpecialClassify() ? View.VISIBLE : View.GONE );
        headerViewHolder.tabMoreCheck.setOnClickListener( new MoreCheckListener(this) );
    }

    /**
     * Listeners are set again on every bind because holders are recycled and would otherwise keep
     * the previous resource. With comments present, the rating shows a literal percent sign
     * through %% and the count is suffixed, for example 95 and 12 become 95% and 12 followed by
     * the suffix; with none, a placeholder text and an empty count are shown.
     */
    private void bindItem( CategoryDetailFragment$ItemNormalViewHolder viewHolder, int position ) {
        if ( resources != null ) {
            ResourceInfo resourceInfo = resources.get( position );
            if ( resourceInfo != null ) {
                viewHolder.name.setText( resourceInfo.getName() );
                String url = resourceInfo.getThumbnail();
                viewHolder.thumb.bindUrl( url, Dimens.defaultSize, Dimens.defaultSize );
                viewHolder.brand.setText(resourceInfo.getBrand());
                long commentCount = resourceInfo.getCommentCount();
                if ( commentCount != 0 ) {
                    viewHolder.comment.setText( String.format( "好评率 %s%%", resourceInfo.getGoodCommentPercent() ) );
                    viewHolder.support.setText( String.format("%s人",commentCount ) );
                } else {
                    viewHolder.comment.setText("暂无评论" );
                    viewHolder.support.setText("");
                }
                viewHolder.age.setText(TextUtils.isEmpty(resourceInfo.getAges()) ? "" : "适合:" + resourceInfo.getAges());
                viewHolder.itemView.setOnClickListener( new ResourceClickListener( this, resourceInfo));
                // The check mark appears only in select mode, and its selected state mirrors the
                // resource's checked flag.
                viewHolder.check.setVisibility( selectMode ? View.VISIBLE : View.GONE );
                viewHolder.check.setSelected( resourceInfo.isChecked() );
                viewHolder.check.setOnClickListener( new ResourceCheckListener( this, resourceInfo ) );
            }
        }
    }

    /**
     * Sets the app bar title to the label of a checked sort option. If several are checked the
     * last one wins, and if none is checked the title stays unchanged.
     */
    void refreshCheckedSorts() {
        for (FilterItem sortOption : sortOptions ) {
            if ( sortOption != null && sortOption.checked ) {
                setHeaderTitle( sortOption.label );
            }
        }
    }

    /**
     * Clears the list and scrolls to the top before asking for offset 0, so the new first page
     * replaces the old rows.
     */
    void reloadResources() {
        if ( resources != null ) {
            resources.clear();
        }
        mRecyclerView.scrollToPosition(0);
        loadResources( categoryCode, currentSort.sortType, 0, true, true );
    }

    /**
     * No terminal shows a tip and a single terminal is used at once. Only two or more produce a
     * picker.
     */
    void chooseTerminal() {
        if ( terminals == null || terminals.size() == 0 ) {
            showTip( "您还未绑定任何笔" );
            return;
        }
        if ( terminals.size() == 1 ) {
            downloadToTerminal(terminals.get(0).getId() );
        } else {
            // Aliases are copied in list order, so the index clicked in the dialog maps straight
            // back to terminals.
            String[] alias = new String[terminals.size()];
            int index = 0;
            for (TerminalInfo info : terminals ) {
                alias[index] = info.getAlias();
                index++;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
            ArrayAdapter<String> adapter = new ArrayAdapter<>( getContext(), android.R.layout.simple_dropdown_item_1line );
            adapter.addAll( alias );
            builder.setTitle( "选择点读笔" );
            builder.setAdapter( adapter, new TerminalPickListener(this) );
            builder.show();
        }
    }

    private void syncAgeItems() {
        // Replaces the displayed tabs with the full age filter list, but only while the displayed
        // list is no longer than the number of labels; a longer list is left as it is.
        if ( displayedAges.size() <= ageLabels.length ) {
            displayedAges.clear();
            displayedAges.addAll(ageFilters);
            tabAdapter.notifyDataSetChanged();
        }
    }

    public void setHeaderTitle( String title ) {
        // Only an AppBarActivity host can show the title. textWidth caps the title width next to
        // the arrow icon.
        if ( getActivity() instanceof AppBarActivity ) {
            AppBarActivity activity = (AppBarActivity) getActivity();
            activity.setRight( activity.getResources().getDrawable(R.drawable.ic_arrow_down_brown), title, textWidth);
        }
    }

    /**
     * classifyType stays -1 when the argument is missing, so this is then false.
     */
    protected boolean isSpecialClassify() {
        return classifyType == 2;
    }

    /**
     * Each placeholder is filled in order from the params array built in loadResources.
     */
    protected String buildResourceUrl() {
        return podcastAlbum?"api/podcast/{{code}}/resource/album?from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}&albumType={{albumType}}"
                :"api/resource/classify?code={{code}}&from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}";
    }

    @Override
    public void doHeaderRight( View v ) {
        super.doHeaderRight( v);
        Context context = getContext();
        // Without a context or an anchor view the popup is skipped. SortItemClickListener receives
        // the adapter and the popup so it can update the choice and dismiss the popup.
        if( context != null && v != null ) {
            FilterSelectorAdapter sortAdapter = new FilterSelectorAdapter( this, context, R.layout.text_age_selector, R.id.age_interval, sortOptions );
            ListPopupWindow popupWindow = new ListPopupWindow(getContext());
            popupWindow.setAdapter( sortAdapter );
            popupWindow.setAnchorView(v);
            popupWindow.setOnItemClickListener( new SortItemClickListener( this, sortAdapter, popupWindow ) );
            popupWindow.show();
        }

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return resources != null ? resources.size() : 0;
    }

    @Override
    public int getItemViewType( int position ) {
        // Every adapter row is a resource row; the header is attached separately through
        // addHeaderView.
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder( ViewGroup parent, int viewType ) {
        // viewType is ignored because getItemViewType returns only the normal type.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return new CategoryDetailFragment$ItemNormalViewHolder( inflater.inflate( R.layout.item_read_source_normal, parent, false) );
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if ( bundle != null ) {
            // Both codes start from the same argument and default to -1 when it is absent; without
            // a bundle they keep 0.
            categoryCode = initialCategoryCode = bundle.getInt( "resource_classify_category_code", -1 );
            pageOffset = 0;
            podcastAlbum = bundle.getBoolean( "is_podcast_ablum", false );
            classifyType = bundle.getInt( "resource_classify", -1 );
        }

        TerminalManager.fetchTerminalList( new TerminalListListener(this) );

        // The list is cleared before it is rebuilt, so repeated calls do not duplicate filters.
        // Each filter carries the initial category code, not the current one.
        ageFilters.clear();
        for (String ageLabel : ageLabels ) {
            final FilterItem filterItem = new FilterItem( ageLabel, -1 );
            filterItem.categoryCode = this.initialCategoryCode;
            ageFilters.add(filterItem);
        }
    }

    @Override
    public void initView( View view ) {
        super.initView(view);
        // The header holder is created once and reused when the view is rebuilt. The strip's view
        // cache size is set to 0.
        if ( headerHolder == null ) {
            headerHolder = new CategoryDetailFragment$ItemHeaderViewHolder( LayoutInflater.from( getContext() ).inflate( R.layout.tab_sort_type_3, mHeaderContainer, false), tabAdapter);
            headerHolder.mTopFilterRecyclerView.setItemViewCacheSize( 0 );

        }

        // The header is added and bound only if the container does not already hold it, which
        // prevents duplicates when the view is rebuilt.
        if( -1 == mHeaderContainer.indexOfChild( headerHolder.itemView ) ) {
            addHeaderView( headerHolder.itemView );
            bindHeader( headerHolder );
        }

        refreshCheckedSorts();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onFirstLoadData() {
        super.onFirstLoadData();
    }

    @Override
    protected void onLoadData( int offset ) {
        super.onLoadData( offset );
        // Paging requests pass the offset from the base class with the refresh flag false.
        loadResources( categoryCode, currentSort.sortType, offset, false, false );
    }

    @Override
    protected void onProgressCancel() {
        super.onProgressCancel();
        // Only the download request registered under REQUEST_RESOURCE is cancelled; the list
        // request in resourceRequest is left running.
        cancelRequest( REQUEST_RESOURCE );
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A sort type of 0 skips reloading, but the age tabs are still resynced.
        if (0 != currentSort.sortType ) {
            loadResources(categoryCode, currentSort.sortType, 0, false, true );
        }
        syncAgeItems();
    }

    @Override
    public void setViewHolder( RecyclerFragment.ItemViewHolder viewHolder, int position ) {
        // Only normal rows are bound, and any other view type is left untouched.
        switch ( getItemViewType( position ) ) {
            case ITEM_TYPE_NORMAL:
                bindItem( ( CategoryDetailFragment$ItemNormalViewHolder ) viewHolder, position );
                break;
        }
    }
}
