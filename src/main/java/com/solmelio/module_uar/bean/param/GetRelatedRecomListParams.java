/*
 * Request values for recommendations related to one content item: platform, app, user and device
 * ids, the content id, a page size and a list of entries to exclude. The fixed fields are written
 * after the base class part, and the exclusion list goes last through writeList, which stores each
 * Serializable entry by Java serialization. The Parcel constructor reads the same sequence and
 * refills a fresh list.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

import java.io.Serializable;

import java.util.ArrayList;
import java.util.List;

public class GetRelatedRecomListParams extends UarBaseParams {

    /**
     * 平台id
     */
    public String platformId;

    /**
     * 工程id
     */
    public String appId;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 设备id
     */
    public String devId;

    /**
     * 内容id
     */
    public String contentId;

    /**
     * 获取条数
     */
    public int itemNumber;

    /**
     * 需过滤的内容列表
     */
    public List<GetRelatedRecomExcludeIdsBean> excludeIds;

    public String getPlatformId() {
        return platformId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDevId() {
        return devId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public List<GetRelatedRecomExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setExcludeIds(List<GetRelatedRecomExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base class part is written first and read first by super(in); every field after it
        // depends on that offset.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.platformId);
        parcel.writeString(this.appId);
        parcel.writeString(this.userId);
        parcel.writeString(this.devId);
        parcel.writeString(this.contentId);
        parcel.writeInt(this.itemNumber);
        // Each element is stored with a type tag and its serialized bytes, and a null list is
        // written as a -1 count.
        parcel.writeList(this.excludeIds);
    }

    public GetRelatedRecomListParams() {
    }

    public GetRelatedRecomListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.contentId = in.readString();
        this.itemNumber = in.readInt();
        // readList appends into the list it is given, so a new ArrayList is created first. A null
        // list written by the sender therefore comes back as an empty list.
        this.excludeIds = new ArrayList<>();
        // Uses the nested class's loader to resolve the serialized entries back to
        // GetRelatedRecomExcludeIdsBean.
        in.readList(this.excludeIds, GetRelatedRecomExcludeIdsBean.class.getClassLoader());
    }

    public static final Creator<GetRelatedRecomListParams> CREATOR = new Creator<GetRelatedRecomListParams>() {
        @Override
        public GetRelatedRecomListParams createFromParcel(Parcel source) {
            return new GetRelatedRecomListParams(source);
        }

        @Override
        public GetRelatedRecomListParams[] newArray(int size) {
            return new GetRelatedRecomListParams[size];
        }
    };

    /**
     * Serializable entry naming one content item to leave out, by platform, app and content id. It
     * has the same fields as the exclusion entry in the recommendation list request but is a
     * separate type, so the two lists are not interchangeable.
     */
    public static class GetRelatedRecomExcludeIdsBean implements Serializable {
        /**
         * 平台id
         */
        public String platformId;

        /**
         * 应用id
         */
        public String appId;

        /**
         * 内容id
         */
        public String contentId;

        public String getPlatformId() {
            return platformId;
        }

        public String getAppId() {
            return appId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }
    }
}
