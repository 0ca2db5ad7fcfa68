// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml.listener;

/** Bytes sent so far out of the total. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
