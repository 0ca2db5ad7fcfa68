/*
 * Describes one member of a live room with a name, a logo, a type and two ids, and is parcelled so
 * that lists of members can travel inside LinkMessage.extDataBean. writeToParcel and the Parcel
 * constructor share the order userName, userLogo, type, userAccid, userId.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveMemberBean implements Parcelable {

    /**
     * 用户名
     */
    private String userName;
    /**
     * 用户头像
     */
    private String userLogo;
    /**
     * 用户类型
     */
    private int type;
    /**
     * 云信Id
     */
    private String userAccid;

    /**
     * 新媒体Id
     */
    private String userId;


    /**
     * Fills all five fields at once; the no-argument constructor below leaves them null or zero so
     * they can be filled through the setters.
     */
    public LiveMemberBean(String userName, String userLogo, int type, String userAccid, String userId) {
        this.userName = userName;
        this.userLogo = userLogo;
        this.type = type;
        this.userAccid = userAccid;
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * extDataBean reads this layout through createTypedArrayList with this class's CREATOR, so
     * changing this order or adding a field changes how every parcelled member list is read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.userLogo);
        dest.writeInt(this.type);
        dest.writeString(this.userAccid);
        dest.writeString(this.userId);
    }

    /**
     * Needed alongside the five-argument constructor, which would otherwise hide the implicit
     * default constructor.
     */
    public LiveMemberBean() {
    }

    protected LiveMemberBean(Parcel in) {
        this.userName = in.readString();
        this.userLogo = in.readString();
        this.type = in.readInt();
        this.userAccid = in.readString();
        this.userId = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList in extDataBean to rebuild each list element.
     */
    public static final Parcelable.Creator<LiveMemberBean> CREATOR = new Parcelable.Creator<LiveMemberBean>() {
        @Override
        public LiveMemberBean createFromParcel(Parcel source) {
            return new LiveMemberBean(source);
        }

        @Override
        public LiveMemberBean[] newArray(int size) {
            return new LiveMemberBean[size];
        }
    };
}
