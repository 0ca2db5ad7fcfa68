/*
 * Describes one item attached to a custom event as an id and name pair, parcelled as two strings
 * with itemId before itemName. The public constants are fixed item ids from "001" to "009" that
 * callers can pass as itemId. CustomEventParams embeds this object as its itemInfo.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ Describe: 自定义事件对象
 */
public class CustomEventItemInfo implements Parcelable {

    public String itemId;
    public String itemName;

    /**精准医生*/
    public static final String PRECISION_DOCTOR_ID = "001";
    /**疫苗接种*/
    public static final String VACCINATION_ID = "002";
    /**医生课堂*/
    public static final String DOCTOR_CLASSROOM_ID = "003";
    /**在线问诊*/
    public static final String DOCTOR_INQUIRY_ID = "004";
    /**应急地图*/
    public static final String EMERGENCY_MAP_ID = "005";
    /**微课*/
    public static final String MICRO_CLASS_ID = "006";
    /**互动游戏*/
    public static final String INTERACTIVE_GAME_ID = "007";
    /**垃圾回收*/
    public static final String GARBAGE_RECYCLING_ID = "008";
    /**大人难题统计*/
    public static final String ADULT_CHALLENGE_ID = "009";

    public CustomEventItemInfo() { }

    public CustomEventItemInfo(String itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }


    /**
     * Reads itemId before itemName, the same order writeToParcel uses. Swapping either side would
     * swap the two values on the receiving end without any error, since both are Strings.
     */
    public CustomEventItemInfo(Parcel in) {
        itemId = in.readString();
        itemName = in.readString();
    }

    public static final Creator<CustomEventItemInfo> CREATOR = new Creator<CustomEventItemInfo>() {
        @Override
        public CustomEventItemInfo createFromParcel(Parcel in) {
            return new CustomEventItemInfo(in);
        }

        @Override
        public CustomEventItemInfo[] newArray(int size) {
            return new CustomEventItemInfo[size];
        }
    };

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(itemName);
    }
}
