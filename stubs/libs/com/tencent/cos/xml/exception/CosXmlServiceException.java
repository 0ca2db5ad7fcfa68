// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml.exception;

/** Failure reported by the COS server (never here: no server is reached). */
public class CosXmlServiceException extends Exception {
    private String errorCode;
    private String requestId;
    private int statusCode;

    public CosXmlServiceException(String message) {
        super(message);
    }

    public String getErrorCode() { return errorCode; }
    public String getRequestId() { return requestId; }
    public int getStatusCode() { return statusCode; }
}
