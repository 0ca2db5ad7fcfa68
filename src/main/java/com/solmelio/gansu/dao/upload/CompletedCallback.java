/*
 * Receives the outcome of the asynchronous put that ObjectPutter.apply starts, and passes it to
 * that putter's listener tagged with the putter's uploadId. On failure it prints whichever
 * exceptions are present before notifying. On success it reports the putter's file path and the
 * request's object key. With a null listener, both callbacks return without notifying.
 */
package com.solmelio.gansu.dao.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class CompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ObjectPutter objectPutter;

    CompletedCallback(ObjectPutter objectPutter) {
        this.objectPutter = objectPutter;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException cException, ServiceException sException) {
        // only one of the two exceptions is usually set
        if (sException != null) {
            sException.printStackTrace();
        }
        if (cException != null) {
            cException.printStackTrace();
        }
        // Stack traces are printed before this check, so a failure is still logged when nobody
        // listens.
        if (objectPutter.listener == null) {
            return;
        }
        objectPutter.listener.onFailure(objectPutter.uploadId);
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (objectPutter.listener == null) {
            return;
        }
        // The key is read back from the request as sent, which ObjectPutter built from its own
        // objectKey.
        String objectKey = request.getObjectKey();
        objectPutter.listener.onSuccess(objectPutter.uploadId, objectPutter.filePath, objectKey);
    }
}
