/*
 * Holds a comment text, a target live id, a verification flag string and a force-publish switch
 * for a request. getMap turns the three string fields into request keys on the inherited map,
 * whereas forcePublish is carried only through the Parcelable form. writeToParcel, the Parcel
 * constructor and readFromParcel all use the order comment, liveId, isVerif, forcePublish, so
 * changing one order means changing the others.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddLiveCommentParams extends BaseParam {

    private String comment;//评论内容
    private String liveId;//直播ID
    private String isVerif;
    private boolean forcePublish;


    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getIsVerif() {
        return this.isVerif;
    }

    public void setIsVerif(String isVerif) {
        this.isVerif = isVerif;
    }

    public boolean isForcePublish() {
        return forcePublish;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    public HashMap<String, String> getMap() {
        // The base call fills the inherited map field, which is then extended and returned; null
        // string fields are stored as null values.
        super.getMap();

        this.map.put("comment", this.comment);
        this.map.put("liveId", this.liveId);
        this.map.put("isVerif", this.isVerif);


        return this.map;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.comment);
        dest.writeString(this.liveId);
        dest.writeString(this.isVerif);
        // The flag is stored as a byte, 1 for true and 0 for false, and the readers treat any
        // nonzero byte as true.
        dest.writeByte((byte) (this.forcePublish ? 1 : 0));

    }

    public void readFromParcel(Parcel in) {
        this.comment = in.readString();
        this.liveId = in.readString();
        this.isVerif = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    public AddLiveCommentParams() {
    }

    protected AddLiveCommentParams(Parcel in) {
        super(in);
        this.comment = in.readString();
        this.liveId = in.readString();
        this.isVerif = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AddLiveCommentParams> CREATOR = new Parcelable.Creator<AddLiveCommentParams>() {
        public AddLiveCommentParams createFromParcel(Parcel source) {
            return new AddLiveCommentParams(source);
        }

        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}
