package com.cyrevel.fxmd.evaluation.bean;

public class EvaBean {
    private String classify;// good 表扬 / bad 提醒

    public void setClassify(String classify) {
        this.classify = classify;
    }
}
