/*
 * Request values for a recommendation list query: ids for platform, app, user and device, a
 * channel name, a recommendation position and a card id, a page size, reload and cached-card
 * flags, and a list of content entries to exclude. writeToParcel puts the base part first, then
 * seven strings, the int, the two boolean bytes and finally the exclusion list; the Parcel
 * constructor reads them in that order. The exclusion entries are Serializable rather than
 * Parcelable, so the list goes through the generic writeList and readList calls.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRecomListParams extends UarBaseParams {

    /**
     * 平台ID
     */
    public String platformId;

    /**
     * 应用id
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
     * 频道名
     */
    public String channelName;

    /**
     * 推荐位ID
     */
    public String recPosId;

    /**
     * 卡id
     */
    public String cardId;

    /**
     * 获取条数
     */
    public int itemNumber;

    /**
     * 是否重新加载
     */
    public boolean isReload;

    /**
     * 需过滤的内容列表
     */
    public List<GetRecomExcludeIdsBean> excludeIds;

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

    public String getChannelName() {
        return channelName;
    }

    public String getCardId() {
        return cardId;
    }

    public List<GetRecomExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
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

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExcludeIds(List<GetRecomExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public boolean getIsReload() {
        return isReload;
    }

    public void setIsReload(boolean isReload) {
        this.isReload = isReload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.platformId);
        parcel.writeString(this.appId);
        parcel.writeString(this.userId);
        parcel.writeString(this.devId);
        // recPosId is written before cardId and channelName, unlike the field declaration order.
        // Only the write order and the read order have to agree.
        parcel.writeString(this.recPosId);
        parcel.writeString(this.cardId);
        parcel.writeString(this.channelName);
        parcel.writeInt(this.itemNumber);
        parcel.writeByte(this.isReload ? (byte) 1 : (byte) 0);
        // isCard is written as a byte directly after isReload and before the list.
        parcel.writeByte(this.isCard ? (byte) 1 : (byte) 0);
        // writeList tags each element with its type and stores a Serializable entry through Java
        // serialization, which is what lets GetRecomExcludeIdsBean travel without its own CREATOR.
        // A null list is written as a -1 count.
        parcel.writeList(this.excludeIds);
    }

    public GetRecomListParams() {
    }

    public GetRecomListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.cardId = in.readString();
        this.channelName = in.readString();
        this.itemNumber = in.readInt();
        this.isReload = in.readByte() != 0;
        this.isCard = in.readByte() != 0;
        // The list is created before readList because readList only appends into an existing list.
        // As a result, a null list on the sending side arrives as an empty list, never as null.
        this.excludeIds = new ArrayList<>();
        // The class loader of GetRecomExcludeIdsBean is passed so the serialized entries can be
        // resolved back to that nested class.
        in.readList(this.excludeIds, GetRecomExcludeIdsBean.class.getClassLoader());
    }

    public boolean isCard() {
        return isCard;
    }

    public void setIsCard(boolean card) {
        isCard = card;
    }

    /**
     * 是否取缓存内容推荐
     */
    public boolean isCard;

    public static final Creator<GetRecomListParams> CREATOR = new Creator<GetRecomListParams>() {
        @Override
        public GetRecomListParams createFromParcel(Parcel source) {
            return new GetRecomListParams(source);
        }

        @Override
        public GetRecomListParams[] newArray(int size) {
            return new GetRecomListParams[size];
        }
    };

    /**
     * Serializable holder for one excluded content entry. It has no Parcel code of its own and
     * relies on the outer writeList and readList calls.
     */
    public static class GetRecomExcludeIdsBean implements Serializable {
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
