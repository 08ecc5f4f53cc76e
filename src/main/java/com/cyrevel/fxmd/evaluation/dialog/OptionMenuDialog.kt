package com.cyrevel.fxmd.evaluation.dialog

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter

/**
 * 选项菜单：菜单项 OptionMenuBean(item_option_menu / UtilAdapter 显示)
 */
class OptionMenuDialog {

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
