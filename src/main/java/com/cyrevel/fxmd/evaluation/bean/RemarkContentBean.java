/*
 * Wraps one remark text; content stays null unless filled from outside.
 */
package com.cyrevel.fxmd.evaluation.bean;

/**
 * 评语库中的一条评语
 */
public class RemarkContentBean {
    private String content;

    public String getContent() {
        return content;
    }
}
