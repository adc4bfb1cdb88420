/*
 * Edits a class through one form, either creating a new class or saving changes to an existing
 * one. start passes an optional JSON ClassInfo and a create flag, and onCreate picks the mode from
 * them. fillForm copies an existing class into the fields. submit writes the fields back into
 * classInfo, checks them and sends a create or modify request through ClassesManager. A picked
 * image is saved to a file and uploaded with an AvatarUploadListener.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.distribute.BitmapUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.biz.BabySettingManager;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.io.File;

/**
 * 创建、修改班级
 */
public class CreateModifyClassActivity extends AppBarActivity {

    /**
     * classInfo may be null, in which case no class extra is set, which suits create mode.
     */
    public static void start(Context context, ClassInfo classInfo, boolean create) {
        Intent intent = new Intent(context, CreateModifyClassActivity.class);
        if (classInfo != null) {
            intent.putExtra("class_info", PrpenApplication.getInstance().gson.toJson(classInfo));
        }
        intent.putExtra("createClass", create);
        context.startActivity(intent);
    }

    @Bind(R.id.class_name) EditText classNameView;
    @Bind(R.id.class_desc) EditText classDescView;
    @Bind(R.id.free_join) RadioButton freeJoinView;
    @Bind(R.id.pass_join) RadioButton passJoinView;
    @Bind(R.id.class_avatar) KwaiImageView classAvatar;
    @Bind(R.id.submit) TextView submitView;

    volatile File avatarFile;
    volatile String avatarPath;

    ClassInfo classInfo;
    private boolean isCreating;

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_create_class);
        // A missing or malformed extra leaves classInfo null, and the exception is ignored.
        try {
            classInfo = PrpenApplication.getInstance().gson.fromJson(getIntent().getStringExtra("class_info"), ClassInfo.class);
        } catch (Exception e) {

        }
        // Create mode is the default when the flag is missing.
        isCreating = getIntent().getBooleanExtra("createClass", true);
        ButterKnife.bind(this);
        if (isCreating) {
            // A blank ClassInfo gives submit an object to write into.
            if (classInfo == null) {
                classInfo = new ClassInfo();
            }
            setTitle("创建班级");
            submitView.setText("创建");
        } else {
            // Modify mode needs a class, so without one the screen closes.
            if (classInfo == null) {
                finish();
            } else {
                if(classInfo.getName()!=null) {
                    setTitle(classInfo.getName());
                } else {
                    setTitle("修改班级");
                }
                submitView.setText("保存");
                fillForm();
            }
        }
    }

    void fillForm() {
        if (classInfo != null && !isCreating) {
            classNameView.setText(classInfo.getName());
            classDescView.setText(classInfo.getBrief());
            if (classInfo.getAddMode() == 0) {
                freeJoinView.setChecked(true);
            } else {
                passJoinView.setChecked(true);
            }
            classAvatar.setVisibility(View.VISIBLE);
            classAvatar.setRoundAsCircle(true);
            classAvatar.setPlaceholderImage(R.drawable.default_header_portrait);
            classAvatar.bindUrl(classInfo.getThumbnail(), Dimens.defaultWidth, Dimens.defaultWidth);
            // Starts avatarPath at the current thumbnail, so submit writes that same value back
            // unless a new one replaces it.
            avatarPath = classInfo.getThumbnail();
        }
    }

    @OnClick({R.id.class_avatar, R.id.avatar_button}) void showAvatarChoices() {
        String[] items = getResources().getStringArray(R.array.setting_avatar_ways);
        showDialog(getString(R.string.dialog_setting_avastar), items, new AvatarChoiceListener(this));
    }

    @OnClick(R.id.submit) void submit() {
        // Fields are copied into classInfo before validation, so a rejected submit still leaves
        // the typed values there. A checked free-join radio maps to add mode 0, and anything else
        // maps to 1.
        classInfo.setAddMode(freeJoinView.isChecked() ? 0 : 1);
        classInfo.setBrief(classDescView.getText().toString());
        classInfo.setName(classNameView.getText().toString());
        // An empty avatarPath leaves the existing thumbnail untouched.
        if (!TextUtils.isEmpty(avatarPath)) {
            classInfo.setThumbnail(avatarPath);
        }
        // The brief is checked before the name, so with both empty only the brief tip shows.
        if(TextUtils.isEmpty(classInfo.getBrief())) {
            showTip("请输入班级简介");
        } else if(TextUtils.isEmpty(classInfo.getName())) {
            showTip("请输入班级名");
        } else if (isCreating) {
            ClassesManager.createClass(classInfo, new CreateClassCallback(this));
        } else {
            ClassesManager.modifyMyCreatedClass(classInfo, new ModifyClassCallback(this));
        }
    }

    @Override public void onPickImageResult(Bitmap bitmap) {
        // The file is named from the current time in milliseconds. AvatarUploadListener receives
        // the same file.
        File imageFile = BitmapUtil.saveToFile(this, bitmap, System.currentTimeMillis() + "");
        BabySettingManager.uploadBabyAvatar(this, imageFile, new AvatarUploadListener(this, imageFile));
    }
}
