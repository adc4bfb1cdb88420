/*
 * Shows the baby passed in by the list and sends an edit request with the whole BabyInfo after
 * each sex, birth or avatar change; the delete button on the right sends a delete request instead.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.distribute.BitmapUtil;
import cn.com.milalix.prpen.http.biz.BabySettingManager;

/**
 * Edits a baby picked in the list; each change is saved at once. The list (request code of the
 * caller) gets result 1002 after a change and reloads, 1001 after a delete.
 */
public class BabyDetailActivity extends BabyEditActivity {
    private BabyInfo baby;

    /**
     * The baby goes through the intent as JSON in the baby extra, so initData works on its own
     * copy.
     */
    static void start(Activity activity, BabyInfo baby, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BabyDetailActivity.class)
                .putExtra("baby", PrpenApplication.getInstance().gson.toJson(baby)), requestCode);
    }

    @Override
    protected void initData() {
        baby = PrpenApplication.getInstance().gson.fromJson(getIntent().getStringExtra("baby"), BabyInfo.class);
        showBabyInfo(baby);
        setRight(null, "删除");
    }

    @Override
    protected BabyInfo buildBabyInfo() {
        return baby;
    }

    @Override
    protected void onNicknameClick() {
        startEditName("edit_baby_name", baby.getId());
    }

    /**
     * Unlike sex, birth and avatar, a new name sends no request here; it only sets result 1002 so
     * the list reloads.
     */
    @Override
    protected void onNameChanged(String name) {
        baby.setName(name);
        setResult(1002);
    }

    @Override
    protected void onSexSelected(int sex) {
        baby.setSex(sex);
        save();
    }

    @Override
    protected void onBirthChanged(String dateString) {
        baby.setBirth(dateString);
        save();
    }

    @Override
    protected void onAvatarPicked(Bitmap bitmap) {
        showProgressView();
        BabySettingManager.uploadBabyAvatar(this, BitmapUtil.saveToFile(this, bitmap), new BabyAvatarListener(this));
    }

    /**
     * An avatar pick makes two requests: the upload, then, from here, an edit carrying the new
     * URL.
     */
    @Override
    protected void setAvatar(String url) {
        super.setAvatar(url);
        baby.setAvatar(url);
        save();
    }

    private void save() {
        showProgressView();
        // The whole baby object is sent; BabySaveListener gets 1002 to set as the result.
        setRequest(1, BabySettingManager.doEditBaby(new BabySaveListener(this, 1002), baby));
    }

    @Override
    protected void doRightClick() {
        showProgressView();
        // Only the id is sent; the listener gets 1001, so the list can tell a delete from an edit.
        setRequest(1, BabySettingManager.doDeleteBaby(new BabySaveListener(this, 1001), baby.getId()));
    }
}
