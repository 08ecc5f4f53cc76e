/*
 * Response envelope holding a single data payload and an ext value with good/bad counts. Its result
 * code and message are exposed through IBaseResponse for shared handling.
 */
package com.cyrevel.fxmd.evaluation.http.response;

public class BaseResponseNew<T> implements IBaseResponse {

    private int resultCode;
    private String msg;
    private T data;
    private NumBean ext;

    public T getData() {
        return data;
    }

    public NumBean getExt() {
        return ext;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    public static class NumBean {
        private int good;
        private int bad;

        public int getGood() {
            return good;
        }

        public int getBad() {
            return bad;
        }
    }
}
