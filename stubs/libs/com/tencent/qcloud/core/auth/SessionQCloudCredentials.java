// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.qcloud.core.auth;

/** Temporary (STS) credentials: id, key, token, start and expiry (the times as given). */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this(secretId, secretKey, token, System.currentTimeMillis() / 1000, expiredTime);
    }

    @Override
    public String getSecretId() { return secretId; }

    @Override
    public String getSecretKey() { return secretKey; }

    public String getToken() { return token; }

    public long getStartTime() { return startTime; }

    public long getExpiredTime() { return expiredTime; }

    /** Valid while the current time is before the expiry. */
    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis();
        long expiry = expiredTime < 100000000000L ? expiredTime * 1000 : expiredTime;
        return now < expiry;
    }
}
