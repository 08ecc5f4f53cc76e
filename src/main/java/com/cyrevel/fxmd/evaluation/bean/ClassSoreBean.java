/*
 * A class's students as UserBeans; it has only a getter, so it is filled by reflection.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.util.ArrayList;

/**
 * 班级学生本学期得分
 */
public class ClassSoreBean {
    private ArrayList<UserBean> studentList;

    public ArrayList<UserBean> getStudentList() {
        return studentList;
    }
}
