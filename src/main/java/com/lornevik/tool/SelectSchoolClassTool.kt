/*
 * Tracks a teacher's current grade and class choice for a screen and passes it to a subclass
 * through two abstract callbacks. initData must run first: it binds the grade and class rows,
 * arrows and name labels from the given view and keeps the view's context for the loading dialog.
 * A tap on either row, or a call to queryData, fetches the grade list from the server when no
 * class is current yet, and the first grade that has classes becomes the selection. Later picks
 * arrive through onSelect, and the arrows reset there or when the dialog is dismissed.
 */
package com.lornevik.tool

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lornevik.utils.ToastUtils
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.adapter.GridSelectAdapter
import com.cyrevel.fxmd.evaluation.bean.ClassBean
import com.cyrevel.fxmd.evaluation.bean.GradeBean
import com.cyrevel.fxmd.evaluation.dialog.GridSelectDialog
import com.cyrevel.fxmd.evaluation.dialog.LoadingDialog
import com.cyrevel.fxmd.evaluation.dialog.SelectDialog
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew

import retrofit2.Call

/**
 * The instance is its own dismiss and selection listener, so it can be handed straight to the
 * selection dialog.
 */
abstract class SelectSchoolClassTool : DialogInterface.OnDismissListener,
    GridSelectAdapter.OnSelectListener {
    /**
     * Holds the grade list from the last successful response; it is replaced on each success and
     * may be null.
     */
    private var mGradeList: ArrayList<GradeBean>? = null
    /**
     * Set to null on both success and failure, so a non-null value means a request was enqueued
     * and has not yet returned.
     */
    private var mCallQuerySchoolClass: Call<BaseListResponseNew<GradeBean>>? = null
    private lateinit var tv_class_name: TextView
    private lateinit var tv_grade_name: TextView
    private lateinit var iv_arrow_class: ImageView
    private lateinit var iv_arrow_grade: ImageView
    private lateinit var lin_class: LinearLayout
    private lateinit var lin_grade: LinearLayout
    private lateinit var context: Context
    private var mSelectDialog: SelectDialog? = null
    /**
     * While this is null, a tap on either row fetches data instead of opening the selection
     * dialog.
     */
    var mCurrentClassBean: ClassBean? = null
    var mCurrentGradeBean: GradeBean? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Controls whether the loading dialog and failure toasts appear; this class never sets it.
     */
    var isShowing = false
    fun initData(view: View, topHeight: Int) {
        lin_grade = view.findViewById(R.id.lin_grade)
        lin_class = view.findViewById(R.id.lin_class)
        iv_arrow_grade = view.findViewById(R.id.iv_arrow_grade)
        iv_arrow_class = view.findViewById(R.id.iv_arrow_class)
        tv_grade_name = view.findViewById(R.id.tv_grade_name)
        tv_class_name = view.findViewById(R.id.tv_class_name)
        context = view.context
        lin_grade.setOnClickListener(View.OnClickListener {
            if (mCurrentClassBean == null) {
                querySchoolClass()
                return@OnClickListener
            }
            mSelectDialog!!.setOnDismissListener(this@SelectSchoolClassTool)
            mSelectDialog!!.show()
            // The arrow is turned to 180 degrees while the dialog is open and is set back to 0 by
            // resetArrow.
            iv_arrow_grade.rotation = 180f
        })
        lin_class.setOnClickListener(View.OnClickListener {
            if (mCurrentClassBean == null) {
                querySchoolClass()
                return@OnClickListener
            }
            mSelectDialog!!.setOnDismissListener(this@SelectSchoolClassTool)
            mSelectDialog!!.show()
            iv_arrow_class.rotation = 180f
        })
    }

    /**
     * For a grade pick, the grade's first class becomes current with selectPos 0, so picking a
     * grade with classes [A, B] selects A. If the grade has no classes, the earlier class stays
     * current. For a class pick, pos is stored as its selectPos. Both cases then refresh the
     * labels and notify the subclass.
     */
    override fun onSelect(pos: Int, bean: GridSelectDialog.GridSelectInt?) {
        resetArrow()
        mSelectDialog?.dismiss()
        if (bean is GradeBean) {
            mCurrentGradeBean = bean
            if (mCurrentGradeBean!!.classList != null) {
                if (mCurrentGradeBean!!.classList!!.size > 0) {
                    mCurrentClassBean = mCurrentGradeBean!!.classList!![0]
                    mCurrentClassBean!!.selectPos = 0
                }
            }
        } else if (bean is ClassBean) {
            mCurrentClassBean = bean
            mCurrentClassBean!!.selectPos = pos
        }
        showGradeAndClassName()
        onGetGradeAndClassData(mCurrentGradeBean!!, mCurrentClassBean!!)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        resetArrow()
    }

    /**
     * Both arrows are reset because the tool does not track which row opened the dialog.
     */
    private fun resetArrow() {
        iv_arrow_class.rotation = 0f
        iv_arrow_grade.rotation = 0f
    }

    /**
     * A null bean sets the label text to null, which a TextView shows as empty.
     */
    private fun showGradeAndClassName() {
        tv_grade_name.text = mCurrentGradeBean?.gradeName
        tv_class_name.text = mCurrentClassBean?.className
    }

    private fun querySchoolClass() {
        // The loading dialog is shown before the check for a running request.
        if (isShowing) showLoadingTemp()
        // a request that is already running and not canceled is not started again
        if (mCallQuerySchoolClass != null) if (!mCallQuerySchoolClass!!.isCanceled) return
        mCallQuerySchoolClass = RetrofitRequest.getInstance().normalRetrofit.allClassListByTeacher
        mCallQuerySchoolClass!!.enqueue(object :
            BaseCallback<BaseListResponseNew<GradeBean>>() {
            override fun onSuccess(t: BaseListResponseNew<GradeBean>) {
                mCallQuerySchoolClass = null
                dismissLoadingTemp()
                mGradeList = t.data
                if (mGradeList != null && mGradeList!!.size > 0) {
                    // Grades are scanned in order, so grades [G1 with no classes, G2 with [C1,
                    // C2]] select G2 and C1.
                    for (bean in mGradeList!!) {
                        if (bean.classList == null) continue
                        if (bean.classList!!.size <= 0) continue
                        mCurrentClassBean = bean.classList!![0]
                        mCurrentClassBean!!.selectPos = 0
                        mCurrentGradeBean = bean
                        showGradeAndClassName()
                        break
                    }
                    if (mCurrentClassBean != null) {
                        onGetGradeAndClassData(mCurrentGradeBean!!, mCurrentClassBean!!)
                        return
                    }
                }
                // An empty list, or one with no classes, is handled the same way as a failed
                // request.
                if (isShowing) ToastUtils.show("查询学校年级失败")
                onGetGradeAndClassDataError()
            }

            override fun onFailed(code: Int, message: String) {
                mCallQuerySchoolClass = null
                if (isShowing) ToastUtils.show("查询学校年级失败")
                dismissLoadingTemp()
                onGetGradeAndClassDataError()
            }
        })
    }

    abstract fun onGetGradeAndClassData(gradeBean: GradeBean, classBean: ClassBean)
    abstract fun onGetGradeAndClassDataError()
    protected fun showLoadingTemp(): LoadingDialog {
        return showLoadingTemp(null)
    }

    /**
     * One dialog is created on first use, made non-cancelable, and then reused with new content on
     * each call.
     */
    protected fun showLoadingTemp(content: String?): LoadingDialog {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, content)
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        loadingDialog!!.setContent(content)
        loadingDialog!!.show()
        return loadingDialog!!
    }

    /**
     * Does nothing if the dialog was never created.
     */
    protected fun dismissLoadingTemp() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Lets callers fetch the grade list without a row tap.
     */
    fun queryData() {
        querySchoolClass()
    }
}
