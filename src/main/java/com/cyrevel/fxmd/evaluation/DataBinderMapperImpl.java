/* Data binding's mapper for this app (generated in a data-binding build; written by hand here, as
 * the checked-in bindings are): the seven binding layouts, by layout id and root tag, to their
 * checked-in *BindingImpl classes. */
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] BR_NAMES = {"_all", "itemBean"};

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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String rootTag = null;
        for (Map.Entry<String, Integer> entry : LAYOUT_IDS.entrySet()) {
            if (entry.getValue() == layoutId) {
                rootTag = entry.getKey();
            }
        }
        if (rootTag == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!rootTag.equals(tag)) {
            String layoutName = rootTag.substring("layout/".length(), rootTag.length() - "_0".length());
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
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
        } else {
            return new LayoutItemUserInfoBindingImpl(component, view);
        }
    }

    /** No binding layout here is a merge layout. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
