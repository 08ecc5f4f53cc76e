/*
 * Carries one evaluation record for a list that uses more than one row layout. Fields are read
 * through getters only, and getItemType picks the layout from whether evalContent holds text.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的评价记录：有评语内容的是评语评价（itemType 2），其余是打分记录（itemType 1）
 */
public class RemarkResultDailyBean implements MultiItemEntity {
    private int evalScore;
    private String userLogo;
    private String userSex;
    private String classIcon;
    private String studentName;
    private String gradeName;
    private String className;
    private String evalTitle;
    private String evalDate;
    private String taskFrequency;
    private String disciplineName;
    private String evalContent;

    public int getEvalScore() {
        return evalScore;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public String getEvalDate() {
        return evalDate;
    }

    public String getTaskFrequency() {
        return taskFrequency;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public String getEvalContent() {
        return evalContent;
    }

    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats null and "" alike, so a record with no content or an empty
        // string gets type 1, while any non-empty text, even a single space, gets type 2.
        return TextUtils.isEmpty(evalContent) ? 1 : 2;
    }
}
