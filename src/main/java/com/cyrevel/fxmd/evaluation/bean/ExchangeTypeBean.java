/*
 * Prize category dictionary entry; as an ItemBeanInt it shows dicName as its title and dicCode as
 * its code in pickers such as BottomSelectDialog.
 */
package com.cyrevel.fxmd.evaluation.bean;

/**
 * 奖品分类（字典）
 */
public class ExchangeTypeBean implements ItemBeanInt {
    private String dicName;
    private String dicCode;

    public String getDicName() {
        return dicName;
    }

    public String getDicCode() {
        return dicCode;
    }

    @Override
    public String getItemTitle() {
        return dicName;
    }

    @Override
    public String getCode() {
        return dicCode;
    }
}
