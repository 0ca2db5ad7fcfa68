/*
 * Builds the filter parameters for a paged account-record list on top of the list base class, and
 * parcels them between Android components. getMap adds the type, the time range, mediaId,
 * clientType, contentId and cashType to the inherited map. For the three int fields, zero is
 * treated as unset and sent as a null value instead of "0".
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

public class MyAccountListParams extends BaseListParam {

    private int type;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    private String mediaId;
    //提现类型
    private int cashType;
    private int clientType;
    private String contentId;

    public MyAccountListParams() {
    }

    public int getCashType() {
        return cashType;
    }

    public int getClientType() {
        return clientType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A zero type puts the key with a null value. For example, type 0 gives "type" -> null,
        // while type 3 gives "type" -> "3". The same rule applies to clientType and cashType
        // below.
        map.put("type", type==0? null:String.valueOf(type));
        // String fields are put as they are, so unset ones also appear as keys with null values.
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("mediaId",mediaId);
        map.put("clientType", clientType==0? null:String.valueOf(clientType));
        map.put("contentId",contentId);
        map.put("cashType",cashType==0?null:String.valueOf(cashType));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads these seven values in this same order. Because cashType and
        // clientType are both ints, swapping them on only one side would exchange their values
        // without any error.
        dest.writeInt(this.type);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.mediaId);
        dest.writeInt(this.cashType);
        dest.writeInt(this.clientType);
        dest.writeString(this.contentId);
    }

    protected MyAccountListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.mediaId = in.readString();
        this.cashType = in.readInt();
        this.clientType = in.readInt();
        this.contentId = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<MyAccountListParams> CREATOR = new Parcelable.Creator<MyAccountListParams>() {
        @Override
        public MyAccountListParams createFromParcel(Parcel source) {
            return new MyAccountListParams(source);
        }

        @Override
        public MyAccountListParams[] newArray(int size) {
            return new MyAccountListParams[size];
        }
    };
}
