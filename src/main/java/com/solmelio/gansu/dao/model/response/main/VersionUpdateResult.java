/*
 * Holds a version string, a download URL, an int isUpdate and a content string over the inherited
 * response fields, and round-trips them through a Parcel. writeToParcel puts the parent's data
 * first and then the four fields in declaration order. The protected constructor reads them in the
 * same sequence.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class VersionUpdateResult extends BaseResponse {
    private String version;
    private String downUrl;
    /**
     * An int rather than a boolean, so it is parceled with writeInt and any value the setter
     * receives is kept as it is.
     */
    private int isUpdate;
    private String content;

    public VersionUpdateResult() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeString(this.downUrl);
        // The int sits between the strings; moving it in only the writer or only the reader would
        // make readInt consume part of a string's encoding.
        dest.writeInt(this.isUpdate);
        dest.writeString(this.content);
    }

    protected VersionUpdateResult(Parcel in) {
        super(in);
        this.version = in.readString();
        this.downUrl = in.readString();
        this.isUpdate = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<VersionUpdateResult> CREATOR = new Creator<VersionUpdateResult>() {
        @Override
        public VersionUpdateResult createFromParcel(Parcel source) {
            return new VersionUpdateResult(source);
        }

        @Override
        public VersionUpdateResult[] newArray(int size) {
            return new VersionUpdateResult[size];
        }
    };
}
