// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/** Starts uploads through a CosXmlService. */
public class TransferManager {
    private final CosXmlService cosXmlService;
    private final TransferConfig transferConfig;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        this.cosXmlService = cosXmlService;
        this.transferConfig = transferConfig;
    }

    /** Uploads srcPath to bucket/cosPath; uploadId resumes an earlier upload (ignored). */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(bucket, cosPath, srcPath);
    }
}
