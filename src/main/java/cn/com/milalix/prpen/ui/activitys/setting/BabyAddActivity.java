/*
 * Collects a new baby's name, sex, birth and avatar and sends them in one add request; the avatar
 * is uploaded first, when picked, and its URL kept for that request.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.distribute.BitmapUtil;
import cn.com.milalix.prpen.http.biz.BabySettingManager;

/** Adds a baby: on success the list (request code of the caller) gets result 1002 and reloads. */
public class BabyAddActivity extends BabyEditActivity {
    /**
     * Null until an upload succeeds, so a baby can be added without an avatar.
     */
    private String avatar;

    public static void startBabyAdd(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BabyAddActivity.class), requestCode);
    }

    @Override
    protected void initData() {
        showAddButton();
    }

    @Override
    protected void onNicknameClick() {
        // Passes -1 where the detail screen passes the baby's id.
        startEditName("add_baby_info", -1);
    }

    @Override
    protected void onAvatarPicked(Bitmap bitmap) {
        showProgressView();
        BabySettingManager.uploadBabyAvatar(this, BitmapUtil.saveToFile(this, bitmap), new BabyAvatarListener(this));
    }

    @Override
    protected void setAvatar(String url) {
        super.setAvatar(url);
        avatar = url;
    }

    @Override
    protected void submitBabyInfo() {
        String name = getNickname();
        // A null or empty name stops here, before the progress view or any request.
        if (TextUtils.isEmpty(name)) {
            showTip("宝宝小名不能为空");
            return;
        }
        BabyInfo info = new BabyInfo();
        info.setName(name);
        info.setSex(getSexCode());
        info.setBirth(getBirth());
        info.setAvatar(avatar);
        showProgressView();
        setRequest(1, BabySettingManager.doAddBaby(new BabyAddListener(this), info));
    }
}
