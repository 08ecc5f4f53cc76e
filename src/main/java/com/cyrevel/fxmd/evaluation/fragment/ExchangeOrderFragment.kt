/*
 * Shows a paged, refreshable list of ExchangeOrderBean records filtered by a status taken from the
 * fragment arguments, with an empty-state placeholder when nothing loads. onViewCreated reads the
 * status, sets up the refresh layout and adapter, then triggers the first fetch. All fetching goes
 * through query(), which picks the page number and size from currentPage and lastPage; its
 * callback either appends to or replaces the adapter's list. Tapping an item's handle button asks
 * for confirmation, sends a status update, and removes that row locally once the server accepts
 * it.
 */
package com.cyrevel.fxmd.evaluation.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.utils.ToastUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.bean.ExchangeOrderBean
import com.cyrevel.fxmd.evaluation.dialog.EnsureDialog
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest
import com.cyrevel.fxmd.evaluation.http.response.BaseListPageResponseNew
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew

class ExchangeOrderFragment : BaseFragment() {
    /**
     * Assigned in initData1 before the first query(); query() reads it on every fetch.
     */
    private lateinit var classCodes: String
    var isShow = false
    var status = ""
    var currentPage = 0
    /**
     * While nonzero, query() reloads every row already shown as one first page, and a successful
     * response resets it to 0.
     */
    var lastPage = 0
    private var mAdapter: DataBindingAdapter<ExchangeOrderBean>? = null
    /**
     * The order matters: status must be read and the adapter created before initData1 starts the
     * first query, whose callback writes into the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtra()
        initView()
        initData1()
    }

    private fun getExtra() {
        status = arguments?.getString("extra_tag") ?: ""
        // Also sets the placeholder text and keeps the placeholder hidden until a failed load with
        // an empty list shows it.
        requireView().findViewById<TextView>(R.id.tv_no_data).text = "没有订单记录"
        requireView().findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
    }

    private fun initData1() {
        classCodes = getUser_Bean().classCodes
        currentPage = 0
        query()
    }

    private fun query() {
        var pageNum = 1
        var pageSize = 10
        // In paged mode the next page follows the last one received, e.g. currentPage 2 requests
        // page 3 of size 10; otherwise pageNum stays 1 and pageSize equals the shown row count,
        // e.g. 23 rows become one page of 23.
        if (lastPage == 0) {
            pageNum = currentPage + 1
            pageSize = 10
        } else {
            // reload everything already shown as a single first page
            pageSize = mAdapter?.dataList?.size ?: 10
        }

        RetrofitRequest.getInstance().normalRetrofit.getUserScoreOrderList(
            "", classCodes, status, "", "", "", "", pageNum, pageSize
        )
            .enqueue(object :
                BaseCallback<BaseListPageResponseNew<ExchangeOrderBean>>(false) {
                override fun onSuccess(t: BaseListPageResponseNew<ExchangeOrderBean>) {
                    // Both refresh and load-more animations are stopped here whichever gesture
                    // started the request.
                    view?.findViewById<RelativeLayout>(R.id.rel_no_data)?.visibility =
                        View.GONE
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        ?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        ?.finishRefresh()
                    val page = t.data
                    // Rows are appended only for later pages in paged mode; page 1 (after a
                    // refresh reset currentPage to 0) or a full reload replaces the list.
                    if (lastPage == 0 && page.current != 1) {
                        mAdapter?.dataList?.addAll(page.records)
                    } else {
                        lastPage = 0
                        mAdapter?.dataList = page.records
                    }
                    currentPage = page.current
                    mAdapter?.notifyDataSetChanged()
                    // Disables further load-more once the last page arrives, e.g. current 3 of
                    // pages 3.
                    if (page.current >= page.pages) {
                        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                            ?.finishLoadMoreWithNoMoreData()
                    }
                }

                // With no rows shown, the list is cleared and the placeholder appears; with rows
                // shown they are kept. Toasts appear only when isShow is true.
                override fun onFailed(code: Int, message: String) {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        ?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        ?.finishRefresh()
                    if (mAdapter?.dataList.isNullOrEmpty()) {
                        if (isShow) {
                            ToastUtils.show("未查询到订单")
                        }
                        mAdapter?.dataList = null
                        mAdapter?.notifyDataSetChanged()
                        view?.findViewById<RelativeLayout>(R.id.rel_no_data)?.visibility =
                            View.VISIBLE
                    } else {
                        if (isShow) {
                            ToastUtils.show("查询失败,请重试")
                        }
                    }

                }

            })
    }

    private fun initView() {
        requireView().findViewById<RelativeLayout>(R.id.rel_no_data).visibility = View.GONE
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener {
                // Resetting to 0 makes query() request page 1, which replaces the list in
                // onSuccess.
                currentPage = 0
                query()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener {
                // Uses the current value, so the request is for currentPage + 1.
                query()
            }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        mAdapter =
            DataBindingAdapter(context!!, R.layout.item_exchange_order)
        // Routes taps on tv_handle inside each item to handleOrder with that row's position and
        // bean.
        mAdapter?.partOnClickListeners = (
            hashMapOf(
                Pair(R.id.tv_handle,
                    object : DataBindingAdapter.OnClickListener<ExchangeOrderBean> {
                        override fun onClick(view: View, position: Int, itemBean: ExchangeOrderBean) {
                            handleOrder(position, itemBean)
                        }
                    })
            )
        )

        mAdapter?.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            mAdapter
    }

    /**
     * Only the positive button sends the "pass" update for itemBean.id; any button dismisses the
     * dialog.
     */
    private fun handleOrder(position: Int, itemBean: ExchangeOrderBean) {
        EnsureDialog(
            activity,
            "提示",
            "是否对学生${itemBean.userName}使用该奖品?",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // positive button
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        RetrofitRequest.getInstance().normalRetrofit.updateScoreOrderStatus(
                            getUser_Bean().userId, "pass", itemBean.id
                        ).enqueue(object : BaseCallback<BaseResponseNew<*>>(false) {
                            override fun onSuccess(t: BaseResponseNew<*>) {
                                // Removes the row at the position reported by the click and
                                // animates it out instead of reloading the page.
                                val bean = mAdapter?.dataList?.removeAt(position)
                                mAdapter?.notifyItemRemoved(position)
                                ToastUtils.show("使用成功")
                            }

                            override fun onFailed(code: Int, message: String) {
                                ToastUtils.show("使用失败")
                            }

                        })
                    }
                    dialog?.dismiss()
                }
            }).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_recycler_with_smart_refresh_and_no_data, container, false)
    }

    /**
     * Returns the fragment so it can be chained after newInstance; the flag only controls whether
     * query failures show toasts.
     */
    fun setIsShow(isShow: Boolean): ExchangeOrderFragment {
        this.isShow = isShow
        return this
    }

    companion object {
        /**
         * Stores the status under "extra_tag", the key getExtra reads; a missing value becomes an
         * empty status.
         */
        fun newInstance(
            checkStatus: String,
        ): ExchangeOrderFragment {
            val f = ExchangeOrderFragment()
            val bundle = Bundle()
            bundle.putString("extra_tag", checkStatus)
            f.arguments = bundle
            return f
        }
    }
}
