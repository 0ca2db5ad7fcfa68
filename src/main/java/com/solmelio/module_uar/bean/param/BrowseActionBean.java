package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BrowseActionBean implements Parcelable {

    public String actType;
    public PageInfoBean fromPageInfo;
    public String fromRecPosId;
    public double stayTime;
    public double scrollProp;
    public String disinterestId;
    public int spamType;
    public String copyrightSource;
    public List<String> keywords;

    public BrowseActionBean() {}


    /**
     * Restores the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on only one side shifts every later read and corrupts the object.
     */
    public BrowseActionBean(Parcel in) {
        actType = in.readString();
        // Passing PageInfoBean's class loader lets the nested object be rebuilt even when the
        // default loader cannot see that class. A null written by writeParcelable comes back as
        // null.
        fromPageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        fromRecPosId = in.readString();
        stayTime = in.readDouble();
        scrollProp = in.readDouble();
        disinterestId = in.readString();
        spamType = in.readInt();
        copyrightSource = in.readString();
        // Paired with writeStringList in writeToParcel, and the two must stay matched because they
        // share one length-then-items layout.
        keywords = in.createStringArrayList();
    }

    /**
     * The Parcel framework finds this static field by name to rebuild instances. newArray only
     * allocates an empty typed array.
     */
    public static final Creator<BrowseActionBean> CREATOR = new Creator<BrowseActionBean>() {
        @Override
        public BrowseActionBean createFromParcel(Parcel in) {
            return new BrowseActionBean(in);
        }

        @Override
        public BrowseActionBean[] newArray(int size) {
            return new BrowseActionBean[size];
        }
    };

    public String getActType() {
        return actType;
    }

    public String getCopyrightSource() {
        return copyrightSource;
    }

    public String getDisinterestId() {
        return disinterestId;
    }

    public PageInfoBean getFromPageInfo() {
        return fromPageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFromRecPosId() {
        return fromRecPosId;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public double getScrollProp() {
        return scrollProp;
    }

    public int getSpamType() {
        return spamType;
    }

    public double getStayTime() {
        return stayTime;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setCopyrightSource(String copyrightSource) {
        this.copyrightSource = copyrightSource;
    }

    public void setDisinterestId(String disinterestId) {
        this.disinterestId = disinterestId;
    }

    public void setFromPageInfo(PageInfoBean fromPageInfo) {
        this.fromPageInfo = fromPageInfo;
    }

    public void setFromRecPosId(String fromRecPosId) {
        this.fromRecPosId = fromRecPosId;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setScrollProp(double scrollProp) {
        this.scrollProp = scrollProp;
    }

    public void setSpamType(int spamType) {
        this.spamType = spamType;
    }

    public void setStayTime(double stayTime) {
        this.stayTime = stayTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actType);
        // The same flags are passed down, so the nested object sees the same write context as this
        // one.
        dest.writeParcelable(fromPageInfo,flags);
        dest.writeString(fromRecPosId);
        dest.writeDouble(stayTime);
        dest.writeDouble(scrollProp);
        dest.writeString(disinterestId);
        dest.writeInt(spamType);
        dest.writeString(copyrightSource);
        dest.writeStringList(keywords);
    }

    /**
     * The constant names are lowercase, so name() yields the bare word; for example,
     * dislike.name() returns "dislike", a form the String field actType can hold.
     */
    public enum ActionType {

        /**
         * 打开
         */
        open,
        /**
         * 关闭
         */
        close,
        /**
         * 标记
         */
        mark,
        /**
         * 分享
         */
        share,
        /**
         * 打分
         */
        score,
        /**
         * 喜欢
         */
        like,
        /**
         * 不喜欢
         */
        dislike,
        /**
         * 评论
         */
        comment,
        /**
         * 不感兴趣
         */
        disinterest
    }
}
