/*
 * Base screen for viewing and editing one baby's avatar, nickname, sex and birth date. It supplies
 * the shared pieces: choice dialogs, a year-month-day picker, sex label conversions and writing
 * values into rows. The hooks for loading, building, changing and submitting a BabyInfo are empty
 * here, so what gets saved depends on overrides. The row TextViews hold the current values:
 * setters write through setItemValue and getters read the text back. A nickname returned from
 * EditNameActivity also sets the AppState reload flag, which BabyListActivity checks in onStart.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.widget.BottomDialog;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BabyEditActivity extends AppBarActivity {
    @Bind(R.id.civ_avatar)
    KwaiImageView mCivAvatar;
    @Bind(R.id.setting_baby_sex)
    ViewGroup mVgSex;
    @Bind(R.id.tv_baby_sex)
    TextView mTvSex;
    @Bind(R.id.setting_baby_birth)
    ViewGroup mVgBirth;
    @Bind(R.id.tv_baby_birth)
    TextView mTvBirth;
    @Bind(R.id.setting_baby_nickname)
    ViewGroup mVgNickname;
    @Bind(R.id.tv_baby_nickname)
    TextView mTvNickname;
    @Bind(R.id.setting_baby_avatar)
    ViewGroup mVgAvatar;
    @Bind(R.id.setting_baby_add)
    Button mBtnAdd;
    /**
     * Records which list the shared dialogItemListener was last shown with: 0 for avatar ways, 1
     * for sex options.
     */
    int pendingChoice;
    private String[] sexOptions;
    private String[] avatarWays;
    private AdapterView.OnItemClickListener dialogItemListener = new BabyDialogItemListener(this);

    /**
     * Empty hooks. onCreate calls initData after the layout is set, and onActivityResult and
     * onPickImageResult call onNameChanged and onAvatarPicked.
     */
    protected void initData() {
    }

    protected void onSexSelected(int sex) {
    }

    protected void onAvatarPicked(Bitmap bitmap) {
    }

    /**
     * Assumes the row's second child (index 1) is a TextView; a row laid out differently fails the
     * cast.
     */
    protected void setItemValue(ViewGroup parent, String value) {
        TextView textView = (TextView) parent.getChildAt(1);
        textView.setText(value);
    }

    /**
     * A null BabyInfo leaves every row as it is.
     */
    protected void showBabyInfo(BabyInfo babyInfo) {
        if (babyInfo != null) {
            mCivAvatar.loadImage(babyInfo.getAvatar(), Dimens.defaultSize, Dimens.defaultSize);
            setItemValue(mVgNickname, babyInfo.getName());
            setItemValue(mVgSex, getSexLabel(babyInfo.getSex()));
            setItemValue(mVgBirth, babyInfo.getBirth());
        }
    }

    protected void onNameChanged(String name) {
    }

    /**
     * Request code 1 ties the editor's result to onActivityResult below.
     */
    protected void startEditName(final String action, long id) {
        EditNameActivity.startForResult(this, id, "设置宝宝小名", 1, action, "");
    }

    @Override
    protected void onProgressCancel() {
        super.onProgressCancel();
        // Also cancels the request tagged 1 when the progress view is cancelled.
        cancelRequest(1);
    }

    /**
     * Pulls the first three runs of digits from the text, so "2015-3-7" and "2015/03/07" both give
     * [2015, 3, 7]. Null or empty text, or fewer than three runs, leaves the missing slots at 0.
     */
    final int[] parseDateParts(String birth) {
        int[] parts = new int[3];
        if (!TextUtils.isEmpty(birth)) {
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(birth);
            for (int i = 0; m.find() && i < parts.length; i++) {
                parts[i] = Integer.valueOf(m.group());
            }
        }
        return parts;
    }

    @OnClick(R.id.setting_baby_nickname)
    protected void onNicknameClick() {
    }

    protected void setSex(int sex) {
        setItemValue(this.mVgSex, getSexLabel(sex));
    }

    /**
     * Shows a local bitmap directly, while setAvatar below loads a URL at the default size.
     */
    protected void showAvatar(Bitmap bitmap) {
        this.mCivAvatar.setImageBitmap(bitmap);
    }

    protected void onBirthChanged(String dateString) {
    }

    /**
     * Maps 1 to male and 2 to female; any other code, 0 included, gets the unknown label.
     */
    protected String getSexLabel(int sex) {
        if (sex == 1)
            return getString(R.string.male);
        if (sex == 2)
            return getString(R.string.female);
        return getString(R.string.sex_unknow);
    }

    protected void submitBabyInfo() {
    }

    protected void setAvatar(String url) {
        this.mCivAvatar.loadImage(url, Dimens.defaultSize, Dimens.defaultSize);
    }

    protected String getNickname() {
        return mTvNickname.getText().toString();
    }

    protected void setBirth(String birth) {
        setItemValue(this.mVgBirth, birth);
    }

    /**
     * Reads the sex back from the displayed text, so it reflects the last value written to the sex
     * row.
     */
    protected int getSexCode() {
        String sex = this.mTvSex.getText().toString();
        return parseSexCode(sex);
    }

    protected void setNickname(String name) {
        setItemValue(this.mVgNickname, name);
    }

    /**
     * Only the exact texts "男" and "女" give 1 and 2; anything else, including the unknown label,
     * gives 0. The round trip with getSexLabel holds only when the male and female string
     * resources equal these texts.
     */
    protected int parseSexCode(String sex) {
        if ("男".equals(sex))
            return 1;
        if ("女".equals(sex))
            return 2;
        return 0;
    }

    protected String getBirth() {
        return this.mTvBirth.getText().toString();
    }

    protected void showAddButton() {
        this.mBtnAdd.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.setting_baby_add)
    protected void onAddClick() {
        submitBabyInfo();
    }

    /**
     * The parameters are (to, from), and the maximum is set before the minimum.
     */
    private void setPickerRange(NumberPicker picker, int to, int from) {
        picker.setMaxValue(to);
        picker.setMinValue(from);
    }

    @OnClick(R.id.setting_baby_avatar)
    protected void onAvatarClick() {
        pendingChoice = 0;
        avatarWays = getResources().getStringArray(R.array.setting_avatar_ways);
        showDialog(getString(R.string.dialog_setting_avastar), avatarWays, dialogItemListener);
    }

    @OnClick(R.id.setting_baby_sex)
    protected void onSexClick() {
        pendingChoice = 1;
        sexOptions = getResources().getStringArray(R.array.setting_sex);
        showDialog(getString(R.string.dialog_setting_sex), sexOptions, dialogItemListener);
    }

    @OnClick(R.id.setting_baby_birth)
    protected void onBirthClick() {
        // buildBabyInfo returns null here, so without an override the picker opens at today's
        // date.
        showBirthPicker(buildBabyInfo());
    }

    private void showBirthPicker(BabyInfo info) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        if (info != null) {
            int[] parts = parseDateParts(info.getBirth());
            // A zero year, which parseDateParts returns for empty text, keeps today's date.
            // Otherwise all three parsed parts replace it.
            if (parts[0] != 0) {
                year = parts[0];
                month = parts[1];
                day = parts[2];
            }
        }
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_date_picker, null);
        final BottomDialog dialog = buildDialog(contentView);
        final TextView tvDate = (TextView) contentView.findViewById(R.id.dialog_date);
        // The date is shown without zero padding, e.g. 2015-3-7.
        tvDate.setText(year + "-" + month + "-" + day);
        TextView tvOk = (TextView) contentView.findViewById(R.id.dialog_ok);
        tvOk.setOnClickListener(new DateConfirmListener(this, tvDate, dialog));
        NumberPicker npYear = (NumberPicker) contentView.findViewById(R.id.np_year);
        NumberPicker npMonth = (NumberPicker) contentView.findViewById(R.id.np_month);
        NumberPicker npDay = (NumberPicker) contentView.findViewById(R.id.np_day);
        // One listener watches all three pickers and updates the date label.
        DatePickerChangeListener listener = new DatePickerChangeListener(this, tvDate, npYear, npMonth, npDay);
        // Years run from 2000 to the current year, months from 1 to 12, and days from 1 to 31 for
        // every month.
        setPickerRange(npYear, Calendar.getInstance().get(Calendar.YEAR), 2000);
        npYear.setValue(year);
        npYear.setOnValueChangedListener(listener);
        setPickerRange(npMonth, 12, 1);
        npMonth.setValue(month);
        npMonth.setOnValueChangedListener(listener);
        setPickerRange(npDay, 31, 1);
        npDay.setValue(day);
        npDay.setOnValueChangedListener(listener);
        dialog.show();
    }

    protected BabyInfo buildBabyInfo() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the name editor opened by startEditName. The new name is shown and
        // passed to onNameChanged, and the AppState reload flag is set so that BabyListActivity
        // refetches in onStart.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String name = data.getStringExtra("name");
            setNickname(name);
            onNameChanged(name);
            AppState.getInstance().setReloadPending(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_baby);
        setTitle(getTitle());
        initData();
    }

    @Override
    public void onPickImageResult(Bitmap bitmap) {
        // The base handling runs first, then the onAvatarPicked hook.
        super.onPickImageResult(bitmap);
        onAvatarPicked(bitmap);
    }
}
