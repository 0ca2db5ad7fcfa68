/*
 * Adds a categoryId and an int type to the paging request of BaseListParam. Both are sent as
 * strings in the request map. In the parcel they are stored after the base data, categoryId before
 * type.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryChoiceProgramsByCategoryId
 * (rftapi/api/rft/getChoiceProgramListByCategoryId).
 */
public class VodMoreListParams extends BaseListParam {

    private String categoryId;
    /**
     * Defaults to 0, so an unset type is sent as "0".
     */
    private int type;

    public VodMoreListParams() {
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("categoryId", categoryId);
        // For type 1 this stores "1". Both puts precede super.getMap(), so a base entry under
        // either key replaces them.
        map.put("type", String.valueOf(type));
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.categoryId);
        dest.writeInt(this.type);
    }

    /**
     * readString then readInt must mirror writeString then writeInt, or the int would be read from
     * string data.
     */
    protected VodMoreListParams(Parcel in) {
        super(in);
        this.categoryId = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<VodMoreListParams> CREATOR = new Parcelable.Creator<VodMoreListParams>() {
        @Override
        public VodMoreListParams createFromParcel(Parcel source) {
            return new VodMoreListParams(source);
        }

        @Override
        public VodMoreListParams[] newArray(int size) {
            return new VodMoreListParams[size];
        }
    };
}
