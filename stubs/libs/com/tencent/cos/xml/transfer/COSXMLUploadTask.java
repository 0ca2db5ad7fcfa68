// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/** An upload: it fails with CosXmlClientException(SERVICE_NOT_AVAILABLE), posted to the main thread. */
public class COSXMLUploadTask extends COSXMLTask {

    /** Upload result (etag, access url). */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    /** The request this task stands for. */
    public static class COSXMLUploadTaskRequest extends CosXmlRequest {
        COSXMLUploadTaskRequest(String bucket, String cosPath) {
            this.bucket = bucket;
            this.cosPath = cosPath;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String srcPath;
    private boolean delivered;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    @Override
    protected void deliver() {
        if (delivered || cosXmlResultListener == null) return;
        delivered = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                cosXmlResultListener.onFail(new COSXMLUploadTaskRequest(bucket, cosPath),
                        new CosXmlClientException(CosXmlClientException.SERVICE_NOT_AVAILABLE,
                                "COS service not available: " + srcPath + " was not uploaded"), null);
            }
        });
    }
}
