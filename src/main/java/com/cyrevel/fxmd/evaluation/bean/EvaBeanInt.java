/*
 * Declares getters for an icon, icon resource, title, two flags, score and color.
 */
package com.cyrevel.fxmd.evaluation.bean;

public interface EvaBeanInt {
    String getIcon();

    int getIconRes();

    String getTitle();

    boolean isPraise();

    boolean isAddEvaOption();

    int getScore();

    int getColor();
}
