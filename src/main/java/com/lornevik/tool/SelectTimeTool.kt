/*
 * Shows a DateBean's content in a label, lets the user choose another through a DateSelectDialog
 * and passes the choice to a subclass through onGetDate. initData must run first, because it binds
 * the views, stores the context the dialog needs and starts from the current week's bean.
 */
package com.lornevik.tool

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.dialog.DateSelectDialog
import com.cyrevel.fxmd.evaluation.dialog.DateSelectDialog.DateBean
import com.cyrevel.fxmd.evaluation.dialog.DateSelectDialog.OnDateSelectListener

/**
 * 时间选择
 */
abstract class SelectTimeTool : OnDateSelectListener {
    private lateinit var tv_time: TextView
    private lateinit var iv_arrow: ImageView
    private lateinit var mDateBean: DateBean
    private lateinit var context: Context
    /**
     * The dialog is created on the first request and reused after that.
     */
    private var dateSelectDialog: DateSelectDialog? = null

    fun initData(view: View, vararg showOptions: String) {
        tv_time = view.findViewById(R.id.tv_time)
        iv_arrow = view.findViewById(R.id.iv_arrow)
        mDateBean = DateSelectTool.getCurrentWeekBean()
        showDate()
        context = view.context
        view.findViewById<View>(R.id.view_time).setOnClickListener {
            showDateSelectDialog(*showOptions)
            iv_arrow.rotation = 180f
        }
    }

    fun showDate() {
        tv_time.text = mDateBean.content
    }

    override fun onDateSelect(dateBean: DateBean) {
        mDateBean = dateBean
        showDate()
        iv_arrow.rotation = 0f
        onGetDate(dateBean)

    }

    abstract fun onGetDate(dateBean: DateBean)

    protected fun showDateSelectDialog() {
        // Because the parameter is a vararg String?, this passes an array that holds one null
        // element, not an empty array.
        showDateSelectDialog(null)
    }

    protected fun showDateSelectDialog(vararg showOptions: String?) {
        // Listeners and show options are set only when the dialog is first built, so options given
        // on later calls are ignored.
        if (dateSelectDialog == null) {
            dateSelectDialog = DateSelectDialog(context)
            dateSelectDialog!!.setOnDateSelectListener(this)
            dateSelectDialog!!.setOnDismissListener { di: DialogInterface ->
                onDateSelectDialogDismiss(di)
            }
            dateSelectDialog!!.setShowOptions(*showOptions) //设置显示选项
        }
        dateSelectDialog!!.show()

    }

    protected fun onDateSelectDialogDismiss(dialog: DialogInterface) {

    }
}
