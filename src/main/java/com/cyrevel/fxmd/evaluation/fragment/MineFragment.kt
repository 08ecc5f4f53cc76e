/*
 * Builds the profile screen: once its view exists it fills a header with the user's name, avatar
 * and id line, and builds a menu list whose entries depend on menu checks on user_Bean. Taps on
 * menu items are routed to activities by item code. A broadcast receiver is registered on the host
 * activity in onAttach and unregistered in onDetach; it re-runs showUserInfo when the user-info
 * update action arrives, so the header refreshes without rebuilding the list. In test builds a
 * label shows the version and current base URL, and lets the tester switch or edit
 * RetrofitConfig.BaseUrl.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lornevik.glide.transformation.BitmapCircleTransformation
import com.lornevik.utils.DataTransUtils
import com.lornevik.utils.ToastUtils
import com.lornevik.utils.ToolBarUtils
import com.lornevik.utils.VersionUtils
import com.cyrevel.fjyfx.evaluation.main.activity.SettingActivity
import com.cyrevel.fjyfx.evaluation.main.activity.UserInfoActivity
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.BaseActivity
import com.cyrevel.fxmd.evaluation.activity.exchange.ExChangeActivity
import com.cyrevel.fxmd.evaluation.activity.remark.MineRemarkActivity
import com.cyrevel.fxmd.evaluation.bean.ItemInfoBean
import com.cyrevel.fxmd.evaluation.dialog.InputDialog
import com.cyrevel.fxmd.evaluation.http.RetrofitConfig
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest
import com.cyrevel.fxmd.evaluation.utils.PackageUtils
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment(), DataBindingAdapter.OnItemClickListener<ItemInfoBean> {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView=inflater.inflate(R.layout.fragment_mine,container,false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here rather than in onCreateView because the synthetic view references it
        // uses look views up in the fragment's view, which exists only after onCreateView returns.
        initView()
    }

    private fun initView() {
        ivBanner.setOnClickListener {
            activity?.apply {
                startActivity(Intent(context,ExChangeActivity::class.java))
            }
        }
        showUserInfo()
        (rel_content.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = ToolBarUtils.statusBarHeight
        }
        recyclerView.layoutManager=LinearLayoutManager(context)
        // The list is built only while a context exists. "my_eva" always comes first and "setting"
        // always comes last; the last constructor flag is false only for "setting". Example: if
        // the exchange check fails and the photo check passes, the rows are my_eva, photo,
        // setting, and the banner is hidden.
        context?.apply {
            val lis = ArrayList<ItemInfoBean>()
            lis.add(ItemInfoBean("my_eva",R.mipmap.icon_mine_my_eva,"我的评价",0,true))
            // When this check fails, the banner is hidden as well, so both ways into
            // ExChangeActivity are removed together.
            if(user_Bean.containsMenu("my","exchange_center")[1]){
                lis.add(ItemInfoBean("exchange",R.mipmap.icon_mine_exchange,"兑换中心",0,true))
            }else{
                ivBanner.visibility=View.GONE
            }
            if(user_Bean.containsMenu("my","collect_photos")[1]){
                lis.add(ItemInfoBean("photo",R.mipmap.icon_mine_student_photo,"学生照片采集",0,true))
            }
            lis.add(ItemInfoBean("setting",R.mipmap.icon_mine_setting,"设置",0,false))

            // Every row gets the rounded click background and a fixed height of 55 converted
            // through DataTransUtils.getPX. The params are reassigned so the view requests a new
            // layout with that height.
            val adapter=object : DataBindingAdapter<ItemInfoBean>(this,R.layout.layout_item_user_info,lis){
                override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
                    super.onBindViewHolder(viewHolder, pos)
                    viewHolder.itemView.setBackgroundResource(R.drawable.click_style_round_5dp)
                    viewHolder.itemView.layoutParams.apply {
                        height=DataTransUtils.getPX(55)
                    }.also {
                        viewHolder.itemView.layoutParams=it
                    }
                }
            }
            adapter.onItemClickListener=this@MineFragment
            recyclerView.adapter=adapter
        }

        rel_info.setOnClickListener {
            (activity as BaseActivity).startActivity(
                Intent(
                    activity,
                    UserInfoActivity::class.java
                )
            )
        }

        showTestText()
    }

    override fun onItemClick(itemView: View, position: Int, itemBean: ItemInfoBean) {
       // The codes here must match the itemCode strings set in initView. "photo" only shows a
       // toast, and a code that is not listed does nothing.
       when(itemBean.itemCode){
           "my_eva"->{
               activity?.apply {
                   startActivity(Intent(context,MineRemarkActivity::class.java))
               }
           }
           "setting"->{
               activity?.apply {
                   startActivity(Intent(context,SettingActivity::class.java))
               }
           }
           "exchange"->{
               activity?.apply {
                   startActivity(Intent(context,ExChangeActivity::class.java))
               }
           }
           "photo"->{
               ToastUtils.show("功能待开发")
           }
       }
    }

    // Test builds: tap toggles between the two base URLs, long press edits the second one
    fun showTestText(){
        // Nothing happens outside test builds. Each call rewrites the label and replaces both
        // listeners, which is why the handlers below call this method again after changing the
        // URL.
        if(PackageUtils.isTestRelease()){
            tvTest.text = "测试版本号:${VersionUtils.getVersion(activity)}\n${RetrofitConfig.BaseUrl}"
            tvTest.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // If the current URL is BaseUrl_1 it switches to BaseUrl_2; any other value,
                    // including an edited one, goes back to BaseUrl_1.
                    if(RetrofitConfig.BaseUrl.equals(RetrofitConfig.BaseUrl_1)){
                        RetrofitConfig.BaseUrl=RetrofitConfig.BaseUrl_2
                    }else{
                        RetrofitConfig.BaseUrl=RetrofitConfig.BaseUrl_1
                    }
                    // After the base URL changes, RetrofitRequest's normal Retrofit reference is
                    // cleared. The label is then redrawn to show the new URL.
                    RetrofitRequest.getInstance().setNormalRetrofitNull();
                    showTestText();
                }
            })
            tvTest.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // The dialog opens prefilled with BaseUrl_2, and the entered text becomes both
                    // BaseUrl_2 and the current BaseUrl. Returning true consumes the long press,
                    // so the click toggle does not also fire.
                    InputDialog(context!!,"提示",object :InputDialog.OnInputListener{
                        override fun onInput(dialog: InputDialog?, content: String?) {
                            RetrofitConfig.BaseUrl_2=content;
                            RetrofitConfig.BaseUrl=content;
                            RetrofitRequest.getInstance().setNormalRetrofitNull();
                            showTestText();
                        }

                    }).apply {
                        setText(RetrofitConfig.BaseUrl_2)
                    }.show();
                    return true;
                }
            })
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters the same receiver object that onAttach registered on the host activity; the
        // attach and detach steps must stay paired.
        activity?.apply {
            unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            val filter = IntentFilter()
            // This action string must match the one checked again in onReceive.
            filter.addAction("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_USER_INFO")
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent == null) return
                    val action = intent.action
                    if ("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_USER_INFO".equals(action)) {
                        showUserInfo()
                    }
                }
            }
            registerReceiver(broadcastReceiver, filter)


        }
    }

    // Assigned only inside onAttach; reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var broadcastReceiver: BroadcastReceiver

    private fun showUserInfo() {
        // Skips everything when the fragment has no activity, because the receiver can call this
        // method at any time.
        if (activity != null) {
            var userBean = user_Bean;
            tvUserName.text = userBean.userName;
            // With no logo, the avatar is the bundled iconRes. Otherwise the logo URL is loaded
            // and iconRes is used if that load fails. Both paths crop the image to a circle.
            if (userBean.userLogo.isNullOrEmpty()) {
                Glide
                    .with(this@MineFragment)
                    .load(userBean.iconRes)
                    .transform(BitmapCircleTransformation())
                    .into(ivHead);
            } else {
                Glide
                    .with(this@MineFragment)
                    .load(userBean.userLogo)
                    .transform(BitmapCircleTransformation())
                    .error(userBean.iconRes)
                    .into(ivHead);
            }
            // The id line is shown only when userType is "teacher", with placeholder text if idno
            // is empty. For every other user type it is hidden and cleared, so stale text from an
            // earlier refresh does not remain.
            if ("teacher".equals(userBean.userType)) {
                tvIdNo.text = "师训号: " + if (user_Bean.idno.isEmpty()) "未设置" else user_Bean.idno;
                tvIdNo.visibility = View.VISIBLE
            } else {
                tvIdNo.visibility = View.GONE
                tvIdNo.text = ""

            }
        }

    }

    companion object {
        /**
         * Returns the screen typed as BaseFragment for callers that hold fragments by that type.
         */
        fun newInstance(): BaseFragment {
            return MineFragment()
        }
    }
}
