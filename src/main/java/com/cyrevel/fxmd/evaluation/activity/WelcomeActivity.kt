/*
 * Acts as a splash screen that refreshes the cached user in the background and, after a fixed
 * two-second delay, routes to the home or login screen. The delayed message is handled in
 * `postUiHandler`, independent of the refresh, so navigation never waits for the network.
 */
package com.cyrevel.fxmd.evaluation.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.bean.UserBean
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew
import com.cyrevel.fxmd.evaluation.utils.ShareUtils

/**
 * 欢迎界面
 */
class WelcomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        freshUserData()
        // Message 101 is handled by `postUiHandler` after 2000 ms, and the user refresh may still
        // be in flight at that point.
        activityHandler.sendEmptyMessageDelayed(101, 2000L)
    }

    //刷新本地缓存用户数据
    private fun freshUserData() {
        val userBean = ShareUtils.getUserBean()
        // The request needs both a non-empty cached user code and the login flag.
        if (!userBean.userCode.isNullOrEmpty()) {
            if (ShareUtils.isLogin()) {
                retrofit.getUserInfoByCode(ShareUtils.getUserBean().userCode)
                    .enqueue(object : BaseCallback<BaseResponseNew<UserBean>>(this.toString(), false) {
                        override fun onSuccess(response: BaseResponseNew<UserBean>) {
                            // Overwrites the cached user with the server copy; a failure is
                            // ignored and leaves the old cache in place.
                            ShareUtils.saveUserBean(response.data)
                        }

                        override fun onFailed(code: Int, errorMsg: String) {

                        }
                    })
            }
        }

    }

    override fun postUiHandler(msg: Message?) {
        super.postUiHandler(msg)
        when (msg!!.what) {
            101 -> {
                val isLogin = ShareUtils.isLogin()
                if (isLogin) {
                    startActivity(Intent(this, HomeActivity::class.java))
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
                // Finishing means pressing back on the next screen does not return to the splash.
                finishWithNoAnim()
            }
        }
    }
}
