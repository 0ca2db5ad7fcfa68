// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.qcloud.core.auth;

/** Credentials used to sign requests. */
public interface QCloudCredentials {
    String getSecretId();
}
