/*
 * Sends a single phone value as a request map entry and carries it in a parcel after the
 * superclass data. getMap fills the inherited map first and then hands it to the parent's getMap.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of verifyPhone (mpapi/api/mp/media/verifyPhone).
 */
public class MediaCheckRegisterParams extends BaseParam {

    private String phone;

    public MediaCheckRegisterParams() {
    }

    /**
     * The value is stored as given. Nothing here checks its format or length.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset phone still produces the key "phone", with a null value.
        map.put("phone", phone);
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
        dest.writeString(this.phone);
    }

    protected MediaCheckRegisterParams(Parcel in) {
        super(in);
        // This is read after super(in), in the same position writeToParcel wrote it.
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<MediaCheckRegisterParams> CREATOR = new Parcelable.Creator<MediaCheckRegisterParams>() {
        @Override
        public MediaCheckRegisterParams createFromParcel(Parcel source) {
            return new MediaCheckRegisterParams(source);
        }

        @Override
        public MediaCheckRegisterParams[] newArray(int size) {
            return new MediaCheckRegisterParams[size];
        }
    };
}
