/*
 * Holds one PresentBean record extending CreateTimeBean, with an id, user name, price, count,
 * order number and des text. Its parcel data is createTime first, then these six fields, and the
 * constructor reads them back in the same order. PresentListResponse rebuilds items through this
 * class's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentBean extends CreateTimeBean {
    private String id;
    private String userName;
    /**
     * presentPrice and presentNum are separate ints, and nothing here computes a total from them.
     */
    private int presentPrice;
    private int presentNum;
    private String orderSn;
    private String des;

    public PresentBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing base data first keeps createTime at the front, where super(in) expects it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeInt(this.presentPrice);
        dest.writeInt(this.presentNum);
        dest.writeString(this.orderSn);
        dest.writeString(this.des);
    }

    /**
     * A new field must be read here at the same slot where writeToParcel writes it.
     */
    protected PresentBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userName = in.readString();
        this.presentPrice = in.readInt();
        this.presentNum = in.readInt();
        this.orderSn = in.readString();
        this.des = in.readString();
    }

    /**
     * This CREATOR hides the base one; without it, PresentBean.CREATOR would rebuild only a
     * CreateTimeBean and lose the six fields.
     */
    public static final Creator<PresentBean> CREATOR = new Creator<PresentBean>() {
        @Override
        public PresentBean createFromParcel(Parcel source) {
            return new PresentBean(source);
        }

        @Override
        public PresentBean[] newArray(int size) {
            return new PresentBean[size];
        }
    };
}
