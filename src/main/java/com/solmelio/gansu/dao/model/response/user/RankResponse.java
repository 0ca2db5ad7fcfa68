/*
 * Holds one ranking entry on top of BaseResponse: an id, rank, highFlag, head image, user name and
 * integral, parcelled after the base fields. The write and read paths mirror each other with
 * strings and ints interleaved, so both must change together.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class RankResponse extends BaseResponse {
    private String id;
    /**
     * rank and integral are stored as given; nothing here orders entries or derives rank from
     * integral.
     */
    private int rank;
    /**
     * highFlag is an int carried as it stands, so any value survives the parcel.
     */
    private int highFlag;
    private String headimg;
    private String username;
    private int integral;

    public RankResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getHighFlag() {
        return highFlag;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints alternate here, so reordering only one side would make readString
        // consume an int slot and corrupt the remaining fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.rank);
        dest.writeInt(this.highFlag);
        dest.writeString(this.headimg);
        dest.writeString(this.username);
        dest.writeInt(this.integral);
    }

    /**
     * super(in) must come first so the base fields are consumed before this class's six fields.
     */
    protected RankResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.rank = in.readInt();
        this.highFlag = in.readInt();
        this.headimg = in.readString();
        this.username = in.readString();
        this.integral = in.readInt();
    }

    public static final Creator<RankResponse> CREATOR = new Creator<RankResponse>() {
        @Override
        public RankResponse createFromParcel(Parcel source) {
            return new RankResponse(source);
        }

        @Override
        public RankResponse[] newArray(int size) {
            return new RankResponse[size];
        }
    };
}
