/*
 * Title-and-code pair with an optional int icon, usable wherever either of the two ItemBeanInt
 * interfaces is expected.
 */
package com.cyrevel.fxmd.evaluation.bean;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

public class ItemBean implements ItemBeanInt, DataBindingAdapter.ItemBeanInt {
	private String itemTitle;
	private String code;
	private int icon;

	/**
	 * Leaves icon at 0 when no icon is given.
	 */
	public ItemBean(String itemTitle, String code) {
		this.itemTitle = itemTitle;
		this.code = code;
	}

	public ItemBean(String itemTitle, String code, int icon) {
		this.itemTitle = itemTitle;
		this.code = code;
		this.icon = icon;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	@Override
	public String getItemTitle() {
		return itemTitle;
	}

	@Override
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
