package com.solmelio.gansu.common.config.multipart;

import com.solmelio.gansu.common.config.HttpClient;

import okhttp3.RequestBody;

/**
 * The upload body under the name PoliticsRepository imports; see
 * {@link com.solmelio.gansu.common.config.upload.MultipartRequest}.
 */
public class MultipartRequest extends com.solmelio.gansu.common.config.upload.MultipartRequest {

    public MultipartRequest(RequestBody body, HttpClient.UploadProgressListener listener) {
        super(body, listener);
    }
}
