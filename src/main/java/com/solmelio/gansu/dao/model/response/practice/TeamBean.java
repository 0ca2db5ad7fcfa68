/*
 * Describes one team with an id, name, intro and member count, written into a Parcel after the
 * shared response fields. StationInfoResponse uses it for teamList and rebuilds entries through
 * CREATOR. The four values are read back in the order written: three Strings, then one int.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class TeamBean extends BaseResponse {
    private String id;
    private String name;
    private String intro;
    /**
     * Plain int that is 0 when unset; nothing here stops a negative value.
     */
    private int memberCount;

    public TeamBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.intro);
        // Last value in this bean's slice of the parcel. In StationInfoResponse, the placeList
        // data starts right after the final TeamBean ends.
        dest.writeInt(this.memberCount);
    }

    protected TeamBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.intro = in.readString();
        this.memberCount = in.readInt();
    }

    public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
