/*
 * Result callbacks for class data: student list, teacher list and class details each have a
 * success method and a separate error method.
 */
package com.cyrevel.fxmd.evaluation.view;

import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;

import java.util.List;

public interface IClassListModel {
    void onGetStudentList(List<UserBean> students);
    void onGetTeacherList(List<UserBean> teachers);
    void onGetClassBean(ClassBean classBean);
    void getStudentListError();
    void getTeacherListError();
    void getClassInfoError();
}
