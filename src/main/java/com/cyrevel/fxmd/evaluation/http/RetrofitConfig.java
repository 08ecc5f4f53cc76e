/*
 * Holds the server base URLs and upload host as mutable statics. BaseUrl_2, BaseUrl and
 * QiNiuUpHost copy BaseUrl_1 once at class load, so later changes to BaseUrl_1 do not reach them.
 */
package com.cyrevel.fxmd.evaluation.http;

import java.net.URI;

/**
 * 服务器地址配置（测试版本可在"我的"页面切换 BaseUrl_1 / BaseUrl_2）
 */
public class RetrofitConfig {
    public static String BaseUrl_1 = System.getProperty("evaluation.baseUrl", "http://localhost:8080/");
    public static String BaseUrl_2 = BaseUrl_1;
    public static String BaseUrl = BaseUrl_1;

    // 七牛上传地址 host:port
    public static String QiNiuUpHost = URI.create(BaseUrl_1).getAuthority();
    public static boolean QiNiuUseHttps = false;
}
