/*
 * Request body naming a grade, a class code and that class's students, each by id and name. It has
 * setters and constructors but no getters, so its fields are read by reflection.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.util.List;

public class PostStudentBean {

    private int grade;
    private String classCode;
    private List<StudentListBean> studentList;

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * One student entry, fixed at construction.
     */
    public static class StudentListBean {

        private String studentId;
        private String studentName;

        public StudentListBean(String studentId, String studentName) {
            this.studentId = studentId;
            this.studentName = studentName;
        }
    }
}
