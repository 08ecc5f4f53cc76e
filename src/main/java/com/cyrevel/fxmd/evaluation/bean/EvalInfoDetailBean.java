/*
 * One evaluation record in a detail list: user name, date, avatar, sex and integer score. It has
 * getters only, so it is filled by reflection.
 */
package com.cyrevel.fxmd.evaluation.bean;

public class EvalInfoDetailBean {
    private String userName;
    private String evalDate;
    private String userLogo;
    private String userSex;
    private int evalScore;

    public String getUserName() {
        return userName;
    }

    public String getEvalDate() {
        return evalDate;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public int getEvalScore() {
        return evalScore;
    }
}
