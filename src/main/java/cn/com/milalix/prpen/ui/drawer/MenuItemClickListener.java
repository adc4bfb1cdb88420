/*
 * Routes a tap on a drawer menu row by the Integer type code stored in the row's tag. It first
 * stops logged-out users from opening login-only items by showing a tip, then opens the matching
 * screen or calls the fragment action. Rows without an Integer tag are ignored.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.ui.activitys.AboutActivity;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.setting.AccountSettingActivity;
import cn.com.milalix.prpen.ui.activitys.setting.BabyListActivity;
import cn.com.yudian.readcloud.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener{
    final LeftDrawerFragment drawer;

    MenuItemClickListener(LeftDrawerFragment drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id ) {
        if (view.getTag() instanceof Integer) {
            int type = (Integer) view.getTag();
            // 这些菜单无需登录即可使用
            if (((type != 4
                    && type != 6
                    && type != 7
                    && type != 8
                    && type != 9))
                    && !UserSession.getInstance().isLoggedIn()) {
                drawer.showTip(drawer.getString(R.string.no_login_hint));
                return;
            }
            switch (type) {
                case 1://账号设置
                    drawer.startActivity(AccountSettingActivity.class);
                    break;
                case 2://宝宝资料
                    drawer.startActivity(BabyListActivity.class);
                    break;
                case 3://我的收藏
                    ContainerActivity.start(drawer.getActivity(), "action_my_favorite", null);
                    break;
                case 5://我的课程
                    ContainerActivity.start(drawer.getActivity(), "action_my_class", new Bundle());
                    break;
                case 4:
                    // Builds the category list request from a fixed category code, the title shown
                    // on the list and the classify value from the fragment's getResourceClassify.
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_classify_category_code", 112);//分类code
                    bundle.putString("extra_title", "点读笔");
                    bundle.putInt("resource_classify", drawer.getResourceClassify());//资源分类
                    ContainerActivity.start(drawer.getActivity(), "action_list_category", bundle);
                    break;
                case 6://清除缓存
                    drawer.showClearCacheDialog();
                    break;
                case 7://分享给好友
                    drawer.share();
                    break;
                case 8://检查更新
                    drawer.checkUpdate();
                    break;
                case 9://关于我们
                    drawer.startActivity(AboutActivity.class);
                    break;
                // Unknown type codes do nothing.
                default:
                    break;
            }
        }
    }
}
