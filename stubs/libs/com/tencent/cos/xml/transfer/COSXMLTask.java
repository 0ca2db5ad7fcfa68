// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

/** A transfer in progress; its result listener hears the outcome. */
public abstract class COSXMLTask {
    protected String bucket;
    protected String cosPath;
    protected CosXmlProgressListener cosXmlProgressListener;
    protected CosXmlResultListener cosXmlResultListener;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.cosXmlProgressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.cosXmlResultListener = listener;
        deliver();
    }

    /** Sends the outcome to the result listener once one is set. */
    protected abstract void deliver();

    public void cancel() {
    }
}
