package com.lornevik.retrofit2.upload;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IUploadService {

    /**
     * 上传单个文件
     *
     * @param url
     * @param range
     * @param params
     * @param file
     * @return
     */
    @Multipart
    @POST
    @Streaming
    Call<ResponseBody> upload(@Url String url, @Header("RANGE") String range, @QueryMap Map<String, String> params, @Part MultipartBody.Part file);


    /**
     * 上传单个文件 无参数
     *
     * @param url
     * @param file
     * @return
     */
    @Multipart
    @POST
    @Streaming
    Call<ResponseBody> upload(@Url String url, @Part MultipartBody.Part file);


    /**
     * 上传 多个文件/图片
     *
     * @param url
     * @param range
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadMul(@Url String url, @Header("RANGE") String range, @QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> files);


    @Multipart
    @POST
    @Streaming
    Call<ResponseBody> uploadNoParam(@Url String url, @Header("RANGE") String range, @QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> files);

}
