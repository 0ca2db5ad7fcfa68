/*
 * Exposes the paipai endpoints of PaiPaiApi as methods that each turn a params object into one
 * request and return a typed result. Most of them pass the Retrofit call to
 * FileDownloader.executeForResponse along with the expected response class. myPaipai instead runs
 * the call itself and parses the body with ResponseParser2. Every method uses the service field
 * from BaseApi, which the constructor sets up with PaiPaiApi.class.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.PaiPaiApi;
import com.solmelio.gansu.dao.model.params.alrecord.CreatALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetALFileInfoParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class PaipaiRepository extends BaseApi<PaiPaiApi> {
    public PaipaiRepository(Context context) {
        super(context, PaiPaiApi.class);
    }

    public CreatPaipaiResponse creatPaipai(CreatALPaipaiParams param) {
        return FileDownloader.executeForResponse(CreatPaipaiResponse.class,service.createPaiPai(param.getMapNotNull()));
    }

    public ALImputFileInfoResponse alrecordFileInfo(GetALFileInfoParams param) {
        return FileDownloader.executeForResponse(ALImputFileInfoResponse.class,service.getUploadInfo(param.getMapNotNull()));
    }

    public NewsContentResult myPaipai(GetMyPaipaiParams param) {
        // Call.execute runs the request on the calling thread, so this method blocks and must not
        // be called from the Android main thread.
        Call<ResponseBody> call = service.getMyPaiPai(param.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    public InputFileResponse uploadFile(UploadFileParams params) {
        // The file goes in under the form key "file", apart from the plain fields from
        // getMapNotNull, and both are combined into one multipart body.
        HashMap<String, Object> formData = new HashMap<>();
        formData.put("file", params.file);
        final RequestBody requestBody = MultipartBodyUtils.createMultipartBodyWithFiles(params.getMapNotNull(), formData);
        return FileDownloader.executeForResponse(InputFileResponse.class,service.uploadFile(requestBody));
    }

    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return FileDownloader.executeForResponse(CommonResponse.class,service.publishPaiPai(params.getMapNotNull()));
    }
}
