// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml.model;

/** One COS request (bucket and object key). */
public abstract class CosXmlRequest {
    protected String bucket;
    protected String cosPath;

    public String getBucket() { return bucket; }
    public String getCosPath() { return cosPath; }
}
