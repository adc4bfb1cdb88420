/*
 * Feeds the baby list activity's RecyclerView from that activity's babyList. The item count is the
 * list size. Each row is inflated from the baby item layout and filled with name, age, sex label
 * and avatar, and tapping it goes to a BabyItemClickListener for that entry. The RecyclerView
 * overrides only cast and forward to the typed create and bind methods.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.yudian.readcloud.R;

/**
 * 宝宝列表适配器
 */
 class BabyListAdapter extends RecyclerView.Adapter {

	final BabyListActivity	activity;

	BabyListAdapter(BabyListActivity activity) {
		this.activity = activity;
	}

	private String sexLabel(int sex) {
		// Sex code 1 shows male and 2 shows female; any other value, including 0, shows the
		// unknown label.
		return sex == 1 ? activity.getString(R.string.baby_male) : sex == 2 ? activity.getString(R.string.baby_female) : activity.getString(R.string.sex_unknow);
	}

	public BabyListActivity$ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new BabyListActivity$ItemViewHolder(activity.getLayoutInflater().inflate(R.layout.item_setting_baby, parent, false));
	}

	public void bindItemViewHolder(BabyListActivity$ItemViewHolder holder, int position) {
		BabyInfo babyInfo = activity.babyList.get(position);
		// A null entry skips binding entirely, so the reused row keeps whatever listener and text
		// it held before.
		if (null != babyInfo) {
			holder.itemView.setOnClickListener(new BabyItemClickListener(this, babyInfo));

			holder.name.setText(babyInfo.getName());
			holder.age.setText(babyInfo.getAge());
			holder.sex.setText(sexLabel(babyInfo.getSex()));
			holder.avatar.loadImage(babyInfo.getAvatar(), Dimens.defaultSize, Dimens.defaultSize);
		}
	}

	@Override
	public int getItemCount() {
		return activity.babyList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemViewHolder((BabyListActivity$ItemViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}
}
