/*
 * Serializable contract for entries exposing title, content, class and discipline data, interest
 * flags, a user count and a nested IMainBean.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.io.Serializable;

public interface IMainBean extends Serializable {
    long serialVersionUID = 20180425172442123L;

    int getUserCount();

    String getTitle();

    boolean isText();

    public boolean isIsInterest();

    String getContent();

    int getClassId();

    String getDisciplineName();

    String getClassName();

    String getDisciplineCode();

    public int getTitleLevel();

    /**
     * Interface fields are implicitly public static final, so this constant is always false and is
     * separate from the method of the same name.
     */
    boolean isIsAddInterest = false;

    boolean isIsAddInterest();

    IMainBean getObject();

    String getClassCode();
}
