/*
 * Pairs a display title with a code string; ItemBean implements it.
 */
package com.cyrevel.fxmd.evaluation.bean;

public interface ItemBeanInt {
    String getItemTitle();

    String getCode();
}
