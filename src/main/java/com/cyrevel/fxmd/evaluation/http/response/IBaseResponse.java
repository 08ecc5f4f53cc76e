/*
 * Common contract that lets every response type report a result code and message.
 */
package com.cyrevel.fxmd.evaluation.http.response;

public interface IBaseResponse {
    int getResultCode();

    String getMessage();
}
