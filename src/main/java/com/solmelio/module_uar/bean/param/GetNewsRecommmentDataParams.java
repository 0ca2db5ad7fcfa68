/*
 * Request values for a news recommendation query, including a list of content entries to leave out
 * and flags for reloading and for cached card content. writeToParcel writes the base part, then
 * six strings, then the exclusion list as a typed list of ExcludeIdsBean, then itemNumber,
 * isReload, reloadType, pageNum and isCard. The Parcel constructor reads them back in the same
 * order. ExcludeIdsBean is itself Parcelable, and its CREATOR lets the outer constructor rebuild
 * each list entry.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetNewsRecommmentDataParams extends UarBaseParams {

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
     * 推荐位ID
     */
    public String recPosId;

    /**
     * 频道名
     */
    public String channelName;

    /**
     * 需过滤的内容列表
     */
    public List<ExcludeIdsBean> excludeIds;

    /**
     * 获取条数
     */
    public int itemNumber;

    /**
     * 是否重新加载
     */
    public boolean isReload;

    /**
     * 重新加载时的加载类型
     */
    public int reloadType;

    /**
     * 页数
     */
    public int pageNum;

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

    public List<ExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public int getReloadType() {
        return reloadType;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public void setIsReload(boolean isReload) {
        this.isReload = isReload;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExcludeIds(List<ExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean getIsReload() {
        return isReload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The base class writes its share first, and super(in) consumes it first.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.platformId);
        parcel.writeString(this.appId);
        parcel.writeString(this.userId);
        parcel.writeString(this.devId);
        parcel.writeString(this.recPosId);
        parcel.writeString(this.channelName);
        // writeTypedList writes the list size and then each entry's own writeToParcel output, with
        // no class names, so the reader must know the element type. A null list is written as a -1
        // count and read back as null by createTypedArrayList.
        parcel.writeTypedList(this.excludeIds);
        parcel.writeInt(this.itemNumber);
        // Booleans are stored as a single byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        parcel.writeByte(this.isReload ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.reloadType);
        parcel.writeInt(this.pageNum);
        // isCard is written last, after pageNum, even though the field is declared further down
        // the class. Declaration order has no effect on the Parcel layout.
        parcel.writeByte(this.isCard ? (byte) 1 : (byte) 0);
    }

    public GetNewsRecommmentDataParams() {
    }

    public GetNewsRecommmentDataParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.channelName = in.readString();
        // ExcludeIdsBean.CREATOR rebuilds each element. The typed-list form carries no class name,
        // so the entries must be ExcludeIdsBean on both sides.
        this.excludeIds = in.createTypedArrayList(ExcludeIdsBean.CREATOR);
        this.itemNumber = in.readInt();
        this.isReload = in.readByte() != 0;
        this.reloadType = in.readInt();
        this.pageNum = in.readInt();
        this.isCard = in.readByte() != 0;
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

    public static final Creator<GetNewsRecommmentDataParams> CREATOR = new Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel source) {
            return new GetNewsRecommmentDataParams(source);
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };

    /**
     * One content entry to exclude, identified by platform, app and content id. It is Parcelable
     * so it can sit in the typed list written by the outer class.
     */
    public static class ExcludeIdsBean implements Parcelable {
        /**
         * 项目id
         */
        public String appId;

        /**
         * 平台id
         */
        public String platformId;

        /**
         * 内容id
         */
        public String contentId;

        public String getAppId() {
            return appId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes platformId before appId, the reverse of the field declaration order. The
            // Parcel constructor reads in the same platform, app, content sequence, so the two
            // stay aligned.
            parcel.writeString(this.platformId);
            parcel.writeString(this.appId);
            parcel.writeString(this.contentId);
        }

        public ExcludeIdsBean() {
        }

        public ExcludeIdsBean(Parcel in) {
            this.platformId = in.readString();
            this.appId = in.readString();
            this.contentId = in.readString();
        }

        /**
         * The outer class passes this CREATOR to createTypedArrayList, which calls
         * createFromParcel once for each stored entry.
         */
        public static final Creator<ExcludeIdsBean> CREATOR = new Creator<ExcludeIdsBean>() {
            @Override
            public ExcludeIdsBean createFromParcel(Parcel source) {
                return new ExcludeIdsBean(source);
            }

            @Override
            public ExcludeIdsBean[] newArray(int size) {
                return new ExcludeIdsBean[size];
            }
        };
    }
}
