/*
 * Models a three-level evaluation submission: a teacher, discipline and honor at the top, a list
 * of EvalInfoBean entries under it, and a list of EvalDetailBean items under each entry. Every
 * class is a plain holder whose setters store values and lists by reference with no checks, and
 * none of them is Parcelable. The nested classes are static, so they can be built without an
 * enclosing instance and assembled bottom-up before being set on the parent.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.util.List;

public class StudyRemarkPostBean {

    private String teacherId;
    private String teacherName;
    private String disciplineCode;
    private String disciplineName;
    private String honorCode;
    private String honorName;
    /**
     * Held by reference and null until set. Changes made to the passed list after setting are
     * visible through this field.
     */
    private List<EvalInfoBean> evalInfo;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public List<EvalInfoBean> getEvalInfo() {
        return evalInfo;
    }

    public void setEvalInfo(List<EvalInfoBean> evalInfo) {
        this.evalInfo = evalInfo;
    }

    /**
     * One group inside the submission, identified by honorScode and honorSname, with its own
     * detail items.
     */
    public static class EvalInfoBean {

        private String honorScode;
        private String honorSname;
        /**
         * Held by reference and null until set.
         */
        private List<EvalDetailBean> evalDetail;

        public String getHonorScode() {
            return honorScode;
        }

        public void setHonorScode(String honorScode) {
            this.honorScode = honorScode;
        }

        public String getHonorSname() {
            return honorSname;
        }

        public void setHonorSname(String honorSname) {
            this.honorSname = honorSname;
        }

        public List<EvalDetailBean> getEvalDetail() {
            return evalDetail;
        }

        public void setEvalDetail(List<EvalDetailBean> evalDetail) {
            this.evalDetail = evalDetail;
        }

        /**
         * A single evaluated item with a code, a title, a whole-number score, a classification
         * string, free content and an attachment URL, all stored exactly as set.
         */
        public static class EvalDetailBean {

            private String evalCode;
            private String evalTitle;
            /**
             * Stored as an int, so an unset score reads 0, the same as an explicit score of zero.
             */
            private int evalScore;
            private String evalClassify;
            private String evalContent;
            /**
             * Stored as a plain string; nothing here checks its format.
             */
            private String attachUrl;

            public String getEvalCode() {
                return evalCode;
            }

            public void setEvalCode(String evalCode) {
                this.evalCode = evalCode;
            }

            public String getEvalTitle() {
                return evalTitle;
            }

            public void setEvalTitle(String evalTitle) {
                this.evalTitle = evalTitle;
            }

            public int getEvalScore() {
                return evalScore;
            }

            public void setEvalScore(int evalScore) {
                this.evalScore = evalScore;
            }

            public String getEvalClassify() {
                return evalClassify;
            }

            public void setEvalClassify(String evalClassify) {
                this.evalClassify = evalClassify;
            }

            public String getEvalContent() {
                return evalContent;
            }

            public void setEvalContent(String evalContent) {
                this.evalContent = evalContent;
            }

            public String getAttachUrl() {
                return attachUrl;
            }

            public void setAttachUrl(String attachUrl) {
                this.attachUrl = attachUrl;
            }
        }
    }
}
