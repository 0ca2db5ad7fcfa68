/*
 * Carries expiresAt, url, token and projectId as strings on top of BaseResponse's fields, and can
 * be parceled. writeToParcel lets BaseResponse write its part first and then appends the four
 * strings. The Parcel constructor calls super(in) before reading, so the base data is consumed
 * first and the reads stay aligned.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class IAMTokenResponse extends BaseResponse {
    private String expiresAt;
    private String url;
    private String token;
    private String projectId;

    public IAMTokenResponse() {
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads only this class's four strings, in the order writeToParcel appends them, so the source
     * must already be positioned just past the BaseResponse data.
     */
    public void readFromParcel(Parcel source) {
        this.expiresAt = source.readString();
        this.url = source.readString();
        this.token = source.readString();
        this.projectId = source.readString();
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; moving this call means moving super(in) in the constructor to the
        // same place, or every string is read from the wrong slot.
        super.writeToParcel(dest, flags);
        dest.writeString(this.expiresAt);
        dest.writeString(this.url);
        dest.writeString(this.token);
        dest.writeString(this.projectId);
    }

    protected IAMTokenResponse(Parcel in) {
        super(in);
        this.expiresAt = in.readString();
        this.url = in.readString();
        this.token = in.readString();
        this.projectId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IAMTokenResponse> CREATOR = new Creator<IAMTokenResponse>() {
        @Override
        public IAMTokenResponse createFromParcel(Parcel source) {
            return new IAMTokenResponse(source);
        }

        @Override
        public IAMTokenResponse[] newArray(int size) {
            return new IAMTokenResponse[size];
        }
    };
}
