/*
 * Holds storage access settings returned in a response. These are a key id and its secret, a
 * security token, an endpoint, a bucket name, and a list of object names. It parcels the five
 * strings in declaration order after the BaseResponse part, and then the name list. The Parcel
 * constructor reads them back in that same order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class OSSConfigBean extends BaseResponse {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucketName;
    /**
     * A plain list of strings, parceled with writeStringList rather than as typed objects.
     */
    private List<String> objectName;

    public OSSConfigBean() {
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public List<String> getObjectName() {
        return objectName;
    }

    public void setObjectName(List<String> objectName) {
        this.objectName = objectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first; the constructor mirrors this with super(in) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.accessKeyId);
        dest.writeString(this.accessKeySecret);
        dest.writeString(this.securityToken);
        dest.writeString(this.endPoint);
        dest.writeString(this.bucketName);
        // Written after bucketName, so it must also be the last value read; a null list comes back
        // as null.
        dest.writeStringList(this.objectName);
    }

    protected OSSConfigBean(Parcel in) {
        super(in);
        this.accessKeyId = in.readString();
        this.accessKeySecret = in.readString();
        this.securityToken = in.readString();
        this.endPoint = in.readString();
        this.bucketName = in.readString();
        // createStringArrayList builds a new ArrayList from the parcel, or returns null when a
        // null list was written.
        this.objectName = in.createStringArrayList();
    }

    public static final Creator<OSSConfigBean> CREATOR = new Creator<OSSConfigBean>() {
        @Override
        public OSSConfigBean createFromParcel(Parcel source) {
            return new OSSConfigBean(source);
        }

        @Override
        public OSSConfigBean[] newArray(int size) {
            return new OSSConfigBean[size];
        }
    };
}
