/*
 * Pairs two evaluation counts with a list of students. Nothing keeps the counts in step with the
 * list's size, so each value holds whatever was last set.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.util.List;

public class RemarkStudentListBean {

    /**
     * 未评估人数
     */
    private int noMarkNum;
    /**
     * 已评估人数
     */
    private int markedNum;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<StudentInfoBean> studentList;

    public int getNoMarkNum() {
        return noMarkNum;
    }

    public void setNoMarkNum(int noMarkNum) {
        this.noMarkNum = noMarkNum;
    }

    public int getMarkedNum() {
        return markedNum;
    }

    public void setMarkedNum(int markedNum) {
        this.markedNum = markedNum;
    }

    public List<StudentInfoBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentInfoBean> studentList) {
        this.studentList = studentList;
    }
}
