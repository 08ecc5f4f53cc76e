/*
 * Settings screen with three actions. The back icon closes it, and the feedback row opens
 * FeedBackActivity. The logout row calls the server's logout and then hands off to toLogin, from
 * both the success and the failure callback. toLogin clears the saved login flag and user and
 * restarts at LoginActivity.
 */
package com.cyrevel.fjyfx.evaluation.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.BaseActivity
import com.cyrevel.fxmd.evaluation.activity.LoginActivity
import com.cyrevel.fxmd.evaluation.activity.mine.FeedBackActivity
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew
import com.cyrevel.fxmd.evaluation.utils.ShareUtils

/**
 * 设置
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.action_bar_title).text = "设置"
        findViewById<View>(R.id.tv_feed_back).setOnClickListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }
        findViewById<View>(R.id.tv_logout).setOnClickListener { logout() }
    }

    private fun logout() {
        // The loading indicator shown here is dismissed in toLogin, which both callback branches
        // reach.
        showLoading()
        // 无论接口结果如何,都退出到登录页
        retrofit.logout(null).enqueue(object : BaseCallback<BaseResponseNew<*>>(false) {
            override fun onSuccess(t: BaseResponseNew<*>) {
                toLogin()
            }

            override fun onFailed(code: Int, message: String) {
                toLogin()
            }
        })
    }

    private fun toLogin() {
        dismissLoading()
        // The stored flag and user are cleared before navigating.
        ShareUtils.saveLoginState(false)
        ShareUtils.clearUserBean()
        startActivity(Intent(this, LoginActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK clears the existing task, so back from the login page
            // cannot return to this screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }
}
