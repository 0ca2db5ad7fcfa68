// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml;

/** Service settings: region, https, debug logging. */
public class CosXmlServiceConfig {
    private final String region;
    private final boolean isHttps;
    private final boolean isDebuggable;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.isHttps = builder.isHttps;
        this.isDebuggable = builder.isDebuggable;
    }

    public String getRegion() { return region; }
    public boolean isHttps() { return isHttps; }
    public boolean isDebuggable() { return isDebuggable; }

    public static class Builder {
        private String region;
        private boolean isHttps = true;
        private boolean isDebuggable;

        public Builder setRegion(String region) { this.region = region; return this; }
        public Builder isHttps(boolean isHttps) { this.isHttps = isHttps; return this; }
        public Builder setDebuggable(boolean debuggable) { this.isDebuggable = debuggable; return this; }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
