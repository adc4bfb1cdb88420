/*
 * Holds behaviour shared by the app's activities: status bar and push setup in onCreate, page
 * tracking and push pause/resume, a tag-to-request map that onDestroy cancels, a progress dialog,
 * toasts, a bottom menu dialog, input checks, and image picking. Image picking starts in
 * fetchImageFromAlbum or fetchImageFromCamera. onActivityResult then shows the progress view and
 * either takes a returned bitmap or decodes the URI off the main thread. Both paths end in
 * onPickImageResult, whose overrides should call super so the dialog closes.
 */
package cn.com.milalix.prpen.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.distribute.BitmapUtil;
import cn.com.milalix.prpen.distribute.LogUtil;
import cn.com.milalix.prpen.distribute.ToastUtil;
import cn.com.milalix.prpen.manager.ActivityStack;
import cn.com.milalix.prpen.service.analytics.EventTracker;
import cn.com.milalix.prpen.service.push.PushInitializer;
import cn.com.milalix.prpen.service.push.PushManager;
import cn.com.milalix.prpen.widget.BottomDialog;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.milalix.prpen.widget.PermissionTipDialog;
import cn.com.milalix.prpen.widget.ProgressDialogView;
import cn.com.yudian.readcloud.R;

import com.tbruyelle.rxpermissions.RxPermissions;

import io.teldalio.common.Cancelable;

import rx.functions.Action1;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Activity通用逻辑.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Both request codes equal 200, so onActivityResult treats album and camera results alike and
     * tells them apart only by what the Intent carries.
     */
    public static final int REQUEST_CODE_CAPTURE_ALBUM = 200;
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 200;

    /**
     * Replaced on each showProgressView call and not cleared after dismissal; dismissProgressView
     * acts only when it is non-null.
     */
    ProgressDialogView mProgressDialogView;

    /**
     * Maps a caller-chosen tag to a running request. A second setRequest with the same tag
     * replaces the earlier entry without cancelling it.
     */
    private Map<Integer, Cancelable> mRequestContainer = new HashMap<>();

    /**
     * Passes the URI and the sizes 200 and 200 to BitmapUtil.decodeStream on a background thread,
     * then hands the bitmap to onPickImageResult in onPostExecute on the main thread.
     */
    private void execute(final Uri uri) {
        AsyncTask<Uri, Void, Bitmap> asyncTask =  new AsyncTask<Uri, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Uri... params) {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(params[0]);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return BitmapUtil.decodeStream(inputStream, 200, 200);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                LogUtil.debug(TAG, "onPostExecute bitmap:" + bitmap);
                onPickImageResult(bitmap);

            }
        };
        asyncTask.execute(uri);
    }

    /**
     * Compares by identity, so only the exact instances listed are skipped; a null array skips
     * nothing.
     */
    private boolean isSkip(View child, View[] skipView) {
        if (skipView != null) {
            for (View view : skipView) {
                if (view == child)
                    return true;
            }
        }
        return false;
    }

    /**
     * Sets or clears only the translucent-status bit and keeps the other window flags, then writes
     * the attributes back so the change takes effect.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Returns the dialog unshown. It sits at the bottom of the screen, spans the full width and is
     * as tall as its content.
     */
    public BottomDialog buildDialog(View parent) {
        BottomDialog dialog = new BottomDialog(this);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setContentView(parent);
        dialog.setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Returns true only when a request is stored under the tag and its cancel() succeeds. A
     * request whose cancel() fails stays in the map, and an unknown tag returns false.
     */
    protected boolean cancelRequest(int requestTag) {
        boolean isSucc = false;
        Cancelable request = mRequestContainer.get(requestTag);
        if (request != null) {
            if (request.cancel()) {
                synchronized (this) {
                    mRequestContainer.remove(requestTag);
                }
                isSucc = true;
            }
        }
        return isSucc;
    }

    /**
     * Removes entries through the iterator so the map can shrink during the walk; requests whose
     * cancel() returns false stay stored.
     */
    protected void cancelRequestAll() {
        Iterator<Map.Entry<Integer, Cancelable>> iterator = mRequestContainer.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Cancelable> entry = iterator.next();
            if (entry != null) {
                Cancelable request = entry.getValue();
                if (request != null) {
                    if (request.cancel()) {
                        synchronized (this) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    protected void clearEditText(FastEditText... editTexts) {
        for (FastEditText editText : editTexts) {
            editText.setText("");
        }
    }

    /**
     * Posts the dismissal to the UI thread, so background callbacks can call this; the empty
     * listener does nothing after the dialog closes.
     */
    public void dismissProgressView() {
        if (mProgressDialogView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressDialogView.dismissLoading(new ProgressDialogView.OnLoadDismissListener() {

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            });
        }
    }


    public void doEventTrace(String eventId, String eventMsg) {
        EventTracker.trackEvent(getApplicationContext(), eventId, eventMsg);
    }

    /**
     * Before API 19 this uses GET_CONTENT; from 19 on it uses OPEN_DOCUMENT, for openable images.
     */
    public void fetchImageFromAlbum() {
        Intent intent = new Intent();
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
        // execute needs later.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }

        startActivityForResult(intent, REQUEST_CODE_CAPTURE_ALBUM);
    }

    public void fetchImageFromCamera() {
        String sdStatus = Environment.getExternalStorageState();
        // Camera capture requires mounted external storage; otherwise only a tip is shown and no
        // permission is requested.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            showTip(getString(R.string.tip_ensure_sdcard_state));
        } else {
            // The permission request is tied to the top activity from ActivityStack, while the
            // callbacks still act on this activity.
            RxPermissions.getInstance(ActivityStack.getInstance().getTopActivity())
                    .request(new String[]{Manifest.permission.CAMERA})
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (!granted) {
                                PermissionTipDialog.show(BaseActivity.this, "权限获取失败,请您前往'设置-权限管理'打开相机权限");
                            } else {
                                try {
                                    // A failure to start the capture intent becomes a tip instead
                                    // of an uncaught exception.
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMERA);
                                } catch (Exception e) {
                                    showTip(getString(R.string.tip_open_camera_fail));
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.debug(TAG, "fetchImageFromCamera call(Throwable throwable) throwable = " + throwable);
                            PermissionTipDialog.show(BaseActivity.this, "权限获取失败,请您前往'设置-权限管理'打开相机权限");
                        }
                    });
        }
    }

    protected String getText(FastEditText editText) {
        return editText.getText().toString();
    }

    /**
     * Appends a tab, then the logged-in user's phone or an anonymous marker. For example, "login"
     * becomes "login\t" followed by that suffix.
     */
    public String getTraceMsg(String msg) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        StringBuilder sb = new StringBuilder(msg + "\t");
        if (userInfo != null) {
            sb.append("操作用户: " + userInfo.getPhone());
        } else
            sb.append("匿名用户");
        return sb.toString();
    }

    /**
     * @param skipView  跳过检测的view
     */
    protected boolean hasEmptyWithAllInput(ViewGroup viewGroup, View[] skipView) {
        // Walks the tree depth-first and stops at the first empty FastEditText that is not
        // skipped, so only that field gets the tip, shake and focus. Nested groups are searched
        // before later siblings.
        boolean isEmpty = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (hasEmptyWithAllInput((ViewGroup) child, skipView)) {
                    isEmpty = true;
                    break;
                }
            } else if (child instanceof FastEditText) {
                if (!isSkip(child, skipView)) {
                    FastEditText editText = (FastEditText) child;
                    if (TextUtils.isEmpty(getText(editText))) {
                        // The hint is concatenated in front of the message, so a field with no
                        // hint produces a tip that starts with "null".
                        showTip(editText.getHint() + getString(R.string.tip_not_null));
                        editText.setShakeAnimation();
                        editText.requestFocus();
                        isEmpty = true;
                        break;
                    }
                }
            }
        }
        return isEmpty;
    }

    /**
     * The translucent flag exists only from KitKat on, so older versions skip it. The tint manager
     * is still set up on every version.
     */
    protected void initSystemBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarManager tintManager = new SystemBarManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarAlpha(0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debug(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
        // A camera result may bring no URI but a bitmap in the "data" extra, which is used
        // directly; otherwise the URI is decoded in the background.
        if (resultCode == RESULT_OK && REQUEST_CODE_CAPTURE_ALBUM == requestCode && data != null) {
            Uri uri = data.getData();
            LogUtil.debug(TAG, "onActivityResult image uri :" + uri);
            showProgressView();
            if (uri == null && data.hasExtra("data")) {
                onPickImageResult((Bitmap) data.getExtras().get("data"));
            } else {
                execute(uri);
            }
        }
        // super has already handed a fragment's result to that fragment, nested ones included.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBar();
        PushInitializer.init(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the stored requests when the activity is destroyed; any whose cancel() fails are
        // left in the map.
        cancelRequestAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume and onPause report the same getTitle() text as the page name.
        EventTracker.onPageEnd(this, getTitle().toString());
        PushManager.getInstance().pause();
    }

    /**
     * Receives the picked or captured bitmap on the main thread. Overrides should call super so
     * the progress view opened in onActivityResult closes.
     */
    public void onPickImageResult(Bitmap bitmap) {
        dismissProgressView();
    }

    /**
     * Runs when the user cancels the progress dialog; a subclass can override it, for example to
     * call cancelRequest.
     */
    protected void onProgressCancel() {
        // empty body
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onPageStart(this, getTitle().toString());
        PushManager.getInstance().resume();
    }

    /**
     * A URL that no app can open only prints a stack trace here, whereas BaseFragment.openUrl lets
     * the exception reach the caller.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void setRequest(int requestTag, Cancelable task) {
        synchronized (this) {
            mRequestContainer.put(requestTag, task);
        }
    }

    /**
     * A tap first forwards the click to listener and then closes the sheet, so listener must not
     * be null.
     */
    public void showDialog(String title, String[] items, final AdapterView.OnItemClickListener listener) {
        final View v = getLayoutInflater().inflate(R.layout.dialog_menu_list, null);
        final BottomDialog bottomDialog = buildDialog(v);
        final TextView mTitle = (TextView) v.findViewById(R.id.dialog_title);
        mTitle.setText(title);
        final ListView mListView = (ListView) v.findViewById(R.id.list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position, id);
                bottomDialog.dismiss();
            }
        });
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
        bottomDialog.show();
    }

    /**
     * Calls dismissProgressView before replacing mProgressDialogView; cancelling the new dialog
     * calls onProgressCancel.
     */
    public void showProgressView() {
        dismissProgressView();
        mProgressDialogView = new ProgressDialogView(this);
        mProgressDialogView.setOnCancelListener(dialog -> onProgressCancel());
        mProgressDialogView.showLoading();
    }

    /**
     * An empty or null message still shows a fixed fallback toast, whereas BaseFragment.showTip
     * shows nothing.
     */
    public void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        } else
            ToastUtil.show(this, "未知错误");
    }

    protected void startActivity(Class<?> target) {
        startActivity(new Intent(this, target));
    }

    /**
     * Returns the newly selected tab so the caller can pass it back as originalTab next time; a
     * null originalTab is allowed.
     */
    protected TextView switchTabView(TextView selectedTab, TextView originalTab) {
        if (originalTab != null) {
            originalTab.setSelected(false);
        }
        selectedTab.setSelected(true);
        return selectedTab;
    }

}
