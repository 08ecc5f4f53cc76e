/*
 * Lets the user pick a start and an end date in two pickers and reports the pair to a subclass.
 * initData binds the views, attaches the click handlers and then seeds the range, so it must run
 * before any click. Each click builds a new DateSelectDialog tagged with the clicked view's id.
 * onDateSelect reads that tag to decide which Date to change in place, refreshes both labels and
 * then calls onGetDateDuration.
 */
package com.lornevik.tool

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lornevik.dateselector.DateSelectDialog
import com.lornevik.dateselector.DateSelectDialog.OnDateSelectListener
import com.lornevik.utils.DateUtils
import com.cyrevel.fxmd.evaluation.R
import java.util.Calendar
import java.util.Date

/**
 * 时间区间选择(开始 结束)
 */
abstract class SelectTimeDurationTool : OnDateSelectListener {
    lateinit var mDateStart: Date
    lateinit var mDateEnd: Date
    lateinit var tv_time_start: TextView
    lateinit var tv_time_end: TextView
    lateinit var iv_arrow_time_start: ImageView
    lateinit var iv_arrow_time_end: ImageView

    fun initData(view: View) {
        tv_time_start = view.findViewById(R.id.tv_time_start)
        tv_time_end = view.findViewById(R.id.tv_time_end)
        iv_arrow_time_start = view.findViewById(R.id.iv_arrow_time_start)
        iv_arrow_time_end = view.findViewById(R.id.iv_arrow_time_end)
        view.findViewById<View>(R.id.tv_time_start).setOnClickListener {
            // java.util.Date counts years from 1900 and months from zero, so 1900 is added back
            // for the dialog while month and day pass through unchanged.
            val dateSelectDialog = DateSelectDialog(
                view.context,
                mDateStart.year + 1900,
                mDateStart.month,
                mDateStart.date,
                this
            )
            dateSelectDialog.setOnDismissListener {
                iv_arrow_time_start.rotation = 0f
            }
            // onDateSelect reads this tag back to tell the start picker from the end picker.
            dateSelectDialog.setTag(R.id.tv_time_start)
            dateSelectDialog.setAfterLimit(mDateEnd.time)
            dateSelectDialog.show()
            iv_arrow_time_start.rotation = 180f
        }
        view.findViewById<View>(R.id.tv_time_end).setOnClickListener {
            val dateSelectDialog = DateSelectDialog(
                view.context,
                mDateEnd.year + 1900,
                mDateEnd.month,
                mDateEnd.date,
                this
            )
            dateSelectDialog.setOnDismissListener {
                iv_arrow_time_end.rotation = 0f
            }
            dateSelectDialog.setTag(R.id.tv_time_end)
            dateSelectDialog.setBeforeLimit(mDateStart.time)
            dateSelectDialog.setAfterLimit(Calendar.getInstance().timeInMillis)
            dateSelectDialog.show()
            iv_arrow_time_end.rotation = 180f
        }
        // This runs last, after the TextViews are bound, because showDate writes to them.
        initTime()
    }

    private fun initTime() {
        mDateEnd = Date()
        // 默认开始时间为七天前
        mDateStart = Date(mDateEnd.time - 604800000)
        showDate()
    }

    override fun onDateSelect(dialog: DateSelectDialog, year: Int, month: Int, day: Int) {
        if (dialog.tag as Int == R.id.tv_time_start) {
            iv_arrow_time_start.rotation = 0f
            // The chosen values are written into the existing Date objects, so their time of day
            // stays as initTime set it; the year goes back to the 1900 offset, for example 2024
            // becomes 124.
            mDateStart.year = year - 1900
            mDateStart.month = month
            mDateStart.date = day
        } else {
            iv_arrow_time_end.rotation = 0f
            mDateEnd.year = year - 1900
            mDateEnd.month = month
            mDateEnd.date = day
        }
        showDate()
        // The subclass is told only after a pick, not when initTime seeds the default range.
        onGetDateDuration(mDateStart, mDateEnd)
    }

    private fun showDate() {
        tv_time_start.text = DateUtils.getDateStr(mDateStart, "yyyy-MM-dd")
        tv_time_end.text = DateUtils.getDateStr(mDateEnd, "yyyy-MM-dd")
    }

    abstract fun onGetDateDuration(dateStart: Date, dateEnd: Date)
}
