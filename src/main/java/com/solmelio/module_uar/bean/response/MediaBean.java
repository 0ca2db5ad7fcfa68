/*
 * Holds one media entry's fields and flattens them into an Android Parcel, for example as an
 * element of GetMediaListResponse's typed list. A Parcel carries no field names, so the Parcel
 * constructor and writeToParcel must handle the same fields in the same order with the same types.
 * CREATOR connects the constructor to the framework. Getters and setters only read and assign
 * fields and apply no checks, so any string, including null, and any int value is kept as given.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBean implements Parcelable {

    /**
     * These three fields are declared first but travel after siteId in the parcel. Their position
     * in the parcel stream, not in the source, is what the read and write methods must agree on.
     */
    public int sort;
    public String sourceType;
    public int visitCount;

    /**
     * Returns the raw sort value; this class never reorders any list by it.
     */
    public int getSort() {
        return sort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    /**
     * Any string in this block may be null, and Parcel's writeString and readString carry null
     * through unchanged.
     */
    public String id;
    public String code;
    public int contentCount;
    public String createtime;
    public String description;
    public String groupId;
    public String idNumber;
    /**
     * The is-prefixed flags are plain ints, not booleans, so any integer is stored and parcelled
     * as it is rather than reduced to 0 or 1.
     */
    public int isEnable;
    public int isPublishable;
    public int isRecommended;
    public int isSubscribe;
    public String logo;
    public int mediaType;
    public String name;
    public String orgId;
    public int praiseCount;
    public int rdSort;
    public String realName;
    public int shareCount;
    public String siteId;
    public String phone;
    public String backgroundPic;
    public String rank;
    public String personnalSign;
    public int isContentPayment;
    public int isVipAuthentication;

    /**
     * Leaves every string null and every int 0 until setters or direct field writes fill them in.
     */
    public MediaBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each readString or readInt consumes the
     * next value, so reading an int where a string was written would shift every later field.
     */
    public MediaBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.contentCount = in.readInt();
        this.createtime = in.readString();
        this.description = in.readString();
        this.groupId = in.readString();
        this.idNumber = in.readString();
        this.isEnable = in.readInt();
        this.isPublishable = in.readInt();
        this.isRecommended = in.readInt();
        this.isSubscribe = in.readInt();
        this.logo = in.readString();
        this.mediaType = in.readInt();
        this.name = in.readString();
        this.orgId = in.readString();
        this.praiseCount = in.readInt();
        this.rdSort = in.readInt();
        this.realName = in.readString();
        this.shareCount = in.readInt();
        this.siteId = in.readString();
        // sort, sourceType and visitCount are read here, after siteId, to match the write side
        // rather than the declaration order.
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.visitCount = in.readInt();
        // Fields from phone onward come last, and any added field must go at the same position in
        // both this constructor and writeToParcel.
        this.phone = in.readString();
        this.backgroundPic = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        this.isContentPayment = in.readInt();
        this.isVipAuthentication = in.readInt();
    }

    /**
     * Setters assign without validation, so a null passed here is later parcelled as null.
     */
    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIsContentPayment(int isContentPayment) {
        this.isContentPayment = isContentPayment;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsPublishable(int isPublishable) {
        this.isPublishable = isPublishable;
    }

    public void setIsRecommended(int isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setRdSort(int rdSort) {
        this.rdSort = rdSort;
    }

    public String getCode() {
        return code;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getIsContentPayment() {
        return isContentPayment;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getIsPublishable() {
        return isPublishable;
    }

    public int getIsRecommended() {
        return isRecommended;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public String getPhone() {
        return phone;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getRank() {
        return rank;
    }

    public int getRdSort() {
        return rdSort;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor mirrors; flags is unused
     * because each field is a String or int written by value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeInt(this.contentCount);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.groupId);
        dest.writeString(this.idNumber);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.isPublishable);
        dest.writeInt(this.isRecommended);
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.logo);
        dest.writeInt(this.mediaType);
        dest.writeString(this.name);
        dest.writeString(this.orgId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.rdSort);
        dest.writeString(this.realName);
        dest.writeInt(this.shareCount);
        dest.writeString(this.siteId);
        // sort, sourceType and visitCount are written here, after siteId, the same place the
        // Parcel constructor reads them.
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        dest.writeInt(this.visitCount);
        dest.writeString(this.phone);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        // The two int flags close the record, and the Parcel constructor reads them last as well.
        dest.writeInt(this.isContentPayment);
        dest.writeInt(this.isVipAuthentication);
    }

    public String getRealName() {
        return realName;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSiteId() {
        return siteId;
    }


    /**
     * The framework looks up this static field to rebuild MediaBean objects, as
     * GetMediaListResponse does through createTypedArrayList.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null until filled.
            return new MediaBean[size];
        }
    };
}
