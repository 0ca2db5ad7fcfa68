/*
 * Sends one code value together with the inherited paging fields. getMap puts code into the
 * inherited map before the parent's getMap runs on it. The parcel stores code after the parent's
 * data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getGroupMediaListByCode (mpapi/api/mp/media/getGroupMediaListByCode),
 * getGroupMediaList (mpapi/api/mp/media/getGroupMediaList).
 */
public class MediaItemListParams extends BaseListParam {

    private String code;

    public MediaItemListParams() {
    }

    /**
     * There is no getter, so getMap and writeToParcel are the only readers.
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset code is still sent under the key "code" with a null value.
        map.put("code", code);
        super.getMap();
        // The same inherited map instance is returned, so values from an earlier call are
        // overwritten, not merged into a fresh map.
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
    }

    protected MediaItemListParams(Parcel in) {
        super(in);
        // This follows super(in) to match the write order.
        this.code = in.readString();
    }

    public static final Parcelable.Creator<MediaItemListParams> CREATOR = new Parcelable.Creator<MediaItemListParams>() {
        @Override
        public MediaItemListParams createFromParcel(Parcel source) {
            return new MediaItemListParams(source);
        }

        @Override
        public MediaItemListParams[] newArray(int size) {
            return new MediaItemListParams[size];
        }
    };
}
