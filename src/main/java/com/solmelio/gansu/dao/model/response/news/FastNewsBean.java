/*
 * Holds one fast-news entry as plain mutable fields, with a getter and setter for each, and lets
 * it pass between Android components through Parcelable. writeToParcel emits the 31 fields (5
 * ints, 26 strings) in one fixed sequence. The Parcel constructor reads them back in that same
 * sequence, and CREATOR is the hook the platform calls to rebuild single instances and arrays.
 * Instances share no state, and no method checks values, so any string may be null and any int may
 * hold any value.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class FastNewsBean implements Parcelable {

    /**
     * listpattern : 0
     * loginState : 1
     * groupId : String
     * icon : String
     * mCoverImg3 : String
     * description : String
     * mCoverImg1 : String
     * mCoverImg2 : String
     * title : String
     * type : 0
     * mCoverImg3_s : String
     * mCoverImg2_s : String
     * mCoverImg1_s : String
     * miniProgramId : String
     * nativeCode : String
     * servicename : String
     * id : String
     * mCoverImg : String
     * createtime : String
     * miniProgramHomePage : String
     * shorttitle : String
     * mCoverImg_s : String
     * builtinCode : String
     * sort : 1
     * builtinName : 报刊订阅
     * url : String
     * mCarouselImg : String
     * mCarouselImg_s : String
     * isFixedService : 0
     * siteId : String
     * publishTime : String
     */

    private int mListpattern;
    /**
     * Like mListpattern, the ints loginState, type, sort and isFixedService are plain primitives:
     * a value never set stays 0, and no range is enforced anywhere in this class.
     */
    private int loginState;
    private String groupId;
    private String icon;
    private String mCoverImg3;
    private String description;
    private String mCoverImg1;
    private String mCoverImg2;
    /**
     * Declared ninth but parcelled twenty-second, right after shorttitle; parcel order is fixed by
     * writeToParcel and the Parcel constructor, not by the order of these declarations.
     */
    private String mCoverImg_s;
    private String title;
    private int type;
    private String mCoverImg3_s;
    private String mCoverImg2_s;
    private String mCoverImg1_s;
    private String miniProgramId;
    private String nativeCode;
    private String servicename;
    private String id;
    private String mCoverImg;
    private String createtime;
    private String miniProgramHomePage;
    private String shorttitle;
    private String builtinCode;
    private int sort;
    private String builtinName;
    private String url;
    private String mCarouselImg;
    private String mCarouselImg_s;
    private int isFixedService;
    private String siteId;
    private String publishTime;

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMCoverImg3() {
        return mCoverImg3;
    }

    public void setMCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMCoverImg1() {
        return mCoverImg1;
    }

    public void setMCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public String getMCoverImg2() {
        return mCoverImg2;
    }

    public void setMCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }
    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setMCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setMCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setMCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public void setMiniProgramHomePage(String miniProgramHomePage) {
        this.miniProgramHomePage = miniProgramHomePage;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public void setBuiltinCode(String builtinCode) {
        this.builtinCode = builtinCode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getBuiltinName() {
        return builtinName;
    }

    public void setBuiltinName(String builtinName) {
        this.builtinName = builtinName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMCarouselImg() {
        return mCarouselImg;
    }

    public void setMCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public String getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setMCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public int getIsFixedService() {
        return isFixedService;
    }

    public void setIsFixedService(int isFixedService) {
        this.isFixedService = isFixedService;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Creates an empty bean: every string is null and every int is 0 until the setters fill them.
     */
    public FastNewsBean() {

    }

    /**
     * Writes each field with no tags or lengths, so the reader must consume exactly the same types
     * in exactly the same order. Inserting, removing or reordering a line here without the
     * matching change in the Parcel constructor shifts every later read. A null string is recorded
     * by writeString and comes back as null from readString. flags is not used because no field is
     * itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.loginState);
        dest.writeString(this.groupId);
        dest.writeString(this.icon);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.description);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.miniProgramId);
        dest.writeString(this.nativeCode);
        dest.writeString(this.servicename);
        dest.writeString(this.id);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.miniProgramHomePage);
        dest.writeString(this.shorttitle);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.builtinCode);
        dest.writeInt(this.sort);
        dest.writeString(this.builtinName);
        dest.writeString(this.url);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCarouselImg_s);
        dest.writeInt(this.isFixedService);
        dest.writeString(this.siteId);
        dest.writeString(this.publishTime);
    }

    /**
     * Rebuilds a bean by reading fields in the exact sequence writeToParcel wrote them; for
     * example, the fifth read fills mCoverImg3 because the fifth write was mCoverImg3, and the
     * tenth read is readInt because the tenth write was the int type. Being protected, it is
     * reached from outside the package and subclasses only through CREATOR.
     */
    protected FastNewsBean(Parcel in) {
        this.mListpattern = in.readInt();
        this.loginState = in.readInt();
        this.groupId = in.readString();
        this.icon = in.readString();
        this.mCoverImg3 = in.readString();
        this.description = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg2 = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg1_s = in.readString();
        this.miniProgramId = in.readString();
        this.nativeCode = in.readString();
        this.servicename = in.readString();
        this.id = in.readString();
        this.mCoverImg = in.readString();
        this.createtime = in.readString();
        this.miniProgramHomePage = in.readString();
        this.shorttitle = in.readString();
        this.mCoverImg_s = in.readString();
        this.builtinCode = in.readString();
        this.sort = in.readInt();
        this.builtinName = in.readString();
        this.url = in.readString();
        this.mCarouselImg = in.readString();
        this.mCarouselImg_s = in.readString();
        this.isFixedService = in.readInt();
        this.siteId = in.readString();
        this.publishTime = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * The platform finds this public static field by name when it unparcels a FastNewsBean.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of nulls of the requested size for typed array reads.
     */
    public static final Creator<FastNewsBean> CREATOR = new Creator<FastNewsBean>() {

        @Override
        public FastNewsBean createFromParcel(Parcel source) {

            return new FastNewsBean(source);
        }

        @Override
        public FastNewsBean[] newArray(int size) {

            return new FastNewsBean[size];
        }
    };
}
