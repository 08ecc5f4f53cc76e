/*
 * Feedback issue type with a display name and a code, read-only.
 */
package com.cyrevel.fxmd.evaluation.bean;

/**
 * 反馈问题类型
 */
public class FeedBackTypeBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
