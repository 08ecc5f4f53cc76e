/*
 * Title row for a class list shown through DataBindingAdapter; it holds an id and a title and
 * names item_class_list_title as its item layout.
 */
package com.cyrevel.fxmd.evaluation.bean;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;
import com.cyrevel.fxmd.evaluation.R;

public class ClassListTitleBean implements DataBindingAdapter.ItemLayResBeanInt {
    private int id;
    private String title;

    public ClassListTitleBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemLayRes() {
        return R.layout.item_class_list_title;
    }
}
