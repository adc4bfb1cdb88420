/*
 * Row holder for the pen's resource lists. It exposes the thumbnail, name, three action texts,
 * download button, status text and playing indicator that MineFragment's bindItemView configures
 * for each item.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class MineFragment$SourceViewHolder extends RecyclerFragment.ItemViewHolder {
      @Bind(R.id.res_thumb)
      KwaiImageView thumb;

      @Bind(R.id.res_name)
      TextView name;

      @Bind(R.id.res_to_playlist)
      TextView add2List;

      @Bind(R.id.res_to_first)
      TextView first2Play;

      @Bind(R.id.res_play)
      TextView play;

      @Bind(R.id.res_download_btn)
      ImageView button;

      @Bind(R.id.res_download_status)
      TextView state;

      @Bind(R.id.res_playing)
      ImageView playing;

      public MineFragment$SourceViewHolder(View view) {
          super(view);
          ButterKnife.bind(this, view);
      }
  }
