/*
 * Makes the status bar transparent with content drawn under it, and reads the status bar height
 * from the system dimension resource; @JvmStatic exposes both as static members to Java.
 */
package com.lornevik.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏工具：透明状态栏、状态栏高度
 */
object ToolBarUtils {

    /**
     * 状态栏透明，布局延伸到状态栏下面(页面自己用状态栏高度留出位置)
     *
     * @param darkText 状态栏文字图标是否用深色(浅色背景的页面用 true)
     */
    @JvmStatic
    fun trans(activity: Activity, darkText: Boolean) {
        val window = activity.window
        // The translucent flag would override statusBarColor, and the draw-backgrounds flag is
        // needed for the color to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // This assignment replaces any system UI flags set earlier; the light status bar flag
        // exists only from API 23, so older devices keep light icons.
        window.decorView.systemUiVisibility = flags
    }

    /**
     * 状态栏高度(系统资源)
     */
    @JvmStatic
    val statusBarHeight: Int
        get() = getStatusBarHeight(null)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the resource was not found, so 0 is returned; a null context falls back
        // to system resources.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
