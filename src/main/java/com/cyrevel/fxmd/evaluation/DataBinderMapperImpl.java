/* Data binding's mapper for this app (generated in a data-binding build; written by hand here, as
 * the checked-in bindings are), the one DataBindingUtil asks: the seven binding layouts, by layout
 * id and root tag, to their checked-in *BindingImpl classes. */
package com.cyrevel.fxmd.evaluation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.fxmd.evaluation.databinding.ItemClassListBindingImpl;
import com.cyrevel.fxmd.evaluation.databinding.ItemClassListTitleBindingImpl;
import com.cyrevel.fxmd.evaluation.databinding.ItemExchangeBindingImpl;
import com.cyrevel.fxmd.evaluation.databinding.ItemExchangeOrderBindingImpl;
import com.cyrevel.fxmd.evaluation.databinding.ItemExchangeToolBindingImpl;
import com.cyrevel.fxmd.evaluation.databinding.ItemOptionMenuBindingImpl;
import com.cyrevel.fxmd.evaluation.databinding.LayoutItemUserInfoBindingImpl;

import java.util.HashMap;
import java.util.Map;

public class DataBinderMapperImpl extends DataBinderMapper {
    /** Root tag "layout/<name>_0" to layout id. */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        LAYOUT_IDS.put("layout/item_class_list_0", R.layout.item_class_list);
        LAYOUT_IDS.put("layout/item_class_list_title_0", R.layout.item_class_list_title);
        LAYOUT_IDS.put("layout/item_exchange_0", R.layout.item_exchange);
        LAYOUT_IDS.put("layout/item_exchange_order_0", R.layout.item_exchange_order);
        LAYOUT_IDS.put("layout/item_exchange_tool_0", R.layout.item_exchange_tool);
        LAYOUT_IDS.put("layout/item_option_menu_0", R.layout.item_option_menu);
        LAYOUT_IDS.put("layout/layout_item_user_info_0", R.layout.layout_item_user_info);
    }

    /** The view is a root inflated from layoutId (by DataBindingUtil or the bindings' inflate). */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_class_list) {
            return new ItemClassListBindingImpl(component, view);
        } else if (layoutId == R.layout.item_class_list_title) {
            return new ItemClassListTitleBindingImpl(component, view);
        } else if (layoutId == R.layout.item_exchange) {
            return new ItemExchangeBindingImpl(component, view);
        } else if (layoutId == R.layout.item_exchange_order) {
            return new ItemExchangeOrderBindingImpl(component, view);
        } else if (layoutId == R.layout.item_exchange_tool) {
            return new ItemExchangeToolBindingImpl(component, view);
        } else if (layoutId == R.layout.item_option_menu) {
            return new ItemOptionMenuBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_item_user_info) {
            return new LayoutItemUserInfoBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
