/*
 * Describes one entry with an icon, id, integral amount, an int name, nickName, siteId and
 * highFlag, with getters, setters, toString and Parcelable support. writeToParcel, the Parcel
 * constructor and readFromParcel all use the same seven-slot order (ico, id, integral, name,
 * nickName, siteId, highFlag), so changing a field means changing all three together.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralRuleData implements Parcelable {
    private String ico;
    private String id;
    private int integral;
    /**
     * name is an int, not a string; it is parceled with writeInt and readInt, and toString prints
     * it without quotes.
     */
    private int name;
    private String nickName;
    private String siteId;
    /**
     * highFlag is a plain int that defaults to 0; this class puts no limit on its range.
     */
    private int highFlag;

    public IntegralRuleData() {
    }

    public int getHighFlag() {
        return highFlag;
    }

    public String getIco() {
        return ico;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Refills an existing instance from the current parcel position instead of creating a new one,
     * overwriting each field in the same order the constructor uses.
     */
    public void readFromParcel(Parcel source) {
        this.ico = source.readString();
        this.id = source.readString();
        this.integral = source.readInt();
        this.name = source.readInt();
        this.nickName = source.readString();
        this.siteId = source.readString();
        this.highFlag = source.readInt();
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are left bare, so a null nickName
        // prints as nickName='null' and a zero integral prints as integral=0.
        return "IntegralRuleData{" +
                "ico='" + ico + '\'' +
                ", id='" + id + '\'' +
                ", integral=" + integral +
                ", name=" + name +
                ", nickName='" + nickName + '\'' +
                ", siteId='" + siteId + '\'' +
                ", highFlag=" + highFlag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The slot pattern is two strings, two ints, two strings, then one int; any change to a
        // type here must match the corresponding read in both the constructor and readFromParcel.
        dest.writeString(this.ico);
        dest.writeString(this.id);
        dest.writeInt(this.integral);
        dest.writeInt(this.name);
        dest.writeString(this.nickName);
        dest.writeString(this.siteId);
        dest.writeInt(this.highFlag);
    }

    protected IntegralRuleData(Parcel in) {
        this.ico = in.readString();
        this.id = in.readString();
        this.integral = in.readInt();
        this.name = in.readInt();
        this.nickName = in.readString();
        this.siteId = in.readString();
        this.highFlag = in.readInt();
    }

    public static final Creator<IntegralRuleData> CREATOR = new Creator<IntegralRuleData>() {
        @Override
        public IntegralRuleData createFromParcel(Parcel source) {
            return new IntegralRuleData(source);
        }

        @Override
        public IntegralRuleData[] newArray(int size) {
            return new IntegralRuleData[size];
        }
    };
}
