/*
 * Runnable that reads the URL string from an upload response and loads it into the owning
 * activity's avatar view at the default size.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import io.teldalio.common.json.Response;

import cn.com.milalix.prpen.distribute.Dimens;

/**
 * 加载头像任务
 */

class AvatarLoadTask implements Runnable {
	final AvatarUploadListener	owner;
	final Response<String>		response;

	AvatarLoadTask(AvatarUploadListener owner, Response<String> response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		String url = response.getObject();
		owner.activity.mAvatar.loadImage(url, Dimens.defaultSize, Dimens.defaultSize);
	}
}
