/*
 * Edits a mailing address made of district, detailed address, postcode and receiver. The screen is
 * opened for a result with these four parts joined by "@". onCreate splits them back, keeps them
 * in fields and fills the inputs. Tapping the district row starts a DistrictPickerTask seeded from
 * the stored district. Commit validates the inputs in order and sends them to UserManager with a
 * SaveAddressListener that holds the four values.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import java.util.regex.Pattern;

/**
 * 邮寄地址
 */
public class EditAddressActivity extends AppBarActivity {

	@Bind(R.id.tv_district)
	TextView		mTvDistrict;
	@Bind(R.id.et_address)
	FastEditText	mEtAddress;
	@Bind(R.id.et_postcode)
	FastEditText	mEtPostcode;
	@Bind(R.id.et_receiver)
	FastEditText	mEtReceiver;
	private String	address;
	private String	district;
	private String	postcode;
	private String	receiver;

	public static void startEditAddress(Activity activity, String address, int requestCode) {
		Intent intent = new Intent(activity, EditAddressActivity.class);
		intent.putExtra("address", address);
		activity.startActivityForResult(intent, requestCode);
	}

	private void loadDistricts() {
		// These defaults apply when no district is stored or it does not split into exactly three
		// parts. For example, "A-B-C" gives province A, city B and district C, while "A-B" keeps
		// all three defaults.
		String provinceName = "北京市";
		String cityName = "北京市";
		String districtName = "海淀区";
		if (!TextUtils.isEmpty(district)) {
			String[] split = district.split("-");
			if (split != null && split.length == 3) {
				provinceName = split[0];
				cityName = split[1];
				districtName = split[2];
			}
		}
		new DistrictPickerTask(this, new DistrictPickedListener(this)).execute(provinceName, cityName, districtName);
	}

	@OnClick(R.id.vg_district)
	protected void doPickerClick() {
		loadDistricts();
	}

	/**
	 * 提交地址
	 */
	@OnClick(R.id.bt_commit)
	protected void doCommitClick() {
		UserInfo userInfo = new UserInfo();
		// Validation stops at the first failing field and shows one tip. It shakes that field,
		// except for the district, which is a plain text view.
		String district = mTvDistrict.getText().toString();
		String address = getText(mEtAddress);
		String postcode = getText(mEtPostcode);
		String receiver = getText(mEtReceiver);
		if (TextUtils.isEmpty(district)) {
			showTip("所在地区不能为空");
		} else if (TextUtils.isEmpty(address)) {
			showTip("详细地址不能为空");
			mEtAddress.setShakeAnimation();
		} else if (TextUtils.isEmpty(postcode)) {
			showTip("邮政编码不能为空");
			mEtPostcode.setShakeAnimation();
		} else if (!Pattern.compile("^\\d{6}$").matcher(postcode).find()) {
			showTip("请输入正确的邮政编码");
			mEtPostcode.setShakeAnimation();
		} else if (TextUtils.isEmpty(receiver)) {
			showTip("收件人姓名不能为空");
			mEtReceiver.setShakeAnimation();
		} else {
			userInfo.setDistrict(district);
			userInfo.setAddress(address);
			userInfo.setPostcode(postcode);
			// The receiver name is sent in the request's parent-name field.
			userInfo.setParentName(receiver);
			showProgressView();
			UserManager.doSetAddress(new SaveAddressListener(this, district, address, postcode, receiver), userInfo);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);
		Intent intent = getIntent();
		if (null != intent) {
			String splitAddress = intent.getStringExtra("address");
			if (!TextUtils.isEmpty(splitAddress)) {
				// Each part is taken by its position in the "@"-separated string; empty parts count.
				address = splitAddress.split("@", -1)[0];
				// The literal "null" is treated like an empty part and leaves the input blank, yet
				// the raw value is still stored in the field.
				if (!TextUtils.isEmpty(address) && !"null".equals(address)) {
					mEtAddress.setText(address);
				}
				// The extra must hold at least four parts, or indexing here throws.
				district = splitAddress.split("@", -1)[1];
				if (!TextUtils.isEmpty(district) && !"null".equals(district)) {
					mTvDistrict.setText(district);
				}
				postcode = splitAddress.split("@", -1)[2];
				if (!TextUtils.isEmpty(postcode) && !"null".equals(postcode)) {
					mEtPostcode.setText(postcode);
				}
				receiver = splitAddress.split("@", -1)[3];
				if (!TextUtils.isEmpty(receiver) && !"null".equals(receiver)) {
					mEtReceiver.setText(receiver);
				}
			}

		}
	}

}
