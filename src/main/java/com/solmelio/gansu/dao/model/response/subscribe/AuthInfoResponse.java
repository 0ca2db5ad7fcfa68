/*
 * Serves as both a page of audit entries and a single entry. The list field holds more
 * AuthInfoResponse objects next to a pages count, while the other fields describe one entry: media
 * name, icon URL, modify time, audit status and reason, and read status. Parceling writes the base
 * fields, then the list, pages and the seven strings, and the Parcel constructor reads them back
 * in that order. Because the list element type is this class, unparceling recurses through CREATOR
 * once per nested entry.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class AuthInfoResponse extends BaseResponse {
    /**
     * Both constants are Strings, matching the String type of readStatus, so comparing readStatus
     * with them needs equals rather than ==.
     */
    public static final String STATUS_UNREAD = "0";
    public static final String STATUS_READ = "1";

    /**
     * Each entry in this list is a full AuthInfoResponse with its own list and pages fields. A
     * nested entry whose list is null costs only a negative count marker in the parcel.
     */
    private List<AuthInfoResponse> list;
    private int pages;
    private String id;
    private String mediaName;
    private String mediaIconUrl;
    private String modifyTime;
    private String auditStatus;
    private String auditReason;
    private String readStatus;

    public AuthInfoResponse() {
    }

    public List<AuthInfoResponse> getList() {
        return list;
    }

    public void setList(List<AuthInfoResponse> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeString(this.id);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaIconUrl);
        dest.writeString(this.modifyTime);
        dest.writeString(this.auditStatus);
        dest.writeString(this.auditReason);
        dest.writeString(this.readStatus);
    }

    protected AuthInfoResponse(Parcel in) {
        super(in);
        // Uses this class's own CREATOR, so each element is read with the same field sequence as
        // the outer object. The list must be read right after the base fields because that is
        // where it was written.
        this.list = in.createTypedArrayList(AuthInfoResponse.CREATOR);
        this.pages = in.readInt();
        this.id = in.readString();
        this.mediaName = in.readString();
        this.mediaIconUrl = in.readString();
        this.modifyTime = in.readString();
        this.auditStatus = in.readString();
        this.auditReason = in.readString();
        this.readStatus = in.readString();
    }

    public static final Creator<AuthInfoResponse> CREATOR = new Creator<AuthInfoResponse>() {
        @Override
        public AuthInfoResponse createFromParcel(Parcel source) {
            return new AuthInfoResponse(source);
        }

        @Override
        public AuthInfoResponse[] newArray(int size) {
            return new AuthInfoResponse[size];
        }
    };
}
