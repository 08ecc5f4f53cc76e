package com.cyrevel.fxmd.evaluation.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter
import com.cyrevel.fxmd.evaluation.R

/**
 * 选项菜单弹窗：列表显示 OptionMenuBean(item_option_menu)，点击后关闭并回调选中项
 */
class OptionMenuDialog(
    context: Context,
    menuList: ArrayList<OptionMenuBean>,
    private val onMenuSelectListener: OnMenuSelectListener?
) : BaseDialog(context, R.layout.dialog_option_menu) {

    init {
        val recyclerView: RecyclerView = findViewById(R.id.rcv_option_menu)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = DataBindingAdapter(context, R.layout.item_option_menu, menuList)
        adapter.onItemClickListener = object : DataBindingAdapter.OnItemClickListener<OptionMenuBean> {
            override fun onItemClick(itemView: View, position: Int, itemBean: OptionMenuBean) {
                dismiss()
                onMenuSelectListener?.onMenuSelect(position, itemBean)
            }
        }
        recyclerView.adapter = adapter
    }

    interface OnMenuSelectListener {
        fun onMenuSelect(position: Int, menuBean: OptionMenuBean)
    }

    companion object {
        /**
         * @param icon      图标资源 id，为空或 0 不显示
         * @param newAction 是否显示分割线
         */
        class OptionMenuBean(
            val text: String?,
            val icon: Int? = null,
            val iconUrl: String? = null,
            val newAction: Boolean = false
        ) : DataBindingAdapter.ItemBeanInt
    }
}
