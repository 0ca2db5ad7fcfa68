/*
 * Carries fourteen values about one entry on top of BaseResponse: three ints and eleven strings
 * such as mediaId, playUrl, recordUrl and startTime. writeToParcel and the Parcel constructor list
 * these fields in the same order, mixing writeInt and writeString, so one swapped or skipped line
 * would misread every value after it. Instances are parcelled alone and also as elements of
 * ALLiveListResponse's list, where CREATOR rebuilds them.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AlLiveDetailResponse extends BaseResponse {
    private int sumPraiseCount;
    /**
     * Stored as an int rather than a boolean, so it is parcelled with writeInt and read with
     * readInt like the other two counters.
     */
    private int isLiveShop;
    private String mediaId;
    private String shopJsonUrl;
    private String userId;
    private int castState;
    private String recordUrl;
    private String playUrl;
    private String notice;
    /**
     * Kept as the String it was set to; nothing in this class parses it into a time value.
     */
    private String startTime;
    private String title;
    private String shareUrl;
    private String mediaLogo;
    private String contentId;

    public AlLiveDetailResponse() {
    }

    public int getSumPraiseCount() {
        return sumPraiseCount;
    }

    public void setSumPraiseCount(int sumPraiseCount) {
        this.sumPraiseCount = sumPraiseCount;
    }

    public int getIsLiveShop() {
        return isLiveShop;
    }

    public void setIsLiveShop(int isLiveShop) {
        this.isLiveShop = isLiveShop;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getShopJsonUrl() {
        return shopJsonUrl;
    }

    public void setShopJsonUrl(String shopJsonUrl) {
        this.shopJsonUrl = shopJsonUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCastState() {
        return castState;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMediaLogo() {
        return mediaLogo;
    }

    public void setMediaLogo(String mediaLogo) {
        this.mediaLogo = mediaLogo;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields come first, matching super(in) at the top of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sumPraiseCount);
        dest.writeInt(this.isLiveShop);
        dest.writeString(this.mediaId);
        dest.writeString(this.shopJsonUrl);
        dest.writeString(this.userId);
        // castState is the only int among the strings; moving it in either method, but not in the
        // other, would make a readString consume int data.
        dest.writeInt(this.castState);
        dest.writeString(this.recordUrl);
        dest.writeString(this.playUrl);
        dest.writeString(this.notice);
        dest.writeString(this.startTime);
        dest.writeString(this.title);
        dest.writeString(this.shareUrl);
        dest.writeString(this.mediaLogo);
        dest.writeString(this.contentId);
    }

    /**
     * Any string that was null when written comes back null, because writeString marks null and
     * readString returns it.
     */
    protected AlLiveDetailResponse(Parcel in) {
        super(in);
        this.sumPraiseCount = in.readInt();
        this.isLiveShop = in.readInt();
        this.mediaId = in.readString();
        this.shopJsonUrl = in.readString();
        this.userId = in.readString();
        this.castState = in.readInt();
        this.recordUrl = in.readString();
        this.playUrl = in.readString();
        this.notice = in.readString();
        this.startTime = in.readString();
        this.title = in.readString();
        this.shareUrl = in.readString();
        this.mediaLogo = in.readString();
        this.contentId = in.readString();
    }

    /**
     * ALLiveListResponse passes this CREATOR to createTypedArrayList, so it rebuilds list elements
     * as well as standalone objects.
     */
    public static final Creator<AlLiveDetailResponse> CREATOR = new Creator<AlLiveDetailResponse>() {
        @Override
        public AlLiveDetailResponse createFromParcel(Parcel source) {
            return new AlLiveDetailResponse(source);
        }

        @Override
        public AlLiveDetailResponse[] newArray(int size) {
            return new AlLiveDetailResponse[size];
        }
    };
}
