/*
 * Repository for bursts: each method turns its params into a map of non-null values, passes the
 * matching service call to FileDownloader.executeForResponse and returns the response parsed as
 * the named class. The upload path also wraps the files in a multipart request that reports to the
 * caller's progress listener.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.HttpClient;
import com.solmelio.gansu.common.config.MultipartBodyUtils;
import com.solmelio.gansu.common.config.upload.MultipartRequest;
import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

public class BurstApi extends BaseApi<com.solmelio.gansu.dao.api.BurstApi> {

    public BurstApi(Context context) {
        super(context, com.solmelio.gansu.dao.api.BurstApi.class);
    }

    /**
     * Lists the user's bursts through service.getUserBursts; getBurstDetail below does the same
     * through service.getBurstDetail.
     */
    public MyBurstResult getMyBurst(MyBurstParams params) {
        MyBurstResult response ;

        response = FileDownloader.executeForResponse(MyBurstResult.class, service.getUserBursts(params.getMapNotNull()));

        return response;
    }

    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        BurstDetailResult response ;
        response = FileDownloader.executeForResponse(BurstDetailResult.class, service.getBurstDetail(params.getMapNotNull()));

        return response;
    }

    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params, HttpClient.UploadProgressListener listener) {
        CommonResponse response;

        HashMap<String, Object> files = new HashMap<>();
        // The whole file list goes under the single part key "files", next to the plain fields
        // from getMapNotNull.
        files.put("files", params.getFiles());

        // The listener is given to the multipart builder along with the fields and files, and the
        // resulting request is what service.saveBurst sends.
        MultipartRequest requestBody = MultipartBodyUtils.createUploadRequest(params.getMapNotNull(), files, listener);

        response = FileDownloader.executeForResponse(CommonResponse.class, service.saveBurst(requestBody));

        return response;
    }
}
