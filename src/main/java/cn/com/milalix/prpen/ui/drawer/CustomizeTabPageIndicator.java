/*
 * Builds indicator tabs from a style table the caller supplies, in place of the library's default
 * styling. setCustomizeStyle stores a SparseArray keyed by small integers, and each addTab call
 * reads the text, padding, margin, font, colour and layout settings from it, using a default for
 * each key that is absent. When no table is set, or the table is empty, the base class creates the
 * tab. The table must be set before tabs are added, or it has no effect.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.com.yudian.readcloud.R;

import com.viewpagerindicator.TabPageIndicator;

public class CustomizeTabPageIndicator extends TabPageIndicator {

	private SparseArray<Object> styleValues = null;

	public CustomizeTabPageIndicator(Context context) {
		super(context);
	}

	public CustomizeTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void addTab(int index, CharSequence text, int iconResId) {

		// Every value is cast to Integer, except key 9, which is cast to String, so a key that
		// holds another type throws ClassCastException instead of using its default.
		if ((styleValues != null) && (styleValues.size() > 0)) {
			int gravity = (Integer) styleValues.get(1,
					Gravity.CENTER);
			int bgResId = (Integer) styleValues.get(2,
					R.drawable.vpi__selector_tab_bg);
			int paddingLeft = (Integer) styleValues.get(3,
					10);
			int paddingRight = (Integer) styleValues.get(4,
					10);
			int paddingTop = (Integer) styleValues.get(5, 3);
			int paddingBottom = (Integer) styleValues.get(6, 3);
			int textColor = (Integer) styleValues.get(7,
					R.color.vpi__selector_tab_text_header);
			int textSize = (Integer) styleValues.get(8, 15);
			String fontName = (String) styleValues.get(9,"prpen.ttf");
			int maxLines = (Integer) styleValues.get(10, 1);
			int drawablePadding = (Integer) styleValues.get(
					11, 5);

			int marginLeft = (Integer) styleValues.get(12, 10);
			int marginRight = (Integer) styleValues.get(13,
					10);
			int marginTop = (Integer) styleValues.get(14, 0);
			int marginBottom = (Integer) styleValues.get(15,
					0);

			// set background
			int bgColor = (Integer) styleValues.get(16, -1);

			TabView tabView = new TabView(getContext());
			tabView.setIndex(index);
			tabView.setFocusable(true);
			tabView.setOnClickListener(mTabClickListener);
			tabView.setFont(fontName);
			tabView.setText(text);
			tabView.setTextSize(textSize);
			tabView.setMaxLines(maxLines);
			tabView.setGravity(gravity);
			tabView.setTextColor(getResources().getColorStateList(textColor));
			tabView.setBackgroundResource(bgResId);
			// Paddings and margins are stored in dp and converted with dpToPx, so a stored 10
			// becomes the pixel size of 10 dp.
			tabView.setPadding(dpToPx(paddingLeft), dpToPx(paddingTop),
					dpToPx(paddingRight), dpToPx(paddingBottom));

			// A tab with an icon gets the icon above its text, and its background resource, set
			// earlier, is replaced with the plain colour under key 16.
			if (iconResId != 0) {
				tabView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId,
						0, 0);
				tabView.setGravity(gravity);

				tabView.setCompoundDrawablePadding(dpToPx(drawablePadding));
				tabView.setTextColor(getResources().getColorStateList(textColor));
				tabView.setBackgroundColor(bgColor);
			}

			int distributeType = (Integer) styleValues.get(
					17, 1);
			LinearLayout.LayoutParams param;
			// Key 17 sets the width rule: 1, the default, gives each tab zero width and weight 1,
			// so the tabs share the row equally; any other value sizes a tab to its content.
			if (distributeType == 1) {// 等分宽度
				param = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			} else {
				param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
			}

			param.setMargins(dpToPx(marginLeft), dpToPx(marginTop), dpToPx(marginRight), dpToPx(marginBottom));
			addTabView(tabView, param);

		} else {
			super.addTab(index, text, iconResId);
		}
	}

	/**
	 * 设置定制样式
	 * @param styleValues
	 */
	public void setCustomizeStyle(SparseArray<Object> styleValues) {
		this.styleValues = styleValues;
	}

}
