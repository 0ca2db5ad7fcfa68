/*
 * Carries one id for a delete request and exposes it as a single-key request map and through a
 * Parcel. The id is put before the base getMap runs, and the Parcel constructor reads it after the
 * base-class data, matching writeToParcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of deletePaiPai (mpapi/api/mp/paipai/deletePaiPai).
 */
public class DeletePaiPaiParams extends BaseParam {

    private String id;

    public DeletePaiPaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // If setId was never called, the map still gets the key "id", with a null value.
        map.put("id", id);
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
        dest.writeString(this.id);
    }

    protected DeletePaiPaiParams(Parcel in) {
        super(in);
        // One string, read after super(in) has consumed the base-class fields.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<DeletePaiPaiParams> CREATOR = new Parcelable.Creator<DeletePaiPaiParams>() {
        @Override
        public DeletePaiPaiParams createFromParcel(Parcel source) {
            return new DeletePaiPaiParams(source);
        }

        @Override
        public DeletePaiPaiParams[] newArray(int size) {
            return new DeletePaiPaiParams[size];
        }
    };
}
