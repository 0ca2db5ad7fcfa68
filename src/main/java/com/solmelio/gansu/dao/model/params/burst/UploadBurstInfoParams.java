/*
 * Gathers a list of file strings plus address, content, phone and title for the save request.
 * getMap sends only the four strings and leaves files out, which is reachable through getFiles
 * instead. The Parcel form keeps all five values after the base fields, and the writer and reader
 * must list them in the same order.
 */
package com.solmelio.gansu.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Request parameters of saveBurst (burstapi/api/burst/saveBurstInfo).
 */
public class UploadBurstInfoParams extends BaseParam {

    private List<String> files;
    private String address;
    private String content;
    private String phone;
    private String title;

    public UploadBurstInfoParams() {
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it show up in this
     * object.
     */
    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Only these four string entries are added, and the files list is not among them; any
        // unset string goes in as a null value.
        map.put("address", address);
        map.put("content", content);
        map.put("phone", phone);
        map.put("title", title);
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
        // writeStringList accepts null, and createStringArrayList then returns null, so an unset
        // list comes back as null rather than as an empty list.
        dest.writeStringList(this.files);
        dest.writeString(this.address);
        dest.writeString(this.content);
        dest.writeString(this.phone);
        dest.writeString(this.title);
    }

    protected UploadBurstInfoParams(Parcel in) {
        super(in);
        // Builds a new ArrayList from the parcel, so the restored object does not share the list
        // held by the original.
        this.files = in.createStringArrayList();
        this.address = in.readString();
        this.content = in.readString();
        this.phone = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<UploadBurstInfoParams> CREATOR = new Parcelable.Creator<UploadBurstInfoParams>() {
        @Override
        public UploadBurstInfoParams createFromParcel(Parcel source) {
            return new UploadBurstInfoParams(source);
        }

        @Override
        public UploadBurstInfoParams[] newArray(int size) {
            return new UploadBurstInfoParams[size];
        }
    };
}
