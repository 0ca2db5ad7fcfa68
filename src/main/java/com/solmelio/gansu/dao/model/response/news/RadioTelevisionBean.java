/*
 * Carries a record of channel, location, cover-image, live-program and share fields as plain
 * strings and ints on top of BaseResponse, and moves the whole record through an Android Parcel.
 * writeToParcel lets BaseResponse write its own part first, then appends all 38 fields in a fixed
 * sequence. The protected Parcel constructor calls super(in) and reads them back in that same
 * sequence, and CREATOR routes unmarshalling to that constructor. The write and read sequences are
 * the only contract between the two ends, so they must change together.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class RadioTelevisionBean extends BaseResponse {

    /**
     * Strings start null and ints start 0 until a setter or the Parcel constructor fills them, and
     * nothing in this class checks or converts a value.
     */
    private String channelName;
    private String city;
    private String cityCode;
    private String code;
    private String copyrightParty;
    private String county;
    private String countyCode;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private String channelId;
    private String tally;
    private String path;
    private String title;
    private int vodType;
    private int level;
    private String liveProgramEndTime;
    private String liveProgramName;
    private String liveProgramStartTime;
    private String mCarouselImg;
    private String mCoverImg1;
    private String mCoverImg2;
    private String mCoverImg3;
    private String mCoverImg_s;
    private int mListpattern;
    private String province;
    private String provinceCode;
    private String shareUrl;
    private String siteId;
    private int sort;
    private int type;
    private String url;
    private String summary;
    private String programId;


    /**
     * Returns 0 because no field is a file descriptor, so the Parcelable content flags stay clear.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Accessors below only read or assign their field. The getm and setm names keep the m of
     * fields such as mCoverImg1 exactly as typed.
     */
    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public String getCopyrightParty() {
        return copyrightParty;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getLiveProgramEndTime() {
        return liveProgramEndTime;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getLiveProgramStartTime() {
        return liveProgramStartTime;
    }

    public String getPath() {
        return path;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSummary() {
        return summary;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getVodType() {
        return vodType;
    }

    public String getmCarouselImg() {
        return mCarouselImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCopyrightParty(String copyrightParty) {
        this.copyrightParty = copyrightParty;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiveProgramEndTime(String liveProgramEndTime) {
        this.liveProgramEndTime = liveProgramEndTime;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public void setLiveProgramStartTime(String liveProgramStartTime) {
        this.liveProgramStartTime = liveProgramStartTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
    }

    public void setmCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setmCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public void setmCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    /**
     * programId is not at the end of the parcel sequence, where its accessors appear; it sits
     * right after vodType.
     */
    public String getProgramId() {
        return programId;
    }


    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseResponse's data must go first, because the Parcel constructor reads it first through
        // super(in), before any field of this class.
        super.writeToParcel(dest, flags);
        // A null string still occupies its slot, since writeString writes a null marker that
        // readString turns back into null, so the sequence stays aligned when fields are unset.
        dest.writeString(this.channelName);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeString(this.code);
        dest.writeString(this.copyrightParty);
        dest.writeString(this.county);
        dest.writeString(this.countyCode);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.roomId);
        // Strings and ints are mixed in this sequence, so each read in the constructor must use
        // the matching method at the same position: readInt for writeInt and readString for
        // writeString.
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.channelId);
        dest.writeString(this.tally);
        // summary follows tally here rather than in declaration order, and the constructor reads
        // it at this same position.
        dest.writeString(this.summary);
        dest.writeString(this.path);
        dest.writeString(this.title);
        dest.writeInt(this.vodType);
        // programId follows vodType both here and in the constructor, so moving it in only one
        // place shifts every later field.
        dest.writeString(this.programId);
        dest.writeInt(this.level);
        dest.writeString(this.liveProgramEndTime);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.liveProgramStartTime);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg_s);
        // mListpattern is the only int among the image fields and is written right after
        // mCoverImg_s.
        dest.writeInt(this.mListpattern);
        dest.writeString(this.province);
        dest.writeString(this.provinceCode);
        dest.writeString(this.shareUrl);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    /**
     * Leaves every field at its Java default, for code that fills the bean through setters.
     */
    public RadioTelevisionBean() {
    }

    /**
     * Rebuilds an instance from a Parcel that writeToParcel produced. super(in) consumes the
     * BaseResponse part, then each field is read in the written sequence.
     */
    protected RadioTelevisionBean(Parcel in) {
        super(in);
        this.channelName = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.code = in.readString();
        this.copyrightParty = in.readString();
        this.county = in.readString();
        this.countyCode = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.channelId = in.readString();
        this.tally = in.readString();
        this.summary = in.readString();
        this.path = in.readString();
        this.title = in.readString();
        // vodType is read as an int just before programId, mirroring the write side.
        this.vodType = in.readInt();
        this.programId = in.readString();
        this.level = in.readInt();
        this.liveProgramEndTime = in.readString();
        this.liveProgramName = in.readString();
        this.liveProgramStartTime = in.readString();
        this.mCarouselImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.province = in.readString();
        this.provinceCode = in.readString();
        this.shareUrl = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
    }

    /**
     * Android unmarshals this type through CREATOR. createFromParcel delegates to the protected
     * constructor, so the read sequence lives in one place.
     */
    public static final Parcelable.Creator<RadioTelevisionBean> CREATOR = new Parcelable.Creator<RadioTelevisionBean>() {
        @Override
        public RadioTelevisionBean createFromParcel(Parcel source) {
            return new RadioTelevisionBean(source);
        }

        @Override
        public RadioTelevisionBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new RadioTelevisionBean[size];
        }
    };
}
