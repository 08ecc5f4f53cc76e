/*
 * Same shape as EvalInfoDetailBean, but it carries the teacher's name instead of the user's.
 * Getters only, so reflection fills it.
 */
package com.cyrevel.fxmd.evaluation.bean;

public class EvalInfoStudentDetailBean {
    private String teacherName;
    private String evalDate;
    private String userLogo;
    private String userSex;
    private int evalScore;

    public String getTeacherName() {
        return teacherName;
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
