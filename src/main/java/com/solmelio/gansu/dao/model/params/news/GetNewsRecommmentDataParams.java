/*
 * Holds the parameters for a paged news-recommendation request and turns them into the string map
 * the request is built from. The object can also travel between Android components as a
 * Parcelable. getMap() fills the inherited map with this class's fields, sets the inherited
 * versionName and salt, and then calls the base getMap(), so any base entry under the same key
 * replaces the ones put here. writeToParcel(), the Parcel constructor and readFromParcel() share
 * one fixed field order. The nested ExcludeIdsBean rows are sent as one JSON string and parceled
 * as a typed list.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.solmelio.gansu.dao.model.params.PublicCloudBaseParam;

import java.util.HashMap;
import java.util.List;

public class GetNewsRecommmentDataParams extends PublicCloudBaseParam {

    /**
     * 用户id
     */
    public String userId;
    /**
     * 平台标识
     */
    public String platformId;
    /**
     * 终端唯一标识
     */
    public String devId;
    /**
     * 推荐位ID
     */
    public String recPosId;
    /**
     * 需要推荐的栏目id
     */
    public String channelName;
    /**
     * 分页页码
     */
    private int pageNumber;
    /**
     * 刷新类型
     */
    public int reloadType;
    public boolean isReload;
    public boolean isCard;
    /**
     * 排除id信息
     */
    public List<ExcludeIdsBean> excludeIds;
    /**
     * 每页返回记录数
     */
    public int itemNumber;

    /**
     * The inherited appId is fixed at construction, so every instance starts with the same value
     * until setAppId() replaces it; getAppId() and setAppId() below read and write this same
     * inherited field.
     */
    public GetNewsRecommmentDataParams() {
        appId = "YOUR_APP_ID";

    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public List<ExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(List<ExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    /**
     * Mutates and returns the shared inherited map rather than a new one, so calling it twice just
     * overwrites the same keys. Numbers and booleans are sent as text, e.g. pageNumber 2 and
     * isCard false become "2" and "false"; String fields left unset go in as null values.
     */
    @Override
    public HashMap<String, String> getMap() {

        map.put("platformId", platformId);
        map.put("devId", devId);
        map.put("channelName", channelName);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("reloadType", String.valueOf(reloadType));
        map.put("isReload", String.valueOf(isReload));
        map.put("isCard", String.valueOf(isCard));
        map.put("itemNumber", String.valueOf(itemNumber));
        // The exclusion list is sent as a single JSON array string, so one bean with platformId
        // "p", appId "a" and contentId "c" becomes
        // [{"platformId":"p","appId":"a","contentId":"c"}]; a null list becomes the text "null".
        map.put("excludeIds", new Gson().toJson(excludeIds));
        map.put("recPosId", recPosId);

        map.put("userId", userId);
        // These inherited values are assigned before super.getMap() runs, so the base call runs
        // with them already in place.
        versionName = "2.1.0";
        salt = "YOUR_SALT";
        super.getMap();
        return map;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public int getReloadType() {
        return reloadType;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    /**
     * One item to leave out of the recommendation results, identified by platform, app and content
     * id. It is serialized by Gson inside getMap() and by Parcel inside the outer object's typed
     * list.
     */
    public static class ExcludeIdsBean implements Parcelable {

        /**
         * 平台标识
         */
        public String platformId;
        /**
         * 应用标识
         */
        public String appId;
        /**
         * 内容id
         */
        public String contentId;


        public String getAppId() {
            return appId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the three strings in the order the Parcel constructor below reads them;
            // changing one side without the other shifts every later value.
            dest.writeString(this.platformId);
            dest.writeString(this.appId);
            dest.writeString(this.contentId);
        }

        public ExcludeIdsBean() {
        }

        protected ExcludeIdsBean(Parcel in) {
            this.platformId = in.readString();
            this.appId = in.readString();
            this.contentId = in.readString();
        }

        /**
         * Used by createTypedArrayList() in the outer class to rebuild each list element from the
         * parcel.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this class's fields from the parcel's current position, in the same order that
     * writeToParcel() writes them after the base block; the base fields are not read here.
     */
    public void readFromParcel(Parcel source) {
        this.platformId = source.readString();
        this.devId = source.readString();
        this.recPosId = source.readString();
        this.channelName = source.readString();
        this.excludeIds = source.createTypedArrayList(GetNewsRecommmentDataParams.ExcludeIdsBean.CREATOR);
        this.itemNumber = source.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        this.isReload = source.readByte() != 0;
        this.reloadType = source.readInt();
        this.isCard = source.readByte() != 0;
        this.userId = source.readString();
        this.pageNumber = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.devId);
        dest.writeString(this.recPosId);
        dest.writeString(this.channelName);
        // writeTypedList() writes a length prefix and then each bean through its own
        // writeToParcel(). A null list is written as length -1, which createTypedArrayList() turns
        // back into null rather than an empty list.
        dest.writeTypedList(this.excludeIds);
        dest.writeInt(this.itemNumber);
        dest.writeByte(this.isReload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reloadType);
        dest.writeByte(this.isCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
        dest.writeInt(this.pageNumber);
    }

    /**
     * Reads the base fields first through super(in), then this class's fields in exactly the
     * writeToParcel() order.
     */
    protected GetNewsRecommmentDataParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.channelName = in.readString();
        this.excludeIds = in.createTypedArrayList(GetNewsRecommmentDataParams.ExcludeIdsBean.CREATOR);
        this.itemNumber = in.readInt();
        this.isReload = in.readByte() != 0;
        this.reloadType = in.readInt();
        this.isCard = in.readByte() != 0;
        this.userId = in.readString();
        this.pageNumber = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a parcel through the protected Parcel constructor.
     */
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
}
