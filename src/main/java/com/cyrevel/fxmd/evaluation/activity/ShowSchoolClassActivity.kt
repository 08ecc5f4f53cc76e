/*
 * Shows the class-selection screen by loading two lists in a chain and then handing both to a
 * fragment. `onCreate` reads the cached user, wires the back button and pull-to-refresh, then
 * starts `queryEvalData`. When that request succeeds, it stores the daily per-user honor records
 * and calls `queryClassData`, which picks one of two class-list endpoints from a menu permission
 * flag. Both class-list success paths end in `showData`, which builds `ShowSchoolClassFragment`
 * from the first record and the class list. Any failed step clears loading, stops the refresh
 * spinner and shows the no-data panel.
 */
package com.cyrevel.fxmd.evaluation.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.OnClick
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.bean.GradeBean
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean
import com.cyrevel.fxmd.evaluation.bean.UserBean
import com.cyrevel.fxmd.evaluation.fragment.ShowSchoolClassFragment
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew
import com.cyrevel.fxmd.evaluation.utils.ShareUtils

/**
 * 选择班级
 */
class ShowSchoolClassActivity : BaseActivity() {
    /**
     * Null until the first honor request succeeds; `showData` reads it only after the class
     * request that follows has also finished.
     */
    private var itemDataBeans: ArrayList<StudyConfigBean>? = null

    /**
     * Set in `getExtra`, which `onCreate` calls before `initData`; `queryClassData` dereferences
     * it, so that order must stay.
     */
    private lateinit var userBean: UserBean
    /**
     * Each class-list success replaces this list rather than appending, so a refresh never
     * duplicates classes.
     */
    private var gradeBeanList = ArrayList<GradeBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_rcv)
        getExtra()
        initView()
        initData()
    }

    private fun initView() {
        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener { view: View? -> finish() }
        (findViewById<View>(R.id.action_bar_title) as TextView).text = "选择班级"

        (findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout).setColorSchemeColors(
            *DataTransUtils.getSchemeColors()
        )
        (findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout).setOnRefreshListener {
            // A refresh reruns the whole chain, so both the honor records and the class list are
            // always fetched again.
            queryEvalData()
        }
        (findViewById<View>(R.id.rel_no_data) as RelativeLayout).visibility = View.GONE
        (findViewById<View>(R.id.tv_no_data) as TextView).text = "没有查询到班级"
    }

    private fun getExtra() {
        userBean = ShareUtils.getUserBean()
    }

    private fun initData() {
        showLoading()
        queryEvalData()
    }

    private fun queryEvalData() {
        // Asks for page 1 with up to 100 records, but `showData` uses only the first one.
        retrofit.getEvalHonorInfoList(
            StudyConfigBean.HONOR_SCENE_DAILY,
            StudyConfigBean.HONOR_TYPE_USER, 1, 100, "", ""
        ).enqueue(object :
            BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>() {
            override fun onSuccess(response: BaseResponseNew<BaseListBeanNew<StudyConfigBean>>) {
                itemDataBeans = response.data.records
                // The class request starts only here, so it never runs when the honor request
                // fails.
                queryClassData()
            }

            override fun onFailed(code: Int, errorMsg: String) {
                dismissLoading()
                (findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing =
                    false
                (findViewById<View>(R.id.rel_no_data) as RelativeLayout).visibility = View.VISIBLE
            }
        })
    }

    @OnClick(R.id.back)
    fun onViewClicked() {
        finish()
    }

    private fun queryClassData() {
        // the third flag tells whether the user may view all classes
        if (userBean.containsMenu(
                "evaluation_mobile", "daily_evaluation",
                "evaluation_all_class"
            )[2]
        ) {
            // Fetches every class, and `showData(true)` tells the fragment the list is complete
            // rather than per-teacher.
            RetrofitRequest.getInstance().normalRetrofit.allClassListByTeacher
                .enqueue(object :
                    BaseCallback<BaseListResponseNew<GradeBean>>(this.toString(), false) {
                    override fun onSuccess(baseResponseNew: BaseListResponseNew<GradeBean>) {
                        gradeBeanList = baseResponseNew.data
                        showData(true)
                    }

                    override fun onFailed(code: Int, errorMsg: String) {
                        dismissLoading()
                        // Code 50001 gets a specific message; every other failure code gets the
                        // generic network message.
                        if (code == 50001) {
                            ToastUtils.show("未获取到年级信息")
                        } else {
                            ToastUtils.show("获取数据失败，请检查网络后重试")
                        }
                        (findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing =
                            false
                        (findViewById<View>(R.id.rel_no_data) as RelativeLayout).visibility =
                            View.VISIBLE
                    }
                })
        } else {
            // Without the permission flag, only the classes linked to this user's `userId` and
            // `userType` are requested.
            RetrofitRequest.getInstance().normalRetrofit
                .getClassListByTeacher(userBean.userId, userBean.userType)
                .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(
                    this.toString(),
                    false
                ) {
                    override fun onSuccess(baseResponseNew: BaseListResponseNew<GradeBean>) {
                        gradeBeanList = baseResponseNew.data
                        showData(false)
                    }

                    override fun onFailed(code: Int, errorMsg: String) {
                        dismissLoading()
                        if (code == 50001) {
                            ToastUtils.show("未获取到班级信息")
                        } else {
                            ToastUtils.show("获取数据失败，请检查网络后重试")
                        }
                        (findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing =
                            false
                        (findViewById<View>(R.id.rel_no_data) as RelativeLayout).visibility =
                            View.VISIBLE
                    }
                })
        }

    }

    private fun showData(isManager: Boolean) {
        dismissLoading()
        (findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = false
        // If the records are null or empty, no fragment is added and the screen keeps its previous
        // content, though loading and refresh are still stopped.
        if (itemDataBeans != null) {
            if (itemDataBeans!!.size > 0) {
                val fragment = ShowSchoolClassFragment.newInstance(
                    itemDataBeans!![0],
                    gradeBeanList,
                    isManager
                )
                val fragmentManager = supportFragmentManager
                val fragments = fragmentManager.fragments
                val beginTransaction = fragmentManager.beginTransaction()
                // Removing every attached fragment first keeps repeated refreshes from stacking
                // fragments in the container.
                for (oldFragment in fragments) {
                    beginTransaction.remove(oldFragment)
                }
                // Allowing state loss lets a response that arrives after the activity saved its
                // state still commit, at the cost of the change possibly being lost on restore.
                beginTransaction.add(R.id.frameLayout, fragment).commitAllowingStateLoss()
                (findViewById<View>(R.id.rel_no_data) as RelativeLayout).visibility = View.GONE
            }
        }
    }
}
