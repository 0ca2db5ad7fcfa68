/*
 * Maps an OSS client to a started asynchronous put of one file, as a step in OssUploadClient's Rx
 * chain. It carries the key, path, listener and id so that ProgressCallback and CompletedCallback
 * can read them and report per-upload events. apply returns as soon as the put is queued and hands
 * the file path downstream.
 */
package com.solmelio.gansu.dao.upload;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.solmelio.gansu.dao.wrapper.OnUploadListener;

import io.reactivex.functions.Function;

class ObjectPutter implements Function<OSS, String> {
    final OssUploadClient uploadClient;
    final String objectKey;
    final String filePath;
    final OnUploadListener listener;
    final int uploadId;

    ObjectPutter(OssUploadClient uploadClient, String objectKey, String filePath, OnUploadListener listener, int uploadId) {
        this.uploadClient = uploadClient;
        this.objectKey = objectKey;
        this.filePath = filePath;
        this.listener = listener;
        this.uploadId = uploadId;
    }

    @Override
    public String apply(OSS oss) {
        PutObjectRequest request = new PutObjectRequest(uploadClient.config.getBucketName(), objectKey, filePath);
        // Asks the SDK to check the upload with a CRC64 checksum.
        request.setCRC64(OSSRequest.CRC64Config.YES);
        request.setProgressCallback(new ProgressCallback(this));
        oss.asyncPutObject(request, new CompletedCallback(this));
        return filePath;
    }
}
