/*
 * Displays a user profile (phone, avatar, name and address) and routes edits of it. onCreate shows
 * a progress view and asks UserManager.fetchUserInfo for the data through a UserInfoCallback;
 * showUserInfo caches the delivered UserInfo and fills the views. The name and address rows open
 * editor screens with request codes 1 and 2. onActivityResult writes their results into both the
 * views and the cached userInfo, which is still null if no profile has been shown yet. The avatar
 * row offers pick options in a dialog, and a picked bitmap is saved to a file and uploaded.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.distribute.BitmapUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.activitys.setting.address.EditAddressActivity;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

import java.io.File;

//个人信息
public class AccountSettingActivity extends AppBarActivity  {
    @Bind(R.id.tv_phone)
    TextView mPhone;
    @Bind(R.id.setting_avatar)
    ViewGroup mVgAvatar;
    @Bind(R.id.civ_avatar)
    KwaiImageView mAvatar;
    @Bind(R.id.setting_nickname)
    ViewGroup mVgNickname;
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.setting_password)
    ViewGroup mVgPassword;
    @Bind(R.id.tv_address)
    TextView mTvAddress;

    private UserInfo userInfo;
    /**
     * Receives the upload progress and server response for the avatar file sent in
     * onPickImageResult.
     */
    ProgressListener<Response<String>> avatarUploadListener = new AvatarUploadListener(this);
    private String[] avatarWays;
    private AdapterView.OnItemClickListener dialogItemListener = new AccountDialogItemListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an Intent are handled. Code 1 returns the new name
        // under "name", and code 2 returns an address string under "address".
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                String name = data.getStringExtra("name");
                mName.setText(name);
                // The cached profile is updated only if one has already been shown.
                if (userInfo != null) userInfo.setName(name);
            }else if(requestCode==2){
                String address=data.getStringExtra("address");
                // An '@'-joined address is read as district, address, postcode and parent name, in
                // that order, and then shown as "district-address". For example, "A@B@C@D" sets
                // district A and displays "A-B". Text without '@' is shown unchanged and leaves
                // the cache alone.
                if(address!=null&& address.contains("@")){
                    if (userInfo != null) {
                        userInfo.setDistrict(address.split("@")[0]);
                        userInfo.setAddress(address.split("@")[1]);
                        userInfo.setPostcode(address.split("@")[2]);
                        userInfo.setParentName(address.split("@")[3]);
                    }
                    address=address.split("@")[0]+"-"+address.split("@")[1];
                }
                mTvAddress.setText(address);
            }
        }
    }

    @OnClick(R.id.setting_avatar)
    protected void onAvatarClick() {
        // The option labels are reloaded from resources on every click and kept in avatarWays.
        this.avatarWays = this.getResources().getStringArray(R.array.setting_avatar_ways);
        showDialog(getString(R.string.dialog_setting_avastar), this.avatarWays, this.dialogItemListener);
    }

    @OnClick(R.id.setting_nickname)
    protected void onNicknameClick() {
        // Request code 1 links the editor's result to the name branch of onActivityResult. With no
        // profile loaded, the editor starts from an empty name.
        String name = userInfo == null ? "" : userInfo.getName();
        EditNameActivity.startEditUserName(this, 1, name);
    }

    @OnClick(R.id.setting_password)
    protected void onPasswordClick() {
        startActivity(ResetPasswordActivity.class);
    }

    @OnClick(R.id.setting_address)
    protected void onAddressClick(){
        // Joins address, district, postcode and parent name with '@', and String.format writes
        // "null" for any null field. An empty string is sent when no profile is loaded. Request
        // code 2 matches the address branch of onActivityResult.
        String address=userInfo==null?"":String.format("%s@%s@%s@%s",userInfo.getAddress(),userInfo.getDistrict(),userInfo.getPostcode(),userInfo.getParentName());
        EditAddressActivity.startEditAddress(this,address,2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account);
        setTitle(getTitle());
        loadUserInfo();
    }

    private void loadUserInfo() {
        showProgressView();
        UserManager.fetchUserInfo(new UserInfoCallback(this));
    }

    /**
     * A null profile leaves the views and the cache untouched. The address line is written only
     * when the district or the address is non-empty, formatted as "district-address".
     */
    final void showUserInfo(UserInfo userInfo) {
        if (userInfo == null)
            return;
        this.userInfo = userInfo;
        mPhone.setText(userInfo.getPhone());
        mAvatar.loadImage(userInfo.getAvatar(), Dimens.defaultSize, Dimens.defaultSize);
        mName.setText(userInfo.getName());
        if(!TextUtils.isEmpty(userInfo.getDistrict())||!TextUtils.isEmpty(userInfo.getAddress())){
           mTvAddress.setText(String.format("%s-%s", userInfo.getDistrict(), userInfo.getAddress()));
        }
    }

    @Override
    public void onPickImageResult(Bitmap bitmap) {
        // The bitmap is written to a File first, because the upload call takes the file. The
        // application context is passed rather than this activity.
        File avatarFile = BitmapUtil.saveToFile(this, bitmap);
        UserManager.setUserAvatar(getApplicationContext(), avatarFile, avatarUploadListener);
    }
}
