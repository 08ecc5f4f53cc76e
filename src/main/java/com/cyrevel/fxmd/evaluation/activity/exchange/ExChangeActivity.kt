/*
 * Shows the current user's exchange prizes as a paged list, with a banner, a two-button tool grid
 * (orders, add prize), pull-to-refresh and load-more. Every fetch goes through query(), which
 * fills mAdapter. The fields currentPage and lastPage decide whether a fetch appends the next page
 * or reloads everything already shown. Status changes, deletes and returns from another screen set
 * lastPage to currentPage before calling query(). The list is then refetched as one large page, so
 * the user keeps the same scroll depth.
 */
package com.cyrevel.fxmd.evaluation.activity.exchange

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.BaseActivity
import com.cyrevel.fxmd.evaluation.bean.ExchangeBean
import com.cyrevel.fxmd.evaluation.bean.ItemBean
import com.cyrevel.fxmd.evaluation.bean.ItemBeanInt
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog
import com.cyrevel.fxmd.evaluation.dialog.EnsureDialog
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest
import com.cyrevel.fxmd.evaluation.http.response.BaseListPageResponseNew
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew

class ExChangeActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ExchangeBean>,
    DataBindingAdapter.OnClickListener<ExchangeBean> {
    /**
     * Runs when a row's tv_handle is tapped. That view is visible only on rows the user created,
     * so only those rows reach this menu. The menu codes map to statuses: "up" sends 1, "down"
     * sends 0 and a confirmed "delete" sends -1. "edit" opens the editor instead of sending a
     * status.
     */
    override fun onClick(view: View, position: Int, itemBean: ExchangeBean) {
        BottomSelectDialog(this, getSelectTypeList(itemBean.isOnline), object : BottomSelectDialog.OnItemClickListener {
            override fun onBottomMenuItemClick(itemBeanInt: ItemBeanInt) {
                when (itemBeanInt.code) {
                    "up" -> {
                        updatePrizeInfo(itemBean, position, 1)
                    }
                    "down" -> {
                        updatePrizeInfo(itemBean, position, 0)
                    }
                    "edit" -> {
                        edit(itemBean, position)
                    }
                    "delete" -> {
                        // A delete is sent only when the positive button is pressed. The dialog is
                        // dismissed whichever button closes it.
                        EnsureDialog(
                            this@ExChangeActivity,
                            "提示",
                            "是否删除该奖品?",
                            DialogInterface.OnClickListener { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    updatePrizeInfo(
                                        itemBean,
                                        position,
                                        -1
                                    )
                                }
                                dialog?.dismiss()
                            }
                        ).show()
                    }
                }
            }
        }).apply {
            setTitle(itemBean.title)
            setCancelButtonShow(true)
        }.show()
    }

    /**
     * Number of the last page merged into the list. A value of 0 means nothing is loaded yet or a
     * refresh has reset paging.
     */
    private var currentPage = 0
    /**
     * A nonzero value marks a pending full reload and holds the page depth to restore once that
     * reload succeeds. query() clears it back to 0 on success.
     */
    private var lastPage = 0
    private lateinit var mToolAdapter: DataBindingAdapter<ItemBean>
    private lateinit var mAdapter: DataBindingAdapter<ExchangeBean>
    override fun onItemClick(itemView: View, position: Int, itemBean: ExchangeBean) {
    }

    /**
     * Sends the new status for one prize. On success it updates the row locally first, then
     * reloads at the current depth through lastPage. A failed call changes nothing on screen.
     */
    fun updatePrizeInfo(itemBean: ExchangeBean, position: Int, status: Int) {
        getRetrofit().updateCommodityStatus(getUser_Bean().userId, itemBean.id, status)
            .enqueue(object : BaseCallback<BaseResponseNew<*>>() {
                override fun onSuccess(t: BaseResponseNew<*>) {
                    if (status == -1) {
                        //删除
                        lastPage = currentPage
                        // The reload asks for every loaded page as one, so with 20 loaded rows
                        // minus one deleted it asks for page 1 with size 20. That pulls in the
                        // next prize to fill the gap.
                        mAdapter.dataList?.removeAt(position)
                        mAdapter.notifyItemRemoved(position)
                        query()
                    } else {
                        //上下架
                        lastPage = currentPage
                        // The row is redrawn with the new online state at once, without waiting
                        // for the reload to return.
                        itemBean.isOnline = status
                        mAdapter.notifyItemChanged(position)
                        query()
                    }
                }

                override fun onFailed(code: Int, message: String) {

                }

            })
    }

    /**
     * Opens the add/edit screen with the prize passed as "data". onActivityResult reloads the list
     * after any return, so position is not needed here.
     */
    fun edit(itemBean: ExchangeBean, position: Int) {
        val intent = Intent(this, ExchangeAddActivity::class.java)
        intent.putExtra("data", itemBean)
        startActivityForResult(intent, 1001)
    }

    /**
     * Builds the bottom menu options. An online prize (1) offers only "down", while any other
     * value offers "up", "edit" and "delete". These codes must match the branches in onClick.
     */
    private fun getSelectTypeList(online: Int): MutableList<ItemBeanInt> {
        val list = arrayListOf<ItemBeanInt>()

        if (online == 1) {
            list.add(ItemBean("下架", "down"))
        } else {
            list.add(ItemBean("上架", "up"))
            list.add(ItemBean("编辑", "edit"))
            list.add(ItemBean("删除", "delete"))
        }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ex_change)
        initView()
        initData()
    }

    private fun initData() {
        showLoading()

        query()
    }

    /**
     * In normal paging, this asks for page currentPage + 1 with 10 items. In restore mode
     * (lastPage nonzero), it asks for page 1 sized to the pages loaded. For example, three loaded
     * pages of 30 rows become a single request for page 1 with size 30.
     */
    private fun query() {
        var page = currentPage + 1
        var pageSize = 10
        if (lastPage != 0) {
            //页面恢复,刷新
            page = 1
            pageSize = lastPage * 10
        }
        RetrofitRequest.getInstance().normalRetrofit
            .getCommodityInfoList(
                "", //奖品名称
                getUser_Bean().userId,
                "",
                "",
                "",
                page,//当前页数
                pageSize//页面大小
            )
            .enqueue(object : BaseCallback<BaseListPageResponseNew<ExchangeBean>>(false) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(t: BaseListPageResponseNew<ExchangeBean>) {
                    dismissLoading()
                    findViewById<RelativeLayout>(R.id.rel_no_data).setVisibility(View.GONE)
                    val data = t.data
                    findViewById<TextView>(R.id.tvTotalNum).text = "奖品列表(" + data.total + ")"
                    // Restore mode replaces the whole list and puts currentPage back to the saved
                    // depth, so the next load-more asks for lastPage + 1 at size 10.
                    if (lastPage != 0) {
                        mAdapter.dataList = data.records
                        currentPage = lastPage
                        lastPage = 0
                    } else {
                        // When the server reports page 1 (first load or pull-to-refresh), the list
                        // is replaced. Any later page is appended to it.
                        if (data.current == 1) {
                            mAdapter.dataList = data.records
                            currentPage = 1
                        } else {
                            mAdapter.dataList?.addAll(data.records)
                            currentPage = data.current
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    // Load-more is disabled once the returned page number reaches the server's
                    // page count. In restore mode that count is computed with the enlarged page
                    // size.
                    if (data.current >= data.pages) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    dismissLoading()
                    // With no rows on screen the empty state and a zero total are shown.
                    // Otherwise the rows already shown are kept and only a retry toast appears.
                    if (mAdapter.dataList.isNullOrEmpty()) {
                        mAdapter.dataList = null
                        mAdapter.notifyDataSetChanged()
                        findViewById<RelativeLayout>(R.id.rel_no_data).setVisibility(View.VISIBLE)
                        ToastUtils.show("没有查询到奖品")
                        findViewById<TextView>(R.id.tvTotalNum).text = "奖品列表(0)"
                    } else {
                        ToastUtils.show("加载失败,请重试")
                    }
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                }
            })
    }

    private fun initView() {
        // The banner fills the screen width, and its height is that width times the fixed ratio.
        // The card's top margin is the banner height minus DataTransUtils.getPX(30), so the card
        // overlaps the banner's bottom edge.
        val screenWidth = resources.displayMetrics.widthPixels
        val bannerHeight = (screenWidth * 0.40533334f).toInt()
        findViewById<ImageView>(R.id.ivExchangeIntroduce).layoutParams.width = screenWidth
        findViewById<ImageView>(R.id.ivExchangeIntroduce).layoutParams.height = bannerHeight
        (findViewById<CardView>(R.id.cardView).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            bannerHeight - DataTransUtils.getPX(30)

        Glide.with(this).load(R.mipmap.img_banner_exchange).into(findViewById(R.id.ivExchangeIntroduce))

        findViewById<RelativeLayout>(R.id.rel_no_data).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_no_data).text = "未查询到奖品"

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.action_bar_title).text = "兑换中心"

        findViewById<RecyclerView>(R.id.recyclerViewTool).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerViewPrize).layoutManager =
            LinearLayoutManager(this)
        mToolAdapter = DataBindingAdapter(this, R.layout.item_exchange_tool)
        mToolAdapter.dataList = arrayListOf(ItemBean("订单", "order", R.mipmap.icon_order),
            ItemBean("添加奖品", "add", R.mipmap.icon_add_thing))
        // Only taps on iv_icon act. "add" opens the editor for a result, so the list reloads on
        // return, while "order" opens the order list without expecting a result.
        mToolAdapter.partOnClickListeners = hashMapOf<Int, DataBindingAdapter.OnClickListener<ItemBean>>().apply {
            put(R.id.iv_icon, object : DataBindingAdapter.OnClickListener<ItemBean> {
                override fun onClick(view: View, position: Int, itemBean: ItemBean) {
                    when (itemBean.code) {
                        "add" -> startActivityForResult(
                            Intent(this@ExChangeActivity, ExchangeAddActivity::class.java),
                            1001
                        )
                        "order" -> startActivity(
                            Intent(
                                this@ExChangeActivity,
                                ExchangeOrderActivity::class.java
                            )
                        )
                    }
                }
            })
        }
        findViewById<RecyclerView>(R.id.recyclerViewTool).adapter = mToolAdapter

        mAdapter = object : DataBindingAdapter<ExchangeBean>(this, R.layout.item_exchange) {
            // Reads the bean from mAdapter's own list at the bound position. The handle is shown
            // only when the prize's creator equals the logged-in user id.
            override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                super.onBindViewHolder(viewHolder, pos)
                val bean = mAdapter.dataList?.get(pos)
                bean?.let {
                    val tvHandle = viewHolder.itemView.findViewById<TextView>(R.id.tv_handle)
                    if (getUser_Bean().userId == bean.creator) {
                        tvHandle.visibility = View.VISIBLE
                    } else {
                        tvHandle.visibility = View.GONE
                    }

                }
            }
        }
        mAdapter.setHasStableIds(true)
        mAdapter.onItemClickListener = this
        mAdapter.partOnClickListeners = hashMapOf<Int, DataBindingAdapter.OnClickListener<ExchangeBean>>().apply {
            put(R.id.tv_handle, this@ExChangeActivity)
        }
        findViewById<RecyclerView>(R.id.recyclerViewPrize).adapter = mAdapter

        // Resetting currentPage to 0 makes query() request page 1. onSuccess then replaces the
        // list because the returned current page is 1.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            currentPage = 0
            query()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { query() }

    }

    /**
     * Runs after any started activity returns, whatever the request or result code. It reloads
     * every loaded row in one request through the lastPage restore path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showLoading()
        lastPage = currentPage
        query()
    }
}
