/*
 * One row of layout_item_user_info, built by one of two constructors. Icon rows take an icon, and
 * both showIcon and showArrow are set to true. Title-and-content rows get no icon and take the
 * content, hint and showArrow from the caller. content is the only field with a setter, so a row's
 * value can change after the list is built.
 */
package com.cyrevel.fxmd.evaluation.bean;

import androidx.annotation.DrawableRes;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

/**
 * layout_item_user_info 一行：图标行（我的）或 标题 + 内容行（个人信息、奖品编辑）
 */
public class ItemInfoBean implements DataBindingAdapter.ItemBeanInt {
    private String itemCode;
    private int icon;
    private String title;
    private String content;
    private String hint;
    private int top;
    private boolean showIcon;
    private boolean showArrow;
    private boolean showBottomLine;

    public ItemInfoBean(String itemCode, @DrawableRes int icon, String title, int top, boolean showBottomLine) {
        this.itemCode = itemCode;
        this.icon = icon;
        this.title = title;
        this.top = top;
        this.showIcon = true;
        this.showArrow = true;
        this.showBottomLine = showBottomLine;
    }

    /**
     * In this form icon stays 0 and showIcon stays false, so only the title, content and hint
     * describe the row.
     */
    public ItemInfoBean(String itemCode, String title, String content, String hint, int top, boolean showArrow, boolean showBottomLine) {
        this.itemCode = itemCode;
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.top = top;
        this.showArrow = showArrow;
        this.showBottomLine = showBottomLine;
    }

    public String getItemCode() {
        return itemCode;
    }

    /**
     * The int fields are returned boxed as Integer, as is top in getTop.
     */
    public Integer getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public Integer getTop() {
        return top;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }
}
