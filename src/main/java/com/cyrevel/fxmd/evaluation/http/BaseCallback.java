/*
 * Turns Retrofit results into onSuccess or onFailed calls. onResponse checks the HTTP status and
 * body first, then the body's result code. Failures other than token faults go through fail, which
 * shows a toast when enabled and then calls onFailed.
 */
package com.cyrevel.fxmd.evaluation.http;

import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.http.response.IBaseResponse;
import com.cyrevel.fxmd.evaluation.utils.TokenUtils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求回调：resultCode 为 200 时 onSuccess，否则 onFailed（token 失效时回到登录页）
 */
public abstract class BaseCallback<T extends IBaseResponse> implements Callback<T> {
    public static final int SUCCESS_CODE = 200;
    public static final int TOKEN_FAULT_CODE = 20011;
    private static final int NET_ERROR_CODE = -1;

    /**
     * When false, failures still reach onFailed but no toast appears.
     */
    private final boolean showToast;

    public BaseCallback() {
        this(null, true);
    }

    public BaseCallback(boolean showToast) {
        this(null, showToast);
    }

    public BaseCallback(String tag) {
        this(tag, true);
    }

    public BaseCallback(String tag, boolean showToast) {
        this.showToast = showToast;
    }

    public abstract void onSuccess(@NotNull T t);

    public abstract void onFailed(int code, @NotNull String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A non-2xx status or an empty body fails with the HTTP status, e.g. status 500 gives code
        // 500 and the message 请求失败(500).
        if (!response.isSuccessful() || body == null) {
            fail(response.code(), "请求失败(" + response.code() + ")");
            return;
        }
        int code = body.getResultCode();
        // A null message becomes "", so onFailed always gets a non-null string.
        String msg = body.getMessage() == null ? "" : body.getMessage();
        if (code == SUCCESS_CODE) {
            onSuccess(body);
        } else if (code == TOKEN_FAULT_CODE) {
            // Token faults bypass fail, so no toast shows whatever showToast is; TokenUtils
            // handles the fault before onFailed runs.
            TokenUtils.onTokenFault();
            onFailed(code, msg);
        } else {
            fail(code, msg);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call ends silently, with no toast and no onFailed; any other transport error
        // reports code -1.
        if (call.isCanceled()) return;
        fail(NET_ERROR_CODE, "网络连接失败，请检查网络");
    }

    private void fail(int code, String msg) {
        if (showToast) ToastUtils.show(msg);
        onFailed(code, msg);
    }
}
