/*
 * Carries the details of one live room as a response object: text about the room, its owner and
 * the media source, three play addresses, a recording address, a state and a share address, plus
 * three int values. Values come in through the setters or the Parcel constructor and go out
 * through the getters or writeToParcel. The parcel holds the parent's data first, then fourteen
 * strings and three ints in one fixed order, and the Parcel constructor reads them back in that
 * same order. The two lists must therefore be edited together. CREATOR is what Android uses to
 * rebuild an instance from a Parcel.
 */
package com.solmelio.gansu.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class LiveDetailResponse extends BaseResponse {
    private String title;

    private String roomNum;
    private String roomUserId;
    private String roomUserAvatar;
    private String roomUserName;
    private String mediaLogo;
    private String mediaName;

    private String mediaId;
    /**
     * Each of the three play fields is stored and parcelled on its own, so the caller chooses
     * which one to use.
     */
    private String playUrlFlv;
    private String playUrlRtmp;
    private String playUrlHls;
    private String recordUrl;
    /**
     * castState is a String, not an int, so checks against it must use string equality rather than
     * ==.
     */
    private String castState;
    private String shareUrl;
    /**
     * These ints default to 0 when nothing sets them, so a real 0 cannot be told apart from a
     * missing value.
     */
    private int visitCount;
    private int roomUsers;
    private int isComment;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomUserAvatar() {
        return roomUserAvatar;
    }

    public void setRoomUserAvatar(String roomUserAvatar) {
        this.roomUserAvatar = roomUserAvatar;
    }

    public String getRoomUserName() {
        return roomUserName;
    }

    public void setRoomUserName(String roomUserName) {
        this.roomUserName = roomUserName;
    }

    public String getMediaLogo() {
        return mediaLogo;
    }

    public void setMediaLogo(String mediaLogo) {
        this.mediaLogo = mediaLogo;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPlayUrlFlv() {
        return playUrlFlv;
    }

    public void setPlayUrlFlv(String playUrlFlv) {
        this.playUrlFlv = playUrlFlv;
    }

    public String getPlayUrlRtmp() {
        return playUrlRtmp;
    }

    public void setPlayUrlRtmp(String playUrlRtmp) {
        this.playUrlRtmp = playUrlRtmp;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public void setPlayUrlHls(String playUrlHls) {
        this.playUrlHls = playUrlHls;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getCastState() {
        return castState;
    }

    public void setCastState(String castState) {
        this.castState = castState;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getRoomUsers() {
        return roomUsers;
    }

    public void setRoomUsers(int roomUsers) {
        this.roomUsers = roomUsers;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    /**
     * Writes the parent's data first, then the 14 strings and 3 ints; a null string is written
     * with a null marker and readString returns it as null. A new field must be added at the same
     * position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.title);

        dest.writeString(this.roomNum);
        dest.writeString(this.roomUserId);
        dest.writeString(this.roomUserAvatar);
        dest.writeString(this.roomUserName);
        dest.writeString(this.mediaLogo);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaId);
        dest.writeString(this.playUrlFlv);
        dest.writeString(this.playUrlRtmp);
        dest.writeString(this.playUrlHls);
        dest.writeString(this.recordUrl);
        dest.writeString(this.castState);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.roomUsers);
        dest.writeInt(this.isComment);
    }

    /**
     * Leaves every String null and every int 0, for code that fills the object through its
     * setters.
     */
    public LiveDetailResponse() {
    }

    /**
     * super(in) must run first so the parent consumes its part of the parcel and the read position
     * lands on title. The reads then mirror writeToParcel one for one, so swapping roomNum and
     * roomUserId here would silently swap their values.
     */
    protected LiveDetailResponse(Parcel in) {
        super(in);

        this.title = in.readString();

        this.roomNum = in.readString();
        this.roomUserId = in.readString();
        this.roomUserAvatar = in.readString();
        this.roomUserName = in.readString();
        this.mediaLogo = in.readString();
        this.mediaName = in.readString();
        this.mediaId = in.readString();
        this.playUrlFlv = in.readString();
        this.playUrlRtmp = in.readString();
        this.playUrlHls = in.readString();
        this.recordUrl = in.readString();
        this.castState = in.readString();
        this.shareUrl = in.readString();
        this.visitCount = in.readInt();
        this.roomUsers = in.readInt();
        this.isComment = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object, for example
     * when it travels inside an Intent or Bundle.
     */
    public static final Parcelable.Creator<LiveDetailResponse> CREATOR = new Parcelable.Creator<LiveDetailResponse>() {
        @Override
        public LiveDetailResponse createFromParcel(Parcel source) {
            return new LiveDetailResponse(source);
        }

        // Returns an array of nulls of the requested size, used when a whole array of these
        // objects is unparcelled.
        @Override
        public LiveDetailResponse[] newArray(int size) {
            return new LiveDetailResponse[size];
        }
    };
}
