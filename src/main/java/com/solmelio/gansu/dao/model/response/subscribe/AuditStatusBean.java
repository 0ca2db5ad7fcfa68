/*
 * Reports an audit result: a status string, a media type, a reason and an int flag for a new
 * audit, carried alongside the base response fields. The status is compared with CHECK_PASS or
 * CHECK_REFUSE. The four fields are parcelled after the base fields in the order writeToParcel
 * lists them, and the Parcel constructor repeats that order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class AuditStatusBean extends BaseResponse {
    /**
     * Status values are strings, so compare them with equals or TextUtils.equals rather than ==.
     */
    public static final String CHECK_PASS = "1";
    public static final String CHECK_REFUSE = "2";
    private String auditStatus;
    private int mediaType;
    private String auditReason;
    private int hasNewAudit;

    public AuditStatusBean() {
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getAuditStatus() {
    // A null status becomes an empty string, so getAuditStatus().equals(CHECK_PASS) is false
    // rather than throwing when no status was set.
    return auditStatus != null ? auditStatus : "";
    }

    public int getHasNewAudit() {
        return hasNewAudit;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setHasNewAudit(int hasNewAudit) {
        this.hasNewAudit = hasNewAudit;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.auditStatus);
        dest.writeInt(this.mediaType);
        dest.writeString(this.auditReason);
        dest.writeInt(this.hasNewAudit);
    }

    protected AuditStatusBean(Parcel in) {
        super(in);
        this.auditStatus = in.readString();
        this.mediaType = in.readInt();
        this.auditReason = in.readString();
        this.hasNewAudit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuditStatusBean> CREATOR = new Creator<AuditStatusBean>() {
        @Override
        public AuditStatusBean createFromParcel(Parcel source) {
            return new AuditStatusBean(source);
        }

        @Override
        public AuditStatusBean[] newArray(int size) {
            return new AuditStatusBean[size];
        }
    };
}
