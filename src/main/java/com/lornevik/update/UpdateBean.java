/*
 * Holds app update details as strings exposed only through getters, with no setters or
 * constructor, so fields stay null unless filled from outside.
 */
package com.lornevik.update;

public class UpdateBean {
    //更新描述
    private String appDesc;
    //更新内容
    private String remark;
    //版本号
    private String appVersion;
    //是否强制更新
    private String forceUpgrade;

    public String getAppDesc() {
        return appDesc;
    }

    public String getRemark() {
        return remark;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getForceUpgrade() {
        return forceUpgrade;
    }
}
