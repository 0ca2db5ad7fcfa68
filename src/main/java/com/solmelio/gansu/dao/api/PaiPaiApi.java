/*
 * Declares Retrofit endpoints for the 拍一拍 flow, from upload info and file upload through creation,
 * publishing and listing. Form-encoded methods send each map entry as a field, while uploadFile
 * posts a caller-built RequestBody under the question path instead of the paipai one.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getMyPaiPai returns the raw ResponseBody, so the caller parses it. If passed to
 * FileDownloader.executeForResponse, it would take the branch for bodies that are not a
 * BaseResponse.
 */
public interface PaiPaiApi {



    /**
     * 获取上传信息
     */
    @POST("mpapi/api/mp/paipai/getUploadInfo")
    @FormUrlEncoded()
    Call<ALImputFileInfoResponse> getUploadInfo(@FieldMap HashMap<String, String> params);

    /**
     * 上传文件
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> uploadFile(@Body RequestBody body);

    /**
     * 拍一拍提交
     */
    @POST("mpapi/api/mp/paipai/createPaiPai")
    @FormUrlEncoded()
    Call<CreatPaipaiResponse> createPaiPai(@FieldMap HashMap<String, String> params);


    /**
     * 拍一拍发布
     */
    @POST("mpapi/api/mp/paipai/publishPaiPai")
    @FormUrlEncoded()
    Call<CommonResponse> publishPaiPai(@FieldMap HashMap<String, String> params);



    /**
     * 获取我的拍
     */
    @POST("mpapi/api/mp/paipai/getMyPaiPaiV2")
    @FormUrlEncoded()

    Call<ResponseBody> getMyPaiPai(@FieldMap HashMap<String, String> params);

}
