/*
 * Extends ItemBeanInt with a readable and writable selected flag.
 */
package com.cyrevel.fxmd.evaluation.bean;

public interface SelectBeanInt extends ItemBeanInt {

    boolean isSelect();

    void setSelect(boolean select);
}
