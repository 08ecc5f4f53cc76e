/*
 * Holds one remark type string, given at construction and replaceable through its setter; there is
 * no no-argument constructor.
 */
package com.cyrevel.fxmd.evaluation.bean;

public class StudyRemarkConfigBean {
    private String remarkType;

    public StudyRemarkConfigBean(String remarkType) {
        this.remarkType = remarkType;
    }

    public String getRemarkType() {
        return remarkType;
    }

    public void setRemarkType(String remarkType) {
        this.remarkType = remarkType;
    }
}
