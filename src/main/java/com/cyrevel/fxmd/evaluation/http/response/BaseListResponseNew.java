/*
 * Response envelope holding a plain ArrayList payload and an int ext value. Its result code and
 * message are exposed through IBaseResponse for shared handling.
 */
package com.cyrevel.fxmd.evaluation.http.response;

import java.util.ArrayList;

public class BaseListResponseNew<T> implements IBaseResponse {

    private int resultCode;
    private String msg;
    private ArrayList<T> data;

    public ArrayList<T> getData() {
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

    private int ext;

    public int getExt() {
        return ext;
    }
}
