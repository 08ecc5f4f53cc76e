/*
 * Runs a form screen that creates a new exchange prize or edits one passed in, then saves it
 * through a network call. A single exchangeBean holds the edited values, and itemDataBeans holds
 * the rows shown in the RecyclerView. Tapping a row opens either a picker dialog (unit, category,
 * grade, class) or a text InputDialog, and each one writes into both the bean and the row's
 * content. commit validates the fields in a fixed order and uploads a local picture first; the
 * upload callback calls commit again, which then posts saveCommodityInfo. Grade and class lists
 * are fetched once and cached, and their isSelect flags carry selections between dialog openings.
 */
package com.cyrevel.fxmd.evaluation.activity.exchange

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.BaseActivity
import com.cyrevel.fxmd.evaluation.bean.ClassBean
import com.cyrevel.fxmd.evaluation.bean.ExchangeBean
import com.cyrevel.fxmd.evaluation.bean.ExchangeTypeBean
import com.cyrevel.fxmd.evaluation.bean.GradeBean
import com.cyrevel.fxmd.evaluation.bean.ItemBean
import com.cyrevel.fxmd.evaluation.bean.ItemBeanInt
import com.cyrevel.fxmd.evaluation.bean.ItemInfoBean
import com.cyrevel.fxmd.evaluation.bean.SelectBeanInt
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectClassDialog
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog
import com.cyrevel.fxmd.evaluation.dialog.InputDialog
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew
import com.cyrevel.fxmd.evaluation.manager.MediaManger
import com.cyrevel.fxmd.evaluation.manager.QiNiuManger

/**
 * Handles row taps from the adapter and routes each tap by the row's itemCode string, so those
 * codes must match the ones used when the rows are built.
 */
class ExchangeAddActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ItemInfoBean> {

    /**
     * The one object the form edits and commit submits; an id of 0 means a new prize, and any
     * other value means an edit.
     */
    private lateinit var exchangeBean: ExchangeBean
    /**
     * Row models keyed by itemCode; dialogs find a row with DataTransUtils.getItemInfoBean and
     * change its content in place.
     */
    private lateinit var itemDataBeans: ArrayList<ItemInfoBean>
    private lateinit var mAdapter: DataBindingAdapter<ItemInfoBean>
    /**
     * A null value in these lists means not loaded yet; the query methods fill them on first use
     * and reuse them after that.
     */
    private var unitDataList: ArrayList<ItemBean>? = null
    private var typeDataList: ArrayList<ExchangeTypeBean>? = null
    /**
     * The ClassBean and GradeBean elements carry the isSelect flags that getSelectClass and
     * getSelectGrade read at commit time.
     */
    private var classList: ArrayList<ClassBean>? = null
    private var gradeBeanList: ArrayList<GradeBean>? = null
    private lateinit var mediaManger: MediaManger
    /**
     * Holds either a remote URL or a local path from the media picker; commit checks for the
     * "http" prefix to decide whether to upload first.
     */
    private var imgUrl: String? = null
    /**
     * Chooses between grade scope (true) and class scope (false) for both the row set and the
     * submitted scope value.
     */
    private var isManger = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_add)
        // getExtra must run before initView, because initView reads exchangeBean to fill the rows.
        getExtra()
        initView()
        initData()
    }

    private fun getExtra() {
        // Without a "data" extra, a fresh ExchangeBean is used, so the screen works in add mode.
        exchangeBean = intent.getParcelableExtra("data") ?: ExchangeBean()
        imgUrl = exchangeBean.imgUrl
    }

    private fun initData() {
        // Unit choices are a fixed local list; showUnit passes it to the picker, and commit sends
        // the chosen title, not the second field.
        unitDataList = arrayListOf(
            ItemBean("本", "ben"),
            ItemBean("个", "ge"),
            ItemBean("次", "ci"),
            ItemBean("天", "tian"),
            ItemBean("节", "jie"),
            ItemBean("盒", "he"),
            ItemBean("盆", "pen"),
            ItemBean("份", "fen")
        )

    }


    private fun initView() {
        // The third element of the returned array sets the role; when false, the screen shows the
        // class row instead of the grade row.
        isManger = getUser_Bean().containsMenu("my", "exchange_center", "create_for_all")[2]
        val px = DataTransUtils.getPX(5)
        // Collapses comma-separated names into one label; for example "A,B" shows the
        // multiple-grades text, while "A" shows as it is.
        val gradeName = if (TextUtils.isEmpty(exchangeBean.gradeName)) {
            ""
        } else if (exchangeBean.gradeName!!.contains(",")) {
            "多个年级"
        } else exchangeBean.gradeName
        val className = if (TextUtils.isEmpty(exchangeBean.classNames)) {
            ""
        } else if (exchangeBean.classNames!!.contains(",")) {
            "多个班级"
        } else exchangeBean.classNames

        itemDataBeans = ArrayList()
        itemDataBeans.add(
            ItemInfoBean(
                "classify",
                "奖品分类",
                exchangeBean.classifyName,
                "请选择奖品分类",
                0,
                true,
                true
            )
        )
        itemDataBeans.add(ItemInfoBean("title", "奖品名称", exchangeBean.title, "请输入奖品名称", 0, false, true))
        //totalNumber
        val totalNum = when {
            exchangeBean.totalNum != 0 -> {
                exchangeBean.totalNum.toString()
            }
            exchangeBean.id != 0 -> {
                "0"
            }
            else -> {
                ""
            }
        }
        itemDataBeans.add(
            ItemInfoBean(
                "totalNum",
                "奖品数量",
                totalNum,
                "请输入奖品数量",
                0,
                false,
                true
            )
        )
        itemDataBeans.add(ItemInfoBean("unit", "奖品单位", exchangeBean.unit, "请选择奖品单位", 0, true, false))
        // A price of 0 shows blank so the hint appears instead of a zero.
        val price = if (exchangeBean.price == 0) {
            ""
        } else exchangeBean.price.toString()
        itemDataBeans.add(ItemInfoBean("price", "明德币", price, "请输入明德币", px, false, false))
        // Exactly one of the grade or class rows is added, depending on the role.
        if (isManger)
            itemDataBeans.add(ItemInfoBean("gradeList", "年级", gradeName, "请选择年级", px, true, true))
        if (!isManger)
            itemDataBeans.add(ItemInfoBean("classCodes", "班级", className, "请选择班级", px, true, false))

        // The adapter shares the itemDataBeans list, so changing a row's content and then
        // notifying the adapter is enough to redraw it.
        mAdapter = DataBindingAdapter(this, R.layout.layout_item_user_info, itemDataBeans)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.onItemClickListener = this
        recyclerView.adapter = mAdapter

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_menu).setOnClickListener {
            commit()
        }
        findViewById<TextView>(R.id.action_bar_title).text = "添加"

        imgUrl = exchangeBean.imgUrl
        // In edit mode, shows the existing prize picture.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).into(findViewById(R.id.ivPrize))
        }

        mediaManger = MediaManger.newInstance()
        // The picker result replaces imgUrl with the first returned path; this path is local until
        // commit uploads it.
        mediaManger.setOnGetMediaResListener(object : MediaManger.OnGetMediaResListener {
            override fun onGetRes(code: Int, list: ArrayList<String>?) {
                imgUrl = list!![0]
                Glide.with(this@ExchangeAddActivity).load(imgUrl).into(findViewById(R.id.ivPrize))
            }
        })
        findViewById<ImageView>(R.id.ivPrize).setOnClickListener {
            // Results come back through onActivityResult, which hands them to mediaManger, which
            // in turn fires the listener above.
            mediaManger.getMediaRes(this, MediaManger.MEDIA_TYPE_IMAGE, 1, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result here is what makes the listener above receive picked media.
        mediaManger.onActivityResult(this, requestCode, resultCode, data)
    }


    /**
     * The checks run in order, and the first failure shows a toast and stops; the image comes
     * first because a local image leaves through uploadImg, which re-enters commit.
     */
    private fun commit() {
        if (imgUrl.isNullOrEmpty()) {
            ToastUtils.show("请添加奖品图片")
            return
        }

        // For example, a path like "/storage/x.jpg" starts the upload, and commit then runs again
        // once imgUrl holds the remote URL.
        if (!imgUrl!!.startsWith("http")) {
            uploadImg()
            return
        }

        if (exchangeBean.classify.isNullOrEmpty()) {
            ToastUtils.show("请选择奖品分类")
            return
        }

        if (exchangeBean.title.isNullOrEmpty()) {
            ToastUtils.show("请输入奖品名称")
            return
        }
        if (exchangeBean.totalNum <= 0) {
            ToastUtils.show("请输入奖品数量")
            return
        }
        if (exchangeBean.unit.isNullOrEmpty()) {
            ToastUtils.show("请输入奖品单位")
            return
        }
        if (exchangeBean.price < 0) {
            ToastUtils.show("请输入明德币")
            return
        }
        // An empty id is sent for a new prize.
        val id = if (exchangeBean.id == 0) "" else exchangeBean.id.toString()

        var gradeCodes = ""
        var classIds = ""
        // When nothing is ticked in this session, for example because the grade dialog was never
        // opened, the stored gradeList is kept, so editing keeps the original grades.
        if (isManger) {
            //管理员
            gradeCodes = if (getSelectGrade().size == 0)
                exchangeBean.gradeList ?: ""
            else
                DataTransUtils.getSelectGrade(getSelectGrade())
        }
        if (isManger && gradeCodes.isEmpty()) {
            ToastUtils.show("请选择年级")
            return
        }
        // As with grades, the stored classList is kept when nothing is ticked in this session.
        if (!isManger) {
            //老师
            classIds = if (getSelectClass().size == 0)
                exchangeBean.classList ?: ""
            else
                DataTransUtils.getSelectClassCodes(getSelectClass())
        }
        if (!isManger && classIds.isEmpty()) {
            ToastUtils.show("请选择班级")
            return
        }
        showLoading()
        // Sends the scope string "grade" or "class" together with both code strings; only the one
        // that fits the role is filled.
        getRetrofit().saveCommodityInfo(
            getUser_Bean().userId,
            id,
            exchangeBean.title, exchangeBean.price, exchangeBean.unit, exchangeBean.totalNum,
            exchangeBean.attachUrl, exchangeBean.classify,
            if (isManger) "grade" else "class", gradeCodes, classIds
        ).enqueue(object : BaseCallback<BaseResponseNew<*>>() {
            override fun onSuccess(t: BaseResponseNew<*>) {
                dismissLoading()
                // RESULT_OK tells the calling screen that a save happened.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailed(code: Int, message: String) {
                dismissLoading()
            }

        })
    }


    /**
     * Uploads the local image; the loading text is updated only from progress callbacks, and
     * dismissLoading runs on success and on error.
     */
    private fun uploadImg() {
        QiNiuManger.getInstance().uploadFile(imgUrl, object : QiNiuManger.UploadListener {
            override fun onUploadSuccess(
                filePath: String?,
                key: String?,
                url: String?
            ) {
                dismissLoading()
                // Stores the attachment as a JSON string with the remote url and type "image";
                // commit sends this as attachUrl.
                exchangeBean.attachUrl = "{\"text\":\"\",\"url\":\"$url\",\"type\":\"image\"}"
                // Replacing imgUrl with the remote url makes the next commit skip the upload and
                // go on to field validation.
                imgUrl = url
                commit()
            }

            override fun onUploadError(filePath: String?, errMsg: String?) {
                dismissLoading()
                ToastUtils.show(errMsg)
            }

            override fun onUploadStart(filePath: String?) {

            }

            override fun onUploading(percent: Double) {
                // percent is a fraction; for example, 0.42 shows as 42%.
                showLoading("图片上传中(${(100 * percent).toInt()}%)...")
            }

        })
    }


    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {

        // Picker rows return here; all other rows fall through to the free-text InputDialog.
        when (itemBean.itemCode) {
            "gradeList" -> {
                queryGrade()
                return
            }
            "classCodes" -> {
                queryClass()
                return
            }
            "unit" -> {
                showUnit()
                return
            }
            "classify" -> {
                queryExchangeType()
                return
            }
        }
        // The defaults apply to any text row; title gets 12, and the numeric rows get 5 with a
        // number keyboard.
        var limit = 9
        var inputType = -1
        when (itemBean.itemCode) {
            "title" -> {
                limit = 12
            }
            "price", "totalNum" -> {
                limit = 5
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        val inputDialog = InputDialog(
            this, "输入提示",
            object : InputDialog.OnInputListener {
                override fun onInput(inputDialog: InputDialog?, content: String?) {
                    when (itemBean.itemCode) {
                        "title" -> {
                            exchangeBean.title = content
                        }
                        "price" -> {
                            // Empty or non-numeric input becomes 0; for a count, 0 then fails the
                            // count check in commit.
                            exchangeBean.price = content?.toIntOrNull() ?: 0
                        }

                        "classCodes" -> {
                            exchangeBean.classList = content
                        }
                        "gradeList" -> {
                            exchangeBean.gradeList = content
                        }
                        "totalNum" -> {
                            exchangeBean.totalNum = content?.toIntOrNull() ?: 0
                        }
                        "unit" -> {
                            exchangeBean.unit = content
                        }

                    }
                    // The row shows the raw text typed, while the bean holds the parsed value.
                    itemBean.content = content
                    mAdapter.notifyItemChanged(position)
                }

            }
        )
        inputDialog.setHint(itemBean.hint)
        inputDialog.setText(itemBean.content)
        inputDialog.setLimit(limit)
        if (inputType != -1) {
            inputDialog.setInputType(inputType)
        }
        inputDialog.show()

    }

    private fun showUnit() {
        // The chosen unit's itemTitle goes into both the row label and exchangeBean.unit.
        val bottomSelectDialog = BottomSelectDialog(this, unitDataList as List<ItemBeanInt>, object : BottomSelectDialog.OnItemClickListener {
            override fun onBottomMenuItemClick(itemBeanInt: ItemBeanInt) {
                val itemBean = itemBeanInt as ItemBean
                val itemInfoBean = DataTransUtils.getItemInfoBean(itemDataBeans, "unit")
                itemInfoBean.content = itemBean.itemTitle
                exchangeBean.unit = itemBean.itemTitle
                mAdapter.notifyDataSetChanged()
            }
        })
        bottomSelectDialog.setCancelButtonShow(true)
        bottomSelectDialog.setTitle("请选择奖品单位")
        bottomSelectDialog.show()
    }

    private fun queryExchangeType() {
        // The fetch happens only while the cache is null; a failure leaves it null, so the next
        // tap tries again.
        if (typeDataList == null) {
            getRetrofit().getDictionaryList().enqueue(object : BaseCallback<BaseListResponseNew<ExchangeTypeBean>>(false) {
                override fun onSuccess(t: BaseListResponseNew<ExchangeTypeBean>) {
                    typeDataList = t.data
                    showExchangeType()
                }

                override fun onFailed(code: Int, message: String) {
                    ToastUtils.show("没有查询到奖品类型,请稍后再试")
                }

            })
        } else {
            showExchangeType()
        }
    }

    private fun showExchangeType() {
        val bottomSelectDialog = BottomSelectDialog(this, typeDataList as List<ItemBeanInt>, object : BottomSelectDialog.OnItemClickListener {
            override fun onBottomMenuItemClick(itemBeanInt: ItemBeanInt) {
                val exchangeTypeBean = itemBeanInt as ExchangeTypeBean
                val itemInfoBean = DataTransUtils.getItemInfoBean(itemDataBeans, "classify")
                itemInfoBean.content = exchangeTypeBean.dicName
                // The code is what gets submitted, and the name is kept for display.
                exchangeBean.classify = exchangeTypeBean.dicCode
                exchangeBean.classifyName = exchangeTypeBean.dicName
                mAdapter.notifyDataSetChanged()
            }
        })
        bottomSelectDialog.show()
    }


    private fun queryClass() {
        if (classList == null) {
            // Class groups come back per grade and are flattened into one classList.
            getRetrofit().getClassListByTeacher(getUser_Bean().userId, getUser_Bean().userType)
                .enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(false) {
                    override fun onSuccess(t: BaseListResponseNew<GradeBean>) {
                        val data = t.data
                        classList = ArrayList()
                        data?.forEach {
                            classList!!.addAll(it.classList)
                        }
                        if (classList!!.size > 0) {
                            if (!exchangeBean.classList.isNullOrEmpty())
                                for (classBean in classList!!) {
                                    // Both sides are wrapped in commas so codes match whole
                                    // entries; for example ",12," does not match ",1,".
                                    if (("," + exchangeBean.classList + ",").contains("," + classBean.classCode + ",")) {
                                        classBean.isSelect = true
                                    }
                                }
                            showClass()
                        } else ToastUtils.show("没有查询到班级数据")
                    }

                    override fun onFailed(code: Int, message: String) {
                        ToastUtils.show("没有查询到班级数据")
                    }

                })
        } else {
            showClass()
        }
    }

    private fun showClass() {
        val arrayList = ArrayList<SelectBeanInt>()
        // The dialog gets a new list that holds the same ClassBean objects, so a change to their
        // isSelect flags is visible in classList.
        arrayList.addAll(classList!!)
        val bottomSelectClassDialog =
            BottomSelectClassDialog(this, arrayList, object : BottomSelectClassDialog.OnEnsureClickListener {
                override fun onSureClick(classBeanList: MutableList<SelectBeanInt>?) {
                    // The handler ignores its argument and rereads the selection from classList.
                    val selectClass = getSelectClass()
                    val itemInfoBean = DataTransUtils.getItemInfoBean(itemDataBeans, "classCodes")
                    itemInfoBean.content = when {
                        // One pick shows its full name, none shows the prompt again, and two or
                        // more show the multiple-classes label.
                        selectClass.size == 1 -> selectClass[0].classAllName
                        selectClass.size == 0 -> "请选择班级"
                        else -> "多个班级"
                    }
                    mAdapter.notifyDataSetChanged()
                }

            })
        bottomSelectClassDialog.setMoreSelect(true)
        bottomSelectClassDialog.show()
    }


    private fun queryGrade() {
        if (gradeBeanList == null) {
            getRetrofit().getGradeList(null).enqueue(object : BaseCallback<BaseListResponseNew<GradeBean>>(false) {
                override fun onSuccess(t: BaseListResponseNew<GradeBean>) {
                    gradeBeanList = t.data
                    // Pre-ticks grades whose grade code appears in the stored comma list, with the
                    // same whole-entry matching as for classes.
                    if (!exchangeBean.gradeList.isNullOrEmpty() && gradeBeanList != null)
                        for (gradeBean in gradeBeanList!!) {
                            if (("," + exchangeBean.gradeList + ",").contains("," + gradeBean.grade + ",")) {
                                gradeBean.isSelect = true
                            }
                        }
                    showGradeList()
                }

                override fun onFailed(code: Int, message: String) {
                    ToastUtils.show("没有查询到年级数据,请稍候再试")
                }

            })
        } else showGradeList()
    }

    private fun showGradeList() {
        // Does nothing while the grade list is still null.
        if (gradeBeanList != null) {
            val bottomSelectClassDialog = BottomSelectClassDialog(
                this,
                ArrayList<SelectBeanInt>().apply { addAll(gradeBeanList!!) },
                object : BottomSelectClassDialog.OnEnsureClickListener {
                    override fun onSureClick(classBeanList: MutableList<SelectBeanInt>?) {
                        val selectGrade = getSelectGrade()
                        val itemInfoBean = DataTransUtils.getItemInfoBean(itemDataBeans, "gradeList")
                        itemInfoBean.content = when {
                            selectGrade.size == 1 -> selectGrade[0].gradeName
                            selectGrade.size == 0 -> "请选择年级"
                            else -> "多个年级"
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                })
            // Multiple selection is allowed only in manager mode.
            bottomSelectClassDialog.setMoreSelect(isManger)
            bottomSelectClassDialog.show()
        }
    }

    /**
     * Returns a new list with only the ticked classes; it is empty when classList was never
     * loaded.
     */
    private fun getSelectClass(): ArrayList<ClassBean> {
        val arrayList = ArrayList<ClassBean>()
        classList?.forEach {
            if (it.isSelect) arrayList.add(it)
        }
        return arrayList
    }

    /**
     * Returns the ticked grades; an empty result makes commit fall back to the stored gradeList.
     */
    private fun getSelectGrade(): ArrayList<GradeBean> {
        val arrayList = ArrayList<GradeBean>()
        gradeBeanList?.forEach {
            if (it.isSelect) arrayList.add(it)
        }
        return arrayList
    }

}
