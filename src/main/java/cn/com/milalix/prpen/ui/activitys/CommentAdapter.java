/*
 * Builds the detail screen's list from fields that DetailActivity holds and that this adapter
 * reads live. The list is a header at position 0, an actions block at 1, one row per loaded
 * comment, and a footer last. The header layout depends on detailType. The constructor starts a
 * terminal-list fetch that fills activity.terminals, and chooseTerminal reads that list when the
 * download button is pressed. doSupport flips a favorite or praise button at once, then commits or
 * reverts the change on the server's reply.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.record.EditRecordActivity;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail list: the resource's or record's header, its actions and introduction, its first
 * comments, and a footer leading to all comments.
 */
class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_INFO and TYPE_ACTIONS equal positions 0 and 1, which lets getItemViewType return the
     * position itself for the first two items.
     */
    private static final int TYPE_INFO = 0, TYPE_ACTIONS = 1, TYPE_COMMENT = 2, TYPE_FOOTER = 3;
    final DetailActivity activity;
    /**
     * A value of 2 selects the record header layout, and any other value selects the resource
     * header.
     */
    final int detailType;

    CommentAdapter(DetailActivity activity, int detailType) {
        this.activity = activity;
        this.detailType = detailType;
        // Only a non-null list replaces activity.terminals, and this listener leaves the earlier
        // value alone otherwise. Nothing is notified, so chooseTerminal uses whatever list is
        // there when the button is clicked.
        TerminalManager.fetchTerminalList(new ResponseListener<List<TerminalInfo>>() {
            @Override
            public void onSuccess(List<TerminalInfo> data, String message) {
                if (data != null) {
                    CommentAdapter.this.activity.terminals = data;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are three fixed items plus the comments: with no comments there are 3 items, and
        // with five comments there are 8.
        return activity.comments.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 comments, positions 0 and 1 map to themselves, 7 is the footer and 2 to 6 are
        // comments. The footer test comes before the comment case, so an empty comment list still
        // puts a footer at position 2.
        return position < 2 ? position : position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_INFO:
                // detailType is final, so the header kind stays fixed for the adapter's lifetime.
                return detailType == 2
                        ? new HeaderViewHolderRecord(inflater.inflate(R.layout.item_detail_header_record, parent, false))
                        : new HeaderViewHolderResource(inflater.inflate(R.layout.item_detail_header_info, parent, false));
            case TYPE_ACTIONS:
                return new HeaderViewHolderActions(inflater.inflate(R.layout.item_detail_header_actions, parent, false));
            case TYPE_COMMENT:
                return new CommentViewHolder(inflater.inflate(R.layout.item_detail_comment, parent, false));
            default:
                return new FooterViewHolder(inflater.inflate(R.layout.item_detail_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class rather than on the position, because both
        // header kinds share view type 0.
        if (holder instanceof HeaderViewHolderResource) {
            bindResource((HeaderViewHolderResource) holder);
        } else if (holder instanceof HeaderViewHolderRecord) {
            bindRecord((HeaderViewHolderRecord) holder);
        } else if (holder instanceof HeaderViewHolderActions) {
            bindActions((HeaderViewHolderActions) holder);
        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder row = (CommentViewHolder) holder;
            // Comment rows start at position 2, so position 2 binds comment index 0.
            CommentInfo comment = activity.comments.get(position - 2);
            row.avatar.bindUrl(comment.getUserAvatar(), Dimens.defaultWidth, Dimens.defaultWidth);
            row.nickname.setText(comment.getUserName());
            row.comment.setText(comment.getContent());
            row.dateTime.setText(comment.getCreateTime());
            row.rating.setProgress(comment.getScore());
        } else {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // The footer uses the detail's total comment count, not the size of the loaded list.
            // With a count of zero it shows the no-comment text, and the null listener drops any
            // click handler left from an earlier binding.
            long count = getCommentCount();
            footer.more.setText(count > 0 ? String.format("查看全部%s条评论", count) : "暂无评论");
            footer.itemView.setOnClickListener(count > 0 ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.openCommentList();
                }
            } : null);
        }
    }

    private long getCommentCount() {
        // A record detail uses its own count; otherwise the resource's count is used, or 0 while
        // no resource is loaded.
        if (activity.detailInfo instanceof RecordInfo) {
            return ((RecordInfo) activity.detailInfo).getCommentCount();
        }
        return activity.resource != null ? activity.resource.getCommentCount() : 0;
    }

    private void bindResource(HeaderViewHolderResource holder) {
        ResourceInfo info = activity.resource;
        // Visibility is set even before the resource has loaded, and the text fields keep their
        // earlier contents while resource is null.
        holder.thumbnail.setVisibility(activity.showThumbnail ? View.VISIBLE : View.GONE);
        if (info != null) {
            holder.thumbnail.loadImage(info.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
            holder.bookName.setText(info.getName());
            holder.bookPress.setText(info.getBrand());
            holder.suitAge.setText(TextUtils.isEmpty(info.getAges()) ? "" : "适合:" + info.getAges());
            holder.bookSize.setText(Formatter.formatShortFileSize(activity, info.getSize()));
        }
    }

    private void bindRecord(HeaderViewHolderRecord holder) {
        // The record header binds only when the detail is a RecordInfo. The duration is formatted
        // as elapsed seconds, so 125 shows as 02:05.
        if (activity.detailInfo instanceof RecordInfo) {
            final RecordInfo record = (RecordInfo) activity.detailInfo;
            holder.thumb.setVisibility(activity.showThumbnail ? View.VISIBLE : View.GONE);
            holder.thumb.loadImage(record.getUserAvatar(), Dimens.defaultHeight, Dimens.defaultHeight);
            holder.name.setText(record.getName());
            holder.author.setText(record.getUserName());
            holder.recordSizeView.setText(DateUtils.formatElapsedTime(record.getDuration()));
            holder.extra.setText(record.getPublishTime());
            holder.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditRecordActivity.start(activity, record, 2);
                }
            });
        }
    }

    private void bindActions(final HeaderViewHolderActions holder) {
        DetailInfo info = activity.detailInfo;
        // Nothing is bound until detailInfo exists, so an early bind leaves the actions block
        // untouched.
        if (info == null) {
            return;
        }
        holder.favorite.setText("收藏(" + info.getFavoriteCount() + ")");
        holder.favorite.setSelected(info.getHasFavorite() == 1);
        holder.favorite.setOnClickListener(new FavoriteClickListener(this));
        holder.support.setText("赞(" + info.getPraiseCount() + ")");
        holder.support.setSelected(info.getHasPraise() == 1);
        holder.support.setOnClickListener(new LikeClickListener(this));
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTerminal((TextView) v);
            }
        });
        final ResourceInfo resource = activity.resource;
        // The buy button shows only when URLUtil accepts the link as a URL, so a null link or a
        // record detail with no resource hides it.
        final String buyLink = resource != null ? resource.getBuyLink() : null;
        holder.buy.setVisibility(URLUtil.isValidUrl(buyLink) ? View.VISIBLE : View.GONE);
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.doEventTrace("detail_record_buy", "购买资源: " + activity.getTraceMsg(resource.getName()));
                activity.openUrl(buyLink);
            }
        });
        // The brief comes from the resource if there is one, otherwise from a record, and falls
        // back to the no-brief text when it is empty.
        String brief = resource != null ? resource.getBrief()
                : info instanceof RecordInfo ? ((RecordInfo) info).getBrief() : null;
        holder.introduce.setText(TextUtils.isEmpty(brief) ? "暂无简介" : brief);
        holder.introduce.setOnTextLineChangeListener(new IntroduceLineChangeListener(holder));
        // Without resource or record data the rating defaults to 100, and the doubled %% prints a
        // literal percent sign.
        holder.comment.setText(String.format("好评率%s%%", resource != null ? resource.getGoodCommentPercent()
                : info instanceof RecordInfo ? ((RecordInfo) info).getGoodCommentPercent() : 100));
        holder.addComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCommentActivity.launchForResult(activity, activity.detailInfo.getId(), 1);
            }
        });
        // The pictures are cleared first so that a rebind does not append a second copy of each
        // image.
        holder.pictures.removeAllViews();
        if (resource != null && resource.getPictures() != null) {
            for (String picture : resource.getPictures()) {
                KwaiImageView image = new KwaiImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.loadImage(picture, 0, 0);
                holder.pictures.addView(image);
            }
        }
        // Distributing to a record is offered only for a resource. The click wraps the resource's
        // id and name in a one-element list under the bundle_replace_data key.
        holder.mDistributeRecord.setVisibility(resource != null ? View.VISIBLE : View.GONE);
        holder.mDistributeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<RecordNoteDistributeData> data = new ArrayList<>();
                data.add(new RecordNoteDistributeData(resource.getId(), resource.getName()));
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_replace_data", data);
                ContainerActivity.start(activity, "action_distribute_resource_to_record", bundle);
            }
        });
    }

    /**
     * With one pen the resource goes to it; with several the user picks them (a record: one).
     */
    void chooseTerminal(final TextView view) {
        // activity.terminals holds whatever the constructor's fetch last stored, so it must be
        // non-null by the time the button is clicked.
        final List<TerminalInfo> terminals = activity.terminals;
        if (terminals.isEmpty()) {
            activity.showTip("您还未绑定任何笔");
        } else if (terminals.size() == 1) {
            // A single pen needs no choice, so the download goes straight to it.
            activity.downloadToTerminal(terminals.get(0).getId(), view);
        } else if (activity.resource != null) {
            activity.startActivity(new Intent(activity, ResourceDownloadActivity.class)
                    .putExtra("extra_data_resource_info", activity.resource));
        } else {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line);
            for (TerminalInfo terminal : terminals) {
                adapter.add(terminal.getAlias());
            }
            new AlertDialog.Builder(activity).setTitle("选择点读笔").setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped row, and it matches the order of terminals
                    // because the adapter was filled from the same list.
                    activity.downloadToTerminal(terminals.get(which).getId(), view);
                }
            }).show();
        }
    }

    /**
     * Favorite toggles, praise is given once; the label and the tip follow the server's answer.
     */
    void doSupport(final TextView v) {
        final DetailInfo info = activity.detailInfo;
        if (info == null) {
            return;
        }
        // The button's selected state stands for the current favorite or praise state, and it
        // decides both the endpoint and the sign of the count change.
        final boolean selected = v.isSelected();
        String api;
        String tag;
        long count;
        // A selected favorite button sends the unfavorite endpoint, and an unselected one sends
        // favorite.
        if (v.getId() == R.id.detail_favorite) {
            api = selected ? "api/resource/{{id}}/unfavorite" : "api/resource/{{id}}/favorite";
            count = info.getFavoriteCount();
            tag = "收藏";
        } else if (!selected) {
            api = "api/resource/{{id}}/praise";
            count = info.getPraiseCount();
            tag = "赞";
        } else {
            activity.showTip("您已经点过赞啦~");
            return;
        }
        final boolean favorite = v.getId() == R.id.detail_favorite;
        // A favorite count of 7 on an unselected button gives 8, and undoing from 7 gives 6.
        final long newCount = count + (selected ? -1 : 1);
        final String text = String.format("%s(%s)", tag, newCount);
        final String tip = (selected ? "取消" : "") + tag;
        // The button flips before the request so the change shows at once, and onFailure flips it
        // back.
        v.setSelected(!selected);
        ResourceManager.doHandlerResource(new ResponseListener<Void>() {
            @Override
            public void onResponse(Void data) {
                // The label and the stored counts change only on success, so a failure leaves the
                // old count text next to the restored selection.
                v.setText(text);
                if (favorite) {
                    info.setHasFavorite(selected ? 0 : 1);
                    info.setFavoriteCount(newCount);
                } else {
                    info.setHasPraise(1);
                    info.setPraiseCount(newCount);
                }
                // The same change is copied onto the resource when one is loaded, which keeps it
                // in step with detailInfo.
                ResourceInfo resource = activity.resource;
                if (resource != null && favorite) {
                    resource.setHasFavorite(selected ? 0 : 1);
                    resource.setFavoriteCount(newCount);
                } else if (resource != null) {
                    resource.setHasPraise(1);
                    resource.setPraiseCount(newCount);
                }
                activity.showTip(tip);
            }

            @Override
            public void onFailure(String message) {
                v.setSelected(selected);
                activity.showTip(message);
            }
        }, api, info.getId());
    }
}
