// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.qcloud.core.common;

/** A failure on the client side (no request reached a server). */
public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
