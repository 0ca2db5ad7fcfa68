/*
 * Forwards each progress event of an ObjectPutter's put to its listener, with that putter's
 * uploadId, bytes sent and total; with no listener the events are dropped.
 */
package com.solmelio.gansu.dao.upload;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class ProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final ObjectPutter objectPutter;

    ProgressCallback(ObjectPutter objectPutter) {
        this.objectPutter = objectPutter;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        if (objectPutter.listener == null) {
            return;
        }
        objectPutter.listener.onProgress(objectPutter.uploadId, currentSize, totalSize);
    }
}
