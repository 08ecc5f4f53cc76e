/*
 * Holds the teacher, the discipline by code and name, and the comment text. It has setters but no
 * getters, so its fields can be read only through reflection, such as by a JSON serializer when it
 * is sent.
 */
package com.cyrevel.fxmd.evaluation.bean;

/**
 * 评语评价提交内容
 */
public class PyRemarkPostBean {

    private String teacherId;
    private String teacherName;
    private String disciplineCode;
    private String disciplineName;
    private String evalContent;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }
}
