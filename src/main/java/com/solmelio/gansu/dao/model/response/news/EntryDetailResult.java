/*
 * Holds one record of string and int values and moves it across Android Parcels. writeToParcel
 * writes the BaseResponse portion and then every field in declaration order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that order. getPosterCoverImg is
 * the one derived value: it picks one of two stored image strings according to the int in
 * mListpattern. Values are matched by position only, so changing the field list means changing
 * writeToParcel and the Parcel constructor together.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class EntryDetailResult extends BaseResponse {
    private String coverImg;
    private String createtime;
    private String creator;
    private String endtime;
    private int entryCount;
    private int flatType;
    private String guidePic;
    private String id;
    private String introduce;
    /**
     * isLimit and isShare are ints, not booleans, and pass through unchanged; no code here
     * interprets their values.
     */
    private int isLimit;
    private int isShare;
    private int maxCount;
    private String publishTime;
    private String siteId;
    private int state;
    private String title;
    private String url;
    private int visit;
    private int visitHand;
    /**
     * num is a String here, unlike the int num of EntryBean, so it is parcelled with writeString
     * and may be null.
     */
    private String num;
    private String entryTime;
    private String userEntryUrl;
    /**
     * The m-prefixed fields feed getPosterCoverImg and are parcelled last; their accessor names
     * keep the m, as in getmCoverImg and setmListpattern.
     */
    private String mSharePic_s;
    private String mCoverImg;
    private String mCoverImg_s;
    private String mCoverImg1;
    private String mCoverImg1_s;
    /**
     * Defaults to 0, which reaches the default branch of getPosterCoverImg and yields null until a
     * pattern is set or read from a Parcel.
     */
    private int mListpattern;

    /**
     * Leaves every field at its Java default, so getPosterCoverImg returns null on a fresh
     * instance.
     */
    public EntryDetailResult() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreator() {
        return creator;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public int getFlatType() {
        return flatType;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsShare() {
        return isShare;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getNum() {
        return num;
    }

    /**
     * Chooses the poster image from mListpattern alone and never checks whether the chosen string
     * is null or empty. Patterns 1, 2, 7 and 10 return mCoverImg, and patterns 3, 5 and 6 return
     * mCoverImg1. For example, with mListpattern 5 and mCoverImg1 unset, the result is null even
     * when mCoverImg is set, because neither field falls back to the other.
     */
    public String getPosterCoverImg() {
        String poster_coverImg_p;
        switch (mListpattern) {
            case 1:
            case 2:
                poster_coverImg_p = mCoverImg;
                break;
            case 3:
            case 5:
            case 6:
                poster_coverImg_p = mCoverImg1;
                break;
            case 7:
            case 10:
                poster_coverImg_p = mCoverImg;
                break;
            // Any value not listed, including 0, 4, 8, 9 and negatives, ends here and returns
            // null, so callers must handle a null poster.
            default:
                poster_coverImg_p = null;
                break;
        }
        return poster_coverImg_p;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserEntryUrl() {
        return userEntryUrl;
    }

    public int getVisit() {
        return visit;
    }

    public int getVisitHand() {
        return visitHand;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setFlatType(int flatType) {
        this.flatType = flatType;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserEntryUrl(String userEntryUrl) {
        this.userEntryUrl = userEntryUrl;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public void setVisitHand(int visitHand) {
        this.visitHand = visitHand;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    /**
     * Returning 0 reports that the parcelled form holds no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base-class portion and then each field in declaration order; mListpattern goes
     * last as an int, so getPosterCoverImg gives the same answer after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.creator);
        dest.writeString(this.endtime);
        dest.writeInt(this.entryCount);
        dest.writeInt(this.flatType);
        dest.writeString(this.guidePic);
        dest.writeString(this.id);
        dest.writeString(this.introduce);
        dest.writeInt(this.isLimit);
        dest.writeInt(this.isShare);
        dest.writeInt(this.maxCount);
        dest.writeString(this.publishTime);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.visit);
        dest.writeInt(this.visitHand);
        // num is written as a string to match its type; making it an int would need writeInt here
        // and readInt at the same position in the Parcel constructor.
        dest.writeString(this.num);
        dest.writeString(this.entryTime);
        dest.writeString(this.userEntryUrl);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeInt(this.mListpattern);
    }

    /**
     * Reads the base-class portion through super(in), then the fields in the order writeToParcel
     * wrote them. This class has no readFromParcel, so each unparcelled copy is a new instance.
     */
    protected EntryDetailResult(Parcel in) {
        super(in);
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.creator = in.readString();
        this.endtime = in.readString();
        this.entryCount = in.readInt();
        this.flatType = in.readInt();
        this.guidePic = in.readString();
        this.id = in.readString();
        this.introduce = in.readString();
        this.isLimit = in.readInt();
        this.isShare = in.readInt();
        this.maxCount = in.readInt();
        this.publishTime = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.visit = in.readInt();
        this.visitHand = in.readInt();
        this.num = in.readString();
        this.entryTime = in.readString();
        this.userEntryUrl = in.readString();
        this.mSharePic_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mListpattern = in.readInt();
    }

    /**
     * Android looks up this field by name when it unparcels the type, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<EntryDetailResult> CREATOR = new Parcelable.Creator<EntryDetailResult>() {
        @Override
        public EntryDetailResult createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which does all the reading.
            return new EntryDetailResult(source);
        }

        @Override
        public EntryDetailResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new EntryDetailResult[size];
        }
    };
}
