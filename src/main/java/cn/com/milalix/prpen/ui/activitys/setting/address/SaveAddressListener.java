/*
 * Handles the address save reply: on success it returns the saved fields to the caller with
 * RESULT_OK and closes, on failure it stays open and shows the message.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.app.Activity;
import android.content.Intent;

import cn.com.milalix.prpen.http.ResponseListener;

/** Returns the saved address as "district@address@postcode@receiver". */
class SaveAddressListener extends ResponseListener {
    final EditAddressActivity activity;
    final String district;
    final String address;
    final String postcode;
    final String receiver;

    SaveAddressListener(EditAddressActivity activity, String district, String address, String postcode, String receiver) {
        this.activity = activity;
        this.district = district;
        this.address = address;
        this.postcode = postcode;
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        Intent result = new Intent();
        // The four fields go out in a single "address" extra, separated by "@" in a fixed order,
        // so the receiver must split them in that same order.
        result.putExtra("address", district + "@" + address + "@" + postcode + "@" + receiver);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
