/*
 * Shows the current user's class list in a pull-to-refresh RecyclerView, filled from a Retrofit
 * call keyed by the user id held in MyApp. onViewCreated builds the views and adapter first and
 * then runs the first query, so the callback finds the adapter in place. Pull-to-refresh and a
 * broadcast receiver, registered in onAttach and removed in onDetach, both rerun the same query.
 * Tapping an item's content area opens a detail screen carrying the tapped ClassBean.
 */
package com.cyrevel.fxmd.evaluation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.ToolBarUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.BaseActivity
import com.cyrevel.fxmd.evaluation.activity.classInfo.ClassDetailActivity
import com.cyrevel.fxmd.evaluation.application.MyApp
import com.cyrevel.fxmd.evaluation.bean.ClassBean
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew

class ClassListFragment : BaseFragment(), DataBindingAdapter.OnClickListener<DataBindingAdapter.ItemLayResBeanInt> {

    /**
     * Stays null until initView runs, so the safe calls in query's callback do nothing before
     * then.
     */
    private var mAdapter: DataBindingAdapter<DataBindingAdapter.ItemLayResBeanInt>? = null
    /**
     * Set in onAttach and handed to unregisterReceiver in onDetach; the two calls must stay
     * paired.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Only ClassBean items open the detail screen; any other item type is ignored. The bean
     * travels as the "class_bean" extra.
     */
    override fun onClick(view: View, position: Int, itemBean: DataBindingAdapter.ItemLayResBeanInt) {
        if (itemBean is ClassBean) {
            (activity as BaseActivity).startActivity(Intent(context, ClassDetailActivity::class.java).apply {
                putExtra("class_bean", itemBean)
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_class_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData1()
    }

    private fun initData1() {
        query()
    }

    /**
     * On success the response data is passed through DataTransUtils.getTeacherTaskWithGrade and
     * replaces the whole adapter list, followed by a full redraw. Failure shows the empty view and
     * a toast. Both paths stop the refresh spinner.
     */
    private fun query() {
        RetrofitRequest.getInstance().normalRetrofit.getTeacherTaskList(MyApp.instance.userBean.userId)
            .enqueue(object : BaseCallback<BaseListResponseNew<ClassBean>>(toString(), false) {
                override fun onSuccess(t: BaseListResponseNew<ClassBean>) {
                    mAdapter?.dataList = DataTransUtils.getTeacherTaskWithGrade(t.data)
                    mAdapter?.notifyDataSetChanged()
                    // The view lookups use safe calls because the callback can arrive after the
                    // fragment's view is gone. In that case view is null and these lines do
                    // nothing.
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                    view?.findViewById<RelativeLayout>(R.id.rel_no_data)?.visibility = View.GONE
                }

                override fun onFailed(code: Int, message: String) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                    view?.findViewById<RelativeLayout>(R.id.rel_no_data)?.visibility = View.VISIBLE
                    ToastUtils.show("未查询到班级")
                }
            })
    }

    /**
     * Uses requireView, so it must run only after onCreateView has returned a view. onViewCreated
     * is where that holds.
     */
    private fun initView() {

        (requireView().findViewById<View>(R.id.view_for_status_bar).layoutParams as ViewGroup.MarginLayoutParams)
            .height = ToolBarUtils.statusBarHeight
        //无数据显示
        requireView().findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_no_data).text = "未查询到班级"

        requireView().findViewById<RecyclerView>(R.id.recyclerView).setBackgroundResource(R.color.new_bg_color)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(*DataTransUtils.getSchemeColors())
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            query()
        }

        // The `!!` throws if the fragment is not attached. It is safe here because initView is
        // only called from onViewCreated.
        mAdapter = DataBindingAdapter(context!!)
        mAdapter!!.setHasStableIds(true)
        // Only taps on R.id.rel_content are routed to this fragment's onClick.
        mAdapter!!.partOnClickListeners = hashMapOf(Pair(R.id.rel_content, this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter


    }

    companion object {
        fun newInstance(): ClassListFragment {
            return ClassListFragment()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the receiver registered in onAttach. If no activity was available at attach
        // time, nothing was registered.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no activity nothing is registered. broadcastReceiver then stays null.
        activity?.run {
            val filter = IntentFilter()
            filter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_CLASS_INFO")
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Checks the action again even though the filter already limits it, so only
                    // this one broadcast triggers a reload.
                    if (intent != null && "com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_CLASS_INFO" == intent.action) {
                        query()
                    }
                }
            }
            run {
                registerReceiver(broadcastReceiver, filter)
            }
        }
    }

}
