/*
 * Response carrying an access token and a domain URL beside the result code and message that
 * IBaseResponse exposes to shared response handling.
 */
package com.cyrevel.fxmd.evaluation.http.response;

public class BaseQiNiuResponse implements IBaseResponse {

    private int resultCode;
    private String msg;
    private String accessToken;
    private String domainUrl;

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDomainUrl() {
        return domainUrl;
    }
}
