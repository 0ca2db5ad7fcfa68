/*
 * Builds the payload for a custom event report: platform and app ids, three nested area labels, an
 * event id and name, user and device ids, an action type and an optional CustomEventItemInfo. Two
 * convenience constructors fill either the three area levels or the item-info form, and every
 * other field stays null until a setter sets it. Parcelling writes the UarBaseParams fields first,
 * then eleven fields of its own in a fixed order that the Parcel constructor mirrors exactly.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ Describe: 自定义事件实体
 */
public class CustomEventParams extends UarBaseParams {

    public String platformId; //门户部门ID
    public String appId; //应用id
    public String firstArea;//一级回调标识
    public String secondArea;//二级回调标识
    public String thirdArea;//三级回调标识
    public String eventId; //自定义关键回调标识
    public String eventName; //自定义关键回调名称
    public String userId;
    public String devId;
    public String actType;

    public CustomEventItemInfo itemInfo;

    /**
     * Each *_ID constant is paired with the *_NAME constant that follows it, giving three id and
     * name pairs.
     */
    public static final String HEALTH_ID = "564ecf16154e443d9d7c6a7cf498d50a";
    public static final String HEALTH_NAME = "健康有约";

    public static final String SURROUNDING_SERVER_ID = "b1445bdb74c641c5bcaae5bc56d4b982";
    public static final String SURROUNDING_SERVER_NAME = "周边服务";

    public static final String GARBAGE_ID = "e56cbc3ea68c4bf8ba638010344dbb51";
    public static final String GARBAGE_NAME = "垃圾分类";

    public CustomEventParams() {}


    /**
     * Suits the three-level form. itemInfo stays null, which writeParcelable encodes as a null
     * marker and the Parcel constructor reads back as null.
     */
    public CustomEventParams(String firstArea, String secondArea, String thirdArea, String eventId, String eventName) {
        this.firstArea = firstArea;
        this.secondArea = secondArea;
        this.thirdArea = thirdArea;
        this.eventId = eventId;
        this.eventName = eventName;
    }


    /**
     * Suits the item form, and the three area fields stay null. For example, new
     * CustomEventParams(id, name, new CustomEventItemInfo(CustomEventItemInfo.VACCINATION_ID,
     * itemName)) gives an event whose itemInfo.itemId is "002".
     */
    public CustomEventParams(String eventId, String eventName, CustomEventItemInfo itemInfo) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.itemInfo = itemInfo;
    }

    /**
     * super(in) must run first because the base class's fields were written first. The own fields
     * then follow in write order, ending with the nested item, which is rebuilt with
     * CustomEventItemInfo's class loader.
     */
    public CustomEventParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        firstArea = in.readString();
        secondArea = in.readString();
        thirdArea = in.readString();
        eventId = in.readString();
        eventName = in.readString();
        userId = in.readString();
        devId = in.readString();
        actType = in.readString();
        itemInfo = in.readParcelable(CustomEventItemInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomEventParams> CREATOR = new Parcelable.Creator<CustomEventParams>() {
        @Override
        public CustomEventParams createFromParcel(Parcel in) {
            return new CustomEventParams(in);
        }

        @Override
        public CustomEventParams[] newArray(int size) {
            return new CustomEventParams[size];
        }
    };

    public String getFirstArea() {
        return firstArea;
    }

    public String getSecondArea() {
        return secondArea;
    }

    public String getThirdArea() {
        return thirdArea;
    }

    public void setFirstArea(String firstArea) {
        this.firstArea = firstArea;
    }

    public void setSecondArea(String secondArea) {
        this.secondArea = secondArea;
    }

    public void setThirdArea(String thirdArea) {
        this.thirdArea = thirdArea;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getAppId() {
        return appId;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public CustomEventItemInfo getItemInfo() {
        return itemInfo;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setItemInfo(CustomEventItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field has to be added at the same position here and in the Parcel constructor. The
     * nested item goes last and receives the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(firstArea);
        dest.writeString(secondArea);
        dest.writeString(thirdArea);
        dest.writeString(eventId);
        dest.writeString(eventName);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeString(actType);
        dest.writeParcelable(itemInfo,flags);
    }
}
