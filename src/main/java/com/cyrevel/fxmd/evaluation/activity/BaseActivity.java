/*
 * Shared base for the app's activities: it locks the screen to portrait in onCreate, adds slide
 * animations to each start and finish, keeps one reusable loading dialog, and offers shortcuts to
 * the network service and the in-memory user. A static Handler subclass forwards messages to
 * postUiHandler through a weak reference, so a subclass handles UI messages by overriding that
 * hook.
 */
package com.cyrevel.fxmd.evaluation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.dialog.LoadingDialog;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;

import java.lang.ref.WeakReference;

public class BaseActivity extends AppCompatActivity implements LifecycleOwner {
    private LoadingDialog loadingDialog;

    /**
     * Created with the activity, so the handler binds to the looper of the thread constructing it;
     * its messages reach postUiHandler only while this activity is still reachable.
     */
    public final ActivityHandler activityHandler = new ActivityHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //竖屏
    }

    /**
     * Empty hook: messages delivered by activityHandler end here unless a subclass overrides it.
     */
    protected void postUiHandler(final Message msg) {

    }

    public static class ActivityHandler extends Handler {
        private final WeakReference<BaseActivity> mActivty;

        private ActivityHandler(BaseActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null referent means the activity has been collected, and the message is then
            // dropped without effect.
            BaseActivity activity = mActivty.get();
            if (activity != null) {
                activity.postUiHandler(msg);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition applies to the transition just requested, so it has to come
        // after the start call.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Skips the slide animation that finish() sets, so a transition set by a startActivity called
     * just before stays in effect.
     */
    public void finishWithNoAnim() {
        super.finish();
    }

    protected LoadingDialog showLoading() {
        return showLoading(null);
    }

    protected LoadingDialog showLoading(String content) {
        // The dialog is built once and reused; the content given to the constructor counts only on
        // first use, so setContent below refreshes it on every call, null included.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, content);
        }
        loadingDialog.setContent(content);
        loadingDialog.show();
        return loadingDialog;
    }

    protected void dismissLoading() {
        // Does nothing when showLoading was never called.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    protected RetrofitService getRetrofit() {
        return RetrofitRequest.getInstance().getNormalRetrofit();
    }

    protected UserBean getUser_Bean() {
        return MyApp.Companion.getInstance().getUserBean();
    }
}
