/*
 * Wraps one FastNewsBean in data and adds list-level attributes: a top flag, content, site and
 * entry ids, and a content type, each an int or a String. writeToParcel nests the FastNewsBean
 * through writeParcelable and then writes the rest in order. The Parcel constructor reads
 * everything back in the same order, so the two must always change together.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class FastNewsListBean implements Parcelable {

    /**
     * data : {"listpattern":0,"loginState":0,"groupId":"4e6edd37ebc74fdfb48db26e13e89b02","icon":"a3ff37bdd5f44a31b09d1ffd96a1c57d","mCoverImg3":"None","description":"1.自然灾害事件登记数据表；2.事故灾难事件登记数据表；3.灾情损失和时间变化数据表；4.事故灾难救援数据表","mCoverImg1":"None","mCoverImg2":"None","title":"应急管理事件数据集","type":0,"mCoverImg3_s":"None","mCoverImg2_s":"None","mCoverImg1_s":"None","miniProgramId":"5e4a537884cf49bf85d4a8339fd6b83a","nativeCode":"None","servicename":"None","id":"3a5481159b834902902ac8127b6100e5","mCoverImg":"62d5b36694b846009133ed84dd271907","createtime":"2019-12-13 12:39:21","miniProgramHomePage":"None","shorttitle":"应急管理事件数据集","mCoverImg_s":"ec2de31ef1a54b82945d1716c369f287","builtinCode":"35","sort":1,"builtinName":"报刊订阅","fixed":false,"url":"None","mCarouselImg":"None","mCarouselImg_s":"None","isFixedService":0,"siteId":"8792ebeef8944f72979193ebbf3b081a","publishTime":"2019-12-13 12:39:21","countType":9}
     * isTop : 0
     * contentId : String
     * siteId : String
     * id : String
     * contentType : int 内容类型
     */

    private FastNewsBean data;
    private int isTop;
    private String contentId;
    private String siteId;
    private String id;
    private int contentType;

    public FastNewsBean getData() {
        return data;
    }

    public void setData(FastNewsBean data) {
        this.data = data;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public FastNewsListBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested bean's class name before its contents, so a null data
        // is written as a null marker and comes back as null; flags are passed down unchanged.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.isTop);
        dest.writeString(this.contentId);
        dest.writeString(this.siteId);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
    }

    protected FastNewsListBean(Parcel in) {
        // The class loader of FastNewsBean resolves the class name that writeParcelable stored.
        // This read must come first because data was written first.
        this.data = in.readParcelable(FastNewsBean.class.getClassLoader());
        this.isTop = in.readInt();
        this.contentId = in.readString();
        this.siteId = in.readString();
        this.id = in.readString();
        this.contentType = in.readInt();
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * The platform calls this to recreate list beans; createFromParcel delegates to the protected
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<FastNewsListBean> CREATOR = new Creator<FastNewsListBean>() {

        @Override
        public FastNewsListBean createFromParcel(Parcel source) {

            return new FastNewsListBean(source);
        }

        @Override
        public FastNewsListBean[] newArray(int size) {

            return new FastNewsListBean[size];
        }
    };
}
