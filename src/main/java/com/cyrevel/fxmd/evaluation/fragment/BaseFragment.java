/*
 * Common base for the app's fragments. It forwards each lifecycle callback to
 * FragmentLifecycleTool, keeps the root view so findViewById can search it, and runs initData once
 * on the first resume. It also manages a single reusable loading dialog per fragment. Subclasses
 * override initData for lazy loading and wrap work in showLoading and dismissLoading; onDestroy
 * closes any loading dialog and drops the activity reference.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lornevik.utils.FragmentLifecycleTool;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.dialog.LoadingDialog;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

public class BaseFragment extends Fragment {
    //根布局
    protected View mRootView;
    //判断当前Fragment的可见性
    public boolean showView;
    protected FragmentActivity mActivity;
    protected LoadingDialog loadingDialog;
    //是否已经加载过了
    private boolean isLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        // Subclasses that override onViewCreated must call super, or mRootView stays null and
        // findViewById returns null.
        mRootView = view;
        FragmentLifecycleTool.getInstance().onFragmentViewCreated(this, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentLifecycleTool.getInstance().onFragmentResumed(this);
        // Loading is deferred to the first onResume rather than view creation, so data is fetched
        // only once the fragment is actually resumed.
        if (!isLoaded) {
            //懒加载数据
            initData();
            isLoaded = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentLifecycleTool.getInstance().onFragmentPaused(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentLifecycleTool.getInstance().onFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentLifecycleTool.getInstance().onFragmentStopped(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentLifecycleTool.getInstance().onFragmentDestroyView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        showView = true;
        //赋值Activity
        mActivity = getActivity();
        FragmentLifecycleTool.getInstance().onFragmentAttach(this);
    }

    //懒加载
    protected void initData() {
    }

    /**
     * Returns null when called before onViewCreated has stored the root view, and also when the id
     * is not in the view tree.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        if (mRootView == null) {
            return null;
        }
        return mRootView.findViewById(id);
    }

    public boolean isLogin() {
        return ShareUtils.isLogin();
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is closed while the activity reference is still set, and only then is
        // the reference cleared.
        dismissLoading();
        mActivity = null;

    }

    /**
     * Returns false, meaning the key is not consumed; subclasses override it to handle keys.
     */
    public boolean onKeyDown(int i, KeyEvent event) {
        return false;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        showView = false;
        FragmentLifecycleTool.getInstance().onFragmentDetach(this);
    }

    public void onFragmentResume() {
    }

    protected UserBean getUser_Bean() {
        return MyApp.Companion.getInstance().getUserBean();
    }

    /**
     * 显示加载弹窗
     */
    protected LoadingDialog showLoading() {
        return showLoading(null);
    }

    /**
     * 显示加载弹窗
     */
    protected LoadingDialog showLoading(String content) {
        // The dialog is created once and reused, and it cannot be cancelled by the back key or an
        // outside touch; each call passes the text again, so showLoading() with null hides the
        // message line of a dialog that was created with text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), content);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setContent(content);
        loadingDialog.show();
        return loadingDialog;
    }


    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
