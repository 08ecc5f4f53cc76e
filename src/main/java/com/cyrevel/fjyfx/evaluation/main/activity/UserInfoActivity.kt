/*
 * Shows a user's profile as a list of rows and lets the user change the avatar, sex, mobile and,
 * for teachers, the id number, then saves those changes. getExtra picks the bean, initView wires
 * the clicks, and showUserInfo builds the rows and records a snapshot string. Each edit changes an
 * ItemInfoBean in place, and checkChange compares the current state with the snapshot to show or
 * hide the save button. Saving first uploads a local avatar through QiNiuManger, then sends the
 * fields to the server, copies them back into userBean, broadcasts, stores the bean and finishes.
 */
package com.cyrevel.fjyfx.evaluation.main.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.GsonUtils
import com.lornevik.utils.ToastUtils
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.BaseActivity
import com.cyrevel.fxmd.evaluation.bean.ItemBean
import com.cyrevel.fxmd.evaluation.bean.ItemBeanInt
import com.cyrevel.fxmd.evaluation.bean.ItemInfoBean
import com.cyrevel.fxmd.evaluation.bean.UserBean
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog
import com.cyrevel.fxmd.evaluation.dialog.EnsureDialog
import com.cyrevel.fxmd.evaluation.dialog.InputDialog
import com.cyrevel.fxmd.evaluation.http.BaseCallback
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew
import com.cyrevel.fxmd.evaluation.manager.MediaManger
import com.cyrevel.fxmd.evaluation.manager.QiNiuManger
import com.cyrevel.fxmd.evaluation.utils.BroadCastUtils
import com.cyrevel.fxmd.evaluation.utils.ShareUtils
import kotlinx.android.synthetic.main.activity_user_info.*
import retrofit2.Call

class UserInfoActivity : BaseActivity(), DataBindingAdapter.OnItemClickListener<ItemInfoBean>,
    View.OnClickListener, MediaManger.OnGetMediaResListener {

    /**
     * Created lazily on the first avatar pick; onActivityResult uses a null-safe call, so results
     * that arrive before it exists are dropped.
     */
    private var mediaManager : MediaManger? = null
    /**
     * Set in showUserInfo from userType; it decides whether the ID_NUM row exists and whether an
     * id number is sent on save.
     */
    private var isTeacher = false
    /**
     * Non-null only when the intent carried "user_bean"; initView then takes the queryStudentInfo
     * path instead of showUserInfo.
     */
    private var studentBean: UserBean? = null
    private lateinit var userBean:UserBean
    private lateinit var dataBindingAdapter: DataBindingAdapter<ItemInfoBean>
    /**
     * The adapter is given this same list, so row edits made through the adapter are what
     * getInfoBean finds and what gets saved.
     */
    private lateinit var userInfoList : ArrayList<ItemInfoBean>
    companion object{
        val USER_CODE = "userCode"
        val USER_NAME = "userName"
        val USER_SEX = "userSex"
        val ID_NUM = "idno"
        val MOBILE = "mobile"
    }

    /**
     * Snapshot of the avatar path concatenated with the rows' JSON at first display; a null avatar
     * yields a string starting with "null".
     */
    private var userInfoOri: String? = null

    private var userInfoCall: Call<BaseResponseNew<UserBean>>? = null

    /**
     * Only the first returned path is used; a null or empty list leaves the avatar and the save
     * button untouched.
     */
    override fun onGetRes(type: Int, paths: ArrayList<String>?) {
        if(paths != null && paths.size > 0){
            userHead = paths[0]
            // An empty path shows the bean's default icon instead of loading nothing.
            if(userHead.isNullOrEmpty()){
                Glide.with(this).load(userBean.iconRes)
                        .transform(BitmapCircleTransformation())
                        .into(ivHead)
            }else{
                Glide.with(this).load(userHead).error(userBean.iconRes)
                        .transform(BitmapCircleTransformation())
                        .into(ivHead)
            }
            // A new path alters the compared string, so the save button appears.
            checkChange()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets MediaManger turn the picker result into an onGetRes callback.
        mediaManager?.onActivityResult(this,requestCode,resultCode,data)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                checkChangeAndFinish()
            }
            R.id.tv_menu -> {
               updateUserInfo()
            }
            R.id.ivHead ->{
                // Option code "photo" requests code 10002 and "image" requests 10001, each for one
                // item.
                val bottomSelectDialog = BottomSelectDialog(this, arrayListOf<ItemBeanInt>(ItemBean("相机拍照","photo"),ItemBean("相册选择","image")),object: BottomSelectDialog.OnItemClickListener{
                    override fun onBottomMenuItemClick(itemBeanInt: ItemBeanInt) {
                        // The manager is built once and registered with this activity, then reused
                        // for later picks.
                        if(mediaManager == null){
                            mediaManager = MediaManger.newInstance()
                            mediaManager?.setOnGetMediaResListener(this@UserInfoActivity)
                        }
                        if(itemBeanInt.code == "photo"){
                            mediaManager?.getMediaRes(this@UserInfoActivity,MediaManger.MEDIA_TYPE_PHOTO,1,true)
                        }else if(itemBeanInt.code == "image"){
                            mediaManager?.getMediaRes(this@UserInfoActivity,MediaManger.MEDIA_TYPE_IMAGE,1,true)
                        }
                    }
                })
                bottomSelectDialog.setTitle("图片选择方式")
                bottomSelectDialog.setCancelButtonShow(true)
                bottomSelectDialog.show()
            }
        }
    }

    private fun checkChangeAndFinish() {
        if(checkChange()){
            // The positive button saves, and the activity finishes only after the server succeeds;
            // any other button finishes and discards the edits. The dialog is dismissed either
            // way.
            val ensureDialog = EnsureDialog(this, "提示", "个人信息已经修改,是否需要保存?", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        updateUserInfo()
                    } else {
                        finish()
                    }
                    dialog?.dismiss()
                }
            })
            ensureDialog.btNegative.text = "退出"
            ensureDialog.btPositive.text = "保存"
            ensureDialog.show()
        }else{
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        getExtra();
        initView();
    }

    private fun getExtra() {
        // Without the extra, getUser_Bean must return a user, because the !! throws on null.
        val studentData = intent.getSerializableExtra("user_bean")
        if (studentData != null) {
            studentBean = studentData as UserBean
            // Both fields refer to the same object, so a successful save mutates the bean that was
            // passed in.
            userBean = studentBean as UserBean
        } else {
            userBean = getUser_Bean()!!
        }

    }

    private fun initView() {
        action_bar_title.text = "个人信息"
        tv_menu.text = "保存"
        tv_menu.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        ivHead.setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // A student bean changes the title and skips showUserInfo, so the rows, the snapshot and
        // the adapter are not built on this path.
        if (studentBean != null) {
            action_bar_title.text = "学生信息"
            queryStudentInfo()
        } else
            showUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling pending calls keeps their callbacks from touching views after destroy.
        userInfoCall?.cancel()
        updateUserInfoCall?.cancel()
    }

    private fun queryStudentInfo() {

    }

    /**
     * Holds either a remote URL or a local file path from the picker; the "http" prefix decides
     * whether an upload is needed.
     */
    var userHead: String? = null
    private fun showUserInfo() {
        isTeacher = "teacher" == userBean.userType//教师
        userHead = userBean.userLogo
        Glide.with(this).load(userHead).transform(BitmapCircleTransformation()).error(userBean.iconRes).into(ivHead)
        val userInfoItems = getUserInfoItems(userBean)
        // Taken after the rows are built and before any edit, so checkChange compares against the
        // first display.
        userInfoOri = userHead + GsonUtils.objectToJson(userInfoItems)
        dataBindingAdapter = DataBindingAdapter(this, R.layout.layout_item_user_info, userInfoItems)
        dataBindingAdapter.onItemClickListener = this
        recyclerView.adapter = dataBindingAdapter
    }

    private fun getInfoBean(itemCode:String): ItemInfoBean? {
        for(bean in userInfoList){
            if(bean.itemCode.equals(itemCode)){
                return bean
            }
        }
        return null
    }

    /**
     * Rebuilds userInfoList on every call. The 5dp spacing becomes 10 px at density 2.0 and goes
     * to the account row and to the first row of the editable group: the id-number row for
     * teachers, and otherwise the mobile row.
     */
    fun getUserInfoItems(userBean: UserBean): ArrayList<ItemInfoBean>? {
        val density = resources.displayMetrics.density
        val px = (5 * density).toInt() //5dp
        userInfoList = arrayListOf()
        userInfoList.add(ItemInfoBean(USER_CODE, "账号", userBean.userCode, "请输入账号", px, false, true))
        userInfoList.add(ItemInfoBean(USER_NAME, "姓名", userBean.userName, "未设置", 0, false, true))
        userInfoList.add(ItemInfoBean(USER_SEX, "性别", userBean.userSex, "请选择性别", 0, true, false))
        if (isTeacher)
            userInfoList.add(ItemInfoBean(ID_NUM, "师训号", userBean.idno, "请输入师训号", px, true, true))

        val mobileInfoBean = ItemInfoBean(MOBILE, "手机号", userBean.mobile, "请输入手机号", if (isTeacher) 0 else px, true, false)
        userInfoList.add(mobileInfoBean)
        return userInfoList
    }

    private var updateUserInfoCall: Call<BaseResponseNew<Any>>? = null

    private fun updateUserInfo() {
        // A non-empty path without the "http" prefix is treated as local and uploaded first.
        if (userHead != null && userHead!!.length > 0 && !userHead!!.startsWith("http")) {
            showLoading()
            QiNiuManger.getInstance().uploadFile(userHead, object : QiNiuManger.UploadListener {
                override fun onUploadStart(filePath: String?) {
                }

                override fun onUploading(percent: Double) {
                    // The progress value is multiplied by 100 and truncated, so 0.425 shows 42.
                    showLoading("头像上传中(" + (percent * 100).toInt() + "%)...")
                }

                override fun onUploadError(filePath: String?, errMsg: String?) {
                    dismissLoading()
                    ToastUtils.show("头像上传失败,请重新尝试!")
                }

                // Storing the URL and calling again reaches the server branch whenever the URL
                // begins with "http".
                override fun onUploadSuccess(filePath: String?, key: String?, url: String?) {
                    userHead = url
                    updateUserInfo()
                }

            })
        } else {
            showLoading("更新用户信息中...")
            // Sends the id, avatar, sex, mobile, and the id number for teachers or an empty string
            // otherwise; the row lookups need userInfoList to be built by showUserInfo.
            updateUserInfoCall = RetrofitRequest.getInstance().normalRetrofit.updateUserInfo(userBean.id, userHead, getInfoBean(USER_SEX)?.content, if (isTeacher) getInfoBean(ID_NUM)!!.content else "", getInfoBean(MOBILE)!!.content)
            updateUserInfoCall?.enqueue(object : BaseCallback<BaseResponseNew<Any>>() {
                override fun onSuccess(t: BaseResponseNew<Any>) {
                    // Fields are copied into userBean only after the server accepts them, then the
                    // broadcast, the stored bean and finish follow.
                    userBean.userLogo = userHead
                    userBean.userSex = getInfoBean(USER_SEX)!!.content
                    if (isTeacher)
                        userBean.idno = getInfoBean(ID_NUM)!!.content
                    userBean.mobile = getInfoBean(MOBILE)!!.content
                    this@UserInfoActivity.sendBroadcast(Intent(BroadCastUtils.UPDATE_USER_INFO))
                    ShareUtils.saveUserBean(userBean)
                    ToastUtils.show("个人信息更新成功")
                    dismissLoading()
                    finish()
                }

                override fun onFailed(code: Int, message: String) {
                    // On failure only the loading view closes; the edits stay in the rows, so
                    // saving again retries.
                    dismissLoading()
                }

            })
        }
    }

    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
        val itemCode = itemBean.itemCode
        // Sex opens a picker, mobile takes up to 11 numeric characters, and the id number takes up
        // to 18 text characters; the account and name rows do nothing.
        if (itemCode.equals(USER_SEX))
            showSexSelectDialog()
        else if (itemCode.equals(USER_CODE))
        else if (itemCode.equals(USER_NAME))
        else if (itemCode.equals(MOBILE))
            showInputDialog(itemBean, 11, InputType.TYPE_CLASS_NUMBER,position)
        else if (itemCode.equals(ID_NUM))
            showInputDialog(itemBean, 18, InputType.TYPE_CLASS_TEXT,position)
    }

    private fun showSexSelectDialog() {
        val bottomSelectDialog = BottomSelectDialog(this, arrayListOf<ItemBeanInt>(ItemBean("男", "女"), ItemBean("女", "男")), object : BottomSelectDialog.OnItemClickListener {
            override fun onBottomMenuItemClick(itemBeanInt: ItemBeanInt) {
                // The row content becomes the title of the chosen item.
                getInfoBean(USER_SEX)!!.content = itemBeanInt.getItemTitle()
                // Index 2 is the sex row, which is third in getUserInfoItems for both roles.
                dataBindingAdapter.notifyItemChanged(2)
                this@UserInfoActivity.checkChange()
            }
        })
        bottomSelectDialog.show()
    }

    private fun showInputDialog(itemBean: ItemInfoBean, limit: Int, textType: Int,position:Int) {
        val codeInputDialog = InputDialog(this, itemBean.hint, object : InputDialog.OnInputListener {
            override fun onInput(inputDialog: InputDialog, content: String) {
                // The bean is edited in place, so the adapter list and the later JSON comparison
                // see the new value.
                itemBean.content = content
                dataBindingAdapter.notifyItemChanged(position)
                this@UserInfoActivity.checkChange()
            }

        })
        codeInputDialog.setLimit(limit)
        codeInputDialog.setText(itemBean.content)
        // Passing -1 keeps the dialog's own input type; the current callers always pass a real
        // type.
        if (textType != -1) {
            codeInputDialog.setInputType(textType)
        }
        codeInputDialog.show()
    }

    private fun checkChange() : Boolean{
        // Rebuilds the snapshot string from the current state; reverting an edit to its original
        // text makes the strings equal again and hides the save button. The result tells
        // checkChangeAndFinish whether to prompt.
        if(userHead + GsonUtils.objectToJson(dataBindingAdapter.dataList) == userInfoOri){
            tv_menu.visibility = View.GONE
            return false
        }else{
            tv_menu.visibility = View.VISIBLE
            return true
        }
    }
}
