/*
 * Holds the data for one service entry: texts such as title, name, description, icon and url,
 * three integers (type, loginState and mListpattern), codes for native, built-in and mini-program
 * targets, a creation time and two image values. Apart from the Parcelable code the class only
 * stores and returns these values; nothing is checked or derived. writeToParcel and the Parcel
 * constructor must stay in step, value for value, because a Parcel carries no field names.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceBean implements Parcelable {
    private String id;
    private String title;
    private String servicename;
    private String icon;
    private String description;
    private String url;
    /**
     * An int, so a missing value is 0, not null; the same holds for loginState and mListpattern.
     */
    private int type;
    private int loginState;
    private String nativeCode;
    private String builtinCode;
    private String miniProgramId;
    private String miniProgramHomePage;
    /**
     * Kept as the text it was set with; nothing here parses or checks it as a date.
     */
    private String createtime;
    private int mListpattern;
    private String mCoverImg_s;
    private String mCarouselImg_s;

    /**
     * The no-argument constructor leaves every string null and every int 0 until the setters fill
     * them.
     */
    public ServiceBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public void setBuiltinCode(String builtinCode) {
        this.builtinCode = builtinCode;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public void setMiniProgramHomePage(String miniProgramHomePage) {
        this.miniProgramHomePage = miniProgramHomePage;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values are written: thirteen strings and three ints, in field order. The ints
        // sit at positions seven, eight and fourteen; reading a string where an int was written,
        // or the reverse, misreads every later value, so any new field must be added at the same
        // place here and in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.servicename);
        dest.writeString(this.icon);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeInt(this.loginState);
        dest.writeString(this.nativeCode);
        dest.writeString(this.builtinCode);
        dest.writeString(this.miniProgramId);
        dest.writeString(this.miniProgramHomePage);
        dest.writeString(this.createtime);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCarouselImg_s);
    }

    protected ServiceBean(Parcel in) {
        // Reads in the exact order of writeToParcel; null strings come back as null and unset ints
        // as 0.
        this.id = in.readString();
        this.title = in.readString();
        this.servicename = in.readString();
        this.icon = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
        this.loginState = in.readInt();
        this.nativeCode = in.readString();
        this.builtinCode = in.readString();
        this.miniProgramId = in.readString();
        this.miniProgramHomePage = in.readString();
        this.createtime = in.readString();
        this.mListpattern = in.readInt();
        this.mCoverImg_s = in.readString();
        this.mCarouselImg_s = in.readString();
    }

    /**
     * Parcel readers in ServiceGroupBean and ServiceNoChildResult rebuild their lists of
     * ServiceBean through this creator.
     */
    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
