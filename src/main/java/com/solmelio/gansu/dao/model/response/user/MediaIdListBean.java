/*
 * Describes one media account entry: int flags for ownership, publishing and VIP status, display
 * strings, and a list of MediaServiceBean entries, with Parcelable support. The fields are
 * declared alphabetically, but writeToParcel uses its own order starting with isOwner and
 * isVipAuthentication, and the Parcel constructor reads that same order. The service list is
 * written as a typed list and rebuilt through MediaServiceBean.CREATOR, so MediaServiceBean must
 * itself be Parcelable.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaIdListBean implements Parcelable {
    private String description;
    private int isOwner;
    private int isPublishable;
    private int isVipAuthentication;
    private String logo;
    private String mediaId;
    private String mediaType;
    private String name;
    private String personnalSign;
    private String rank;
    /**
     * select is an int parceled between description and mediaType; no code in this class limits
     * its value.
     */
    private int select;
    /**
     * serviceList stays null until it is set or read from a parcel; setServiceList keeps the list
     * reference it is given rather than a copy.
     */
    private List<MediaServiceBean> serviceList;
    private String snapName;

    public MediaIdListBean() {
    }

    public String getDescription() {
        return description;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsPublishable() {
        return isPublishable;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public String getRank() {
        return rank;
    }

    public int getSelect() {
        return select;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean and in
     * any later parcel.
     */
    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public String getSnapName() {
        return snapName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPublishable(int isPublishable) {
        this.isPublishable = isPublishable;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setSnapName(String snapName) {
        this.snapName = snapName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, not the declaration order, defines the format: for example,
        // isPublishable is the sixth slot, after the service list, even though it is declared
        // third.
        dest.writeInt(this.isOwner);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.mediaId);
        dest.writeString(this.name);
        // writeTypedList writes the element count first, or a null marker for a null list, and
        // then each MediaServiceBean's own fields.
        dest.writeTypedList(this.serviceList);
        dest.writeInt(this.isPublishable);
        dest.writeString(this.logo);
        dest.writeString(this.personnalSign);
        dest.writeString(this.rank);
        dest.writeString(this.description);
        dest.writeInt(this.select);
        dest.writeString(this.mediaType);
        dest.writeString(this.snapName);
    }

    protected MediaIdListBean(Parcel in) {
        this.isOwner = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.mediaId = in.readString();
        this.name = in.readString();
        // Must be read as the fifth slot, between name and isPublishable; createTypedArrayList
        // returns a new ArrayList whatever List type was written, or null if a null list was
        // written.
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.isPublishable = in.readInt();
        this.logo = in.readString();
        this.personnalSign = in.readString();
        this.rank = in.readString();
        this.description = in.readString();
        this.select = in.readInt();
        this.mediaType = in.readString();
        this.snapName = in.readString();
    }

    public static final Creator<MediaIdListBean> CREATOR = new Creator<MediaIdListBean>() {
        @Override
        public MediaIdListBean createFromParcel(Parcel source) {
            return new MediaIdListBean(source);
        }

        @Override
        public MediaIdListBean[] newArray(int size) {
            return new MediaIdListBean[size];
        }
    };
}
