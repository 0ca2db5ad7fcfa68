/*
 * Holds one content or service item as 31 plain fields (five ints, the rest strings), with a
 * getter and a setter for each, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the protected Parcel constructor
 * reads them back in that same order, so together the two methods define one format. CREATOR is
 * what Parcel and Bundle code calls to rebuild single instances or arrays. GoldListBean nests one
 * of these inside its own parcel.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldBean implements Parcelable {
    /**
     * Int fields default to 0, so a bean made with the no-arg constructor and never set reports 0
     * for mListpattern, loginState, type, sort and isFixedService rather than a missing value.
     */
    private int mListpattern;
    private int loginState;
    /**
     * String fields start as null and stay null unless set; Parcel.writeString and readString
     * carry null through, so a null here arrives as null on the other side.
     */
    private String groupId;
    private String icon;
    /**
     * The cover image fields come as plain and _s pairs (mCoverImg and mCoverImg1 to mCoverImg3,
     * each with a matching _s field); each is an independent string and no code in this class
     * links the two halves of a pair.
     */
    private String mCoverImg3;
    private String description;
    private String mCoverImg1;
    private String mCoverImg2;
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
    private String mCoverImg_s;
    private String builtinCode;
    private int sort;
    private String builtinName;
    private String url;
    /**
     * The carousel pair follows the same plain and _s pattern as the cover images, with the two
     * strings set and read separately.
     */
    private String mCarouselImg;
    private String mCarouselImg_s;
    private int isFixedService;
    private String siteId;
    private String publishTime;

    /**
     * Leaves every field at its default; use it when filling the bean through setters, while the
     * protected Parcel constructor is reached through CREATOR.
     */
    public GoldBean() {
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public String getBuiltinName() {
        return builtinName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int with no mapping to a boolean, so callers compare the number themselves;
     * the same holds for loginState and type.
     */
    public int getIsFixedService() {
        return isFixedService;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getMCarouselImg() {
        return mCarouselImg;
    }

    public String getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMCoverImg1() {
        return mCoverImg1;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2() {
        return mCoverImg2;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3() {
        return mCoverImg3;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    /**
     * Accessor names capitalize the field's leading m (mListpattern becomes getMListpattern), so
     * each M-prefixed getter and setter belongs to the field of the same name without the capital.
     */
    public int getMListpattern() {
        return mListpattern;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getServicename() {
        return servicename;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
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

    public void setBuiltinCode(String builtinCode) {
        this.builtinCode = builtinCode;
    }

    public void setBuiltinName(String builtinName) {
        this.builtinName = builtinName;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFixedService(int isFixedService) {
        this.isFixedService = isFixedService;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setMCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public void setMCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setMCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setMCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public void setMCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public void setMCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public void setMCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public void setMCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setMiniProgramHomePage(String miniProgramHomePage) {
        this.miniProgramHomePage = miniProgramHomePage;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    /**
     * Returns 0 because the parcel holds only ints and strings, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, since no nested Parcelable is written here that it could be passed on to.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written with no names or tags, so the reader can rely only on position: two
        // ints, then seven strings, then the int type at slot 10, and so on up to slot 31. Adding,
        // removing or reordering a field here without the same change in the Parcel constructor
        // shifts every later slot and misreads the rest.
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.loginState);
        dest.writeString(this.groupId);
        dest.writeString(this.icon);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.description);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.title);
        // type is slot 10 and the first int after the opening pair; it must stay an int write to
        // match readInt at the same slot in the constructor.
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
        // sort is slot 24, an int between the strings builtinCode and builtinName.
        dest.writeInt(this.sort);
        dest.writeString(this.builtinName);
        dest.writeString(this.url);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCarouselImg_s);
        // isFixedService is the last int, at slot 29, followed by the two closing strings siteId
        // and publishTime.
        dest.writeInt(this.isFixedService);
        dest.writeString(this.siteId);
        dest.writeString(this.publishTime);
    }

    /**
     * Reads the slots in exactly the order writeToParcel wrote them, pairing readInt with writeInt
     * and readString with writeString; a parcel written with any other field list puts values into
     * the wrong fields.
     */
    protected GoldBean(Parcel in) {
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
     * Parcel finds this field by reflection, so it must stay public static final and keep the name
     * CREATOR; createFromParcel simply delegates to the protected constructor.
     */
    public static final Creator<GoldBean> CREATOR = new Creator<GoldBean>() {
        @Override
        public GoldBean createFromParcel(Parcel source) {
            return new GoldBean(source);
        }

        @Override
        public GoldBean[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the caller fills in the
            // entries.
            return new GoldBean[size];
        }
    };
}
