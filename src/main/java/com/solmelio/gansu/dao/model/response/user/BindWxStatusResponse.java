/*
 * Carries an openId string and a nickName string after the parent's response data, parcelled as
 * openId then nickName.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class BindWxStatusResponse extends BaseResponse {

    private String openId;
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * The order is openId then nickName; both are strings, so a mismatched read order would swap
     * them without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.openId);
        dest.writeString(this.nickName);
    }

    public BindWxStatusResponse() {
    }

    /**
     * super(in) consumes the parent's data first, then the two strings are read in the order
     * writeToParcel wrote them.
     */
    protected BindWxStatusResponse(Parcel in) {
        super(in);
        this.openId = in.readString();
        this.nickName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<BindWxStatusResponse> CREATOR = new Parcelable.Creator<BindWxStatusResponse>() {
        @Override
        public BindWxStatusResponse createFromParcel(Parcel source) {
            return new BindWxStatusResponse(source);
        }

        @Override
        public BindWxStatusResponse[] newArray(int size) {
            return new BindWxStatusResponse[size];
        }
    };
}
