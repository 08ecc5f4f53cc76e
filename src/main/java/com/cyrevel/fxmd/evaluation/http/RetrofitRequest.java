/*
 * Builds and caches Retrofit services for RetrofitConfig.BaseUrl and signs every request. Each
 * service gets its own OkHttpClient, whose interceptor appends the common parameters and a sign to
 * the URL query, and results are posted to the main thread through a Handler. The base URL is read
 * only when a service is built, so setNormalRetrofitNull must run after BaseUrl changes for the
 * next getter call to use the new address.
 */
package com.cyrevel.fxmd.evaluation.http;

import android.os.Handler;
import android.os.Looper;

import com.cyrevel.fxmd.evaluation.http.request.PopParamsUtils;
import com.cyrevel.fxmd.evaluation.manager.TokenManger;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：每个请求的 url 上追加公共参数和签名 sign，回调在主线程
 */
public class RetrofitRequest {
    private static RetrofitRequest instance;
    /**
     * Used as the Retrofit callback executor, so every Callback, BaseCallback included, runs on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RetrofitService normalRetrofit;
    private RetrofitService timeoutRetrofit;

    /**
     * Synchronized lazy singleton: the first caller creates the instance and later callers share
     * it.
     */
    public static synchronized RetrofitRequest getInstance() {
        if (instance == null) instance = new RetrofitRequest();
        return instance;
    }

    public synchronized RetrofitService getNormalRetrofit() {
        if (normalRetrofit == null) normalRetrofit = create(15, 30);
        return normalRetrofit;
    }

    /*批量保存用，超时时间长*/
    public synchronized RetrofitService getTimeoutRetrofit() {
        if (timeoutRetrofit == null) timeoutRetrofit = create(30, 120);
        return timeoutRetrofit;
    }

    /*七牛上传 token 与普通请求同一服务器*/
    public RetrofitService getQiNiuRetrofit() {
        return getNormalRetrofit();
    }

    /*BaseUrl 改变后调用，下次请求按新地址重建（两个都丢弃，免得旧地址残留）*/
    public synchronized void setNormalRetrofitNull() {
        normalRetrofit = null;
        timeoutRetrofit = null;
    }

    /**
     * Connect timeout is connectSeconds, while read and write both use readSeconds. The normal
     * service waits 15 s to connect and 30 s per read or write; the long one waits 30 s and 120 s.
     */
    private RetrofitService create(long connectSeconds, long readSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                .readTimeout(readSeconds, TimeUnit.SECONDS)
                .writeTimeout(readSeconds, TimeUnit.SECONDS)
                .addInterceptor(RetrofitRequest::addCommonParams)
                .build();
        return new Retrofit.Builder()
                .baseUrl(RetrofitConfig.BaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(RetrofitService.class);
    }

    /*公共参数 + sign = TokenManger.createToken(公共参数, token)*/
    private static okhttp3.Response addCommonParams(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        HashMap<String, String> params = PopParamsUtils.getPopParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Nulls are replaced before signing, so the same empty strings are both signed and
            // sent.
            if (entry.getValue() == null) entry.setValue("");
        }
        // The token is looked up by the operatorId parameter, and the sign covers only the common
        // parameters, not the request's own query.
        String sign = TokenManger.createToken(params, ShareUtils.getToken(params.get("operatorId")));
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        // The parameters are added after any query the request already has, with sign last.
        url.addQueryParameter("sign", sign);
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
