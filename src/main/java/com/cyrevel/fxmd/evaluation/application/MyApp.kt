/*
 * Application class that stores itself in myApp during onCreate so instance can reach it from
 * anywhere. It also sets up toasts, the background tracker as activity lifecycle callbacks, and
 * the MP3 player. userBean reads the current user from ShareUtils on every access.
 */
package com.cyrevel.fxmd.evaluation.application

import android.app.Application
import com.lornevik.utils.BackGroundTool
import com.lornevik.utils.ToastUtils
import com.lornevik.widget.utils.Mp3PlayTool
import com.cyrevel.fxmd.evaluation.bean.UserBean
import com.cyrevel.fxmd.evaluation.utils.ShareUtils

class MyApp : Application() {

    // 当前登录用户（ShareUtils 中保存的那一份）
    val userBean: UserBean
        get() = ShareUtils.getUserBean()

    val user_id: String?
        get() = userBean.userId

    override fun onCreate() {
        super.onCreate()
        myApp = this
        ToastUtils.initToast(this)
        registerActivityLifecycleCallbacks(BackGroundTool.getInstance())
        Mp3PlayTool.getInstance().init(this)
    }

    companion object {
        /**
         * Reading instance before onCreate has assigned this throws, since the property is
         * lateinit.
         */
        lateinit var myApp: MyApp

        val instance: MyApp
            get() = myApp
    }
}
