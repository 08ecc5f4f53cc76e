/*
 * Selection callback giving the previous object, the newly selected object and a position.
 */
package com.cyrevel.fxmd.evaluation.interfance;

public interface OnItemSelectListener {
    void onItemSelect(Object oldBean, Object newBean, int pos);
}
