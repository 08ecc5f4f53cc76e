/*
 * Holds one row of a ranking list read from response data. Every field has only a getter and
 * nothing in the class assigns them, so an unfilled row reads null strings and an honorNum of 0.
 */
package com.cyrevel.fxmd.evaluation.bean;

/**
 * 榜单一行：学生（studentName 不为空）或班级
 */
public class RankShowStudentBean {
    private String studentName;
    private String gradeName;
    private String className;
    private String iconUrl;
    private String userLogo;
    private String userSex;
    private int honorNum;

    public String getStudentName() {
        return studentName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public int getHonorNum() {
        return honorNum;
    }
}
