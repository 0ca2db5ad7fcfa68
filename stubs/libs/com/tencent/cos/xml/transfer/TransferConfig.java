// Stand-in for the Tencent Cloud COS XML SDK (com.qcloud.cos:cos-android). The real SDK uploads to
// Tencent's object-storage servers: not available here. Every upload fails with a client exception.
package com.tencent.cos.xml.transfer;

/** Multipart thresholds and slice sizes. */
public class TransferConfig {
    final long divisionForCopy;
    final long sliceSizeForCopy;
    final long divisionForUpload;
    final long sliceSizeForUpload;

    private TransferConfig(Builder b) {
        divisionForCopy = b.divisionForCopy;
        sliceSizeForCopy = b.sliceSizeForCopy;
        divisionForUpload = b.divisionForUpload;
        sliceSizeForUpload = b.sliceSizeForUpload;
    }

    public static class Builder {
        private long divisionForCopy = 5242880;
        private long sliceSizeForCopy = 5242880;
        private long divisionForUpload = 2097152;
        private long sliceSizeForUpload = 1048576;

        public Builder setDividsionForCopy(long divisionForCopy) { this.divisionForCopy = divisionForCopy; return this; }
        public Builder setSliceSizeForCopy(long sliceSizeForCopy) { this.sliceSizeForCopy = sliceSizeForCopy; return this; }
        public Builder setDivisionForUpload(long divisionForUpload) { this.divisionForUpload = divisionForUpload; return this; }
        public Builder setSliceSizeForUpload(long sliceSizeForUpload) { this.sliceSizeForUpload = sliceSizeForUpload; return this; }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
