/*
 * Request body for a class evaluation: grade, honor, and the classes and evaluation items it
 * covers. It has setters but no getters, and the nested beans have only constructors. Its fields
 * can therefore be read only by reflection, such as by a JSON serializer.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.util.List;

public class ClassRemarkPostBean {

    private int grade;
    private String gradeName;
    private String honorCode;
    private String honorName;
    private List<ClassListBean> classList;
    private List<EvalDetailBean> evalDetail;

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public void setEvalDetail(List<EvalDetailBean> evalDetail) {
        this.evalDetail = evalDetail;
    }

    /**
     * One class in the submission, by code and name, fixed at construction.
     */
    public static class ClassListBean {

        private String classCode;
        private String className;

        public ClassListBean(String classCode, String className) {
            this.classCode = classCode;
            this.className = className;
        }
    }

    /**
     * One evaluated item with its code, title, integer score and text, fixed at construction.
     */
    public static class EvalDetailBean {

        private String evalCode;
        private String evalTitle;
        private int evalScore;
        private String evalContent;

        public EvalDetailBean(String evalCode, String evalTitle, int evalScore, String evalContent) {
            this.evalCode = evalCode;
            this.evalTitle = evalTitle;
            this.evalScore = evalScore;
            this.evalContent = evalContent;
        }
    }
}
