/*
 * Describes one hot-search entry: text fields for time, creator, group, id, site and the search
 * value, plus an int type and an int weight. It implements Parcelable directly with no parent, so
 * its parcel holds just these eight fields in a fixed order: five strings, an int, a string and an
 * int. The Parcel constructor and readFromParcel both read them back in that order.
 */
package com.solmelio.gansu.dao.model.response.uar;

import android.os.Parcel;
import android.os.Parcelable;

public class HotSearchBean implements Parcelable {

    private String createtime;
    private String creatorId;
    private String groupId;
    private String id;
    private String siteId;
    private int type;
    /**
     * value is the text that GetHotSearchListResponse.getStringList collects from each entry.
     */
    private String value;
    private int weight;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The types must line up: type is written with writeInt between siteId and value, so every
     * reader must call readInt at exactly that step, or value and weight are misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeString(this.creatorId);
        dest.writeString(this.groupId);
        dest.writeString(this.id);
        dest.writeString(this.siteId);
        dest.writeInt(this.type);
        dest.writeString(this.value);
        dest.writeInt(this.weight);
    }

    /**
     * Fills an existing instance from the parcel and repeats the Parcel constructor line for line.
     * A change to the layout must be made here, in the constructor and in writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.createtime = source.readString();
        this.creatorId = source.readString();
        this.groupId = source.readString();
        this.id = source.readString();
        this.siteId = source.readString();
        this.type = source.readInt();
        this.value = source.readString();
        this.weight = source.readInt();
    }

    public HotSearchBean() {
    }

    protected HotSearchBean(Parcel in) {
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.groupId = in.readString();
        this.id = in.readString();
        this.siteId = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
        this.weight = in.readInt();
    }

    /**
     * GetHotSearchListResponse uses this through createTypedArrayList to rebuild each element of
     * its list.
     */
    public static final Parcelable.Creator<HotSearchBean> CREATOR = new Parcelable.Creator<HotSearchBean>() {
        @Override
        public HotSearchBean createFromParcel(Parcel source) {
            return new HotSearchBean(source);
        }

        @Override
        public HotSearchBean[] newArray(int size) {
            return new HotSearchBean[size];
        }
    };
}
