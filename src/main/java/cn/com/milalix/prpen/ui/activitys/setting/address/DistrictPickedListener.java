/*
 * Writes a picked province, city and district into the address screen's district label, joined
 * with hyphens.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

class DistrictPickedListener {
    final EditAddressActivity activity;

    DistrictPickedListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    void onPicked(String province, String city, String district) {
        activity.mTvDistrict.setText(province + "-" + city + "-" + district);
    }
}
