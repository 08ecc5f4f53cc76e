/*
 * Response envelope whose payload is a paged list wrapper. Its result code and message are exposed
 * through IBaseResponse so shared handling can check them.
 */
package com.cyrevel.fxmd.evaluation.http.response;

public class BaseListPageResponseNew<T> implements IBaseResponse {
    private int resultCode;
    private String msg;
    private BaseListBeanNew<T> data;

    public BaseListBeanNew<T> getData() {
        return data;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
