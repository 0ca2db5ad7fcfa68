/*
 * Describes one recharge preset with int amounts and flags, a String id and a boolean select. The
 * fields travel through a Parcel in declaration order, written by writeToParcel and read back by
 * the protected constructor in the same sequence.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargePresetBean implements Parcelable {
    private int presetMoney;
    private int isGive;
    private int presetGiveNumber;
    private int presetNumber;
    private String id;
    /**
     * select is held beside the server fields and parceled with them, so its value is kept when
     * the bean crosses a Parcel.
     */
    private boolean select;
    private int isShow;

    public RechargePresetBean() {
    }

    public int getPresetMoney() {
        return presetMoney;
    }

    public void setPresetMoney(int presetMoney) {
        this.presetMoney = presetMoney;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public int getPresetGiveNumber() {
        return presetGiveNumber;
    }

    public void setPresetGiveNumber(int presetGiveNumber) {
        this.presetGiveNumber = presetGiveNumber;
    }

    public int getPresetNumber() {
        return presetNumber;
    }

    public void setPresetNumber(int presetNumber) {
        this.presetNumber = presetNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.presetMoney);
        dest.writeInt(this.isGive);
        dest.writeInt(this.presetGiveNumber);
        dest.writeInt(this.presetNumber);
        dest.writeString(this.id);
        // select is encoded as one byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isShow);
    }

    /**
     * The reads must match the write order exactly: reading isShow before select, for example,
     * would take the byte as part of an int and misalign everything after it.
     */
    protected RechargePresetBean(Parcel in) {
        this.presetMoney = in.readInt();
        this.isGive = in.readInt();
        this.presetGiveNumber = in.readInt();
        this.presetNumber = in.readInt();
        this.id = in.readString();
        // Any nonzero byte counts as true, so the 1 written above reads back as true and 0 as
        // false.
        this.select = in.readByte() != 0;
        this.isShow = in.readInt();
    }

    public static final Creator<RechargePresetBean> CREATOR = new Creator<RechargePresetBean>() {
        @Override
        public RechargePresetBean createFromParcel(Parcel source) {
            return new RechargePresetBean(source);
        }

        @Override
        public RechargePresetBean[] newArray(int size) {
            return new RechargePresetBean[size];
        }
    };
}
