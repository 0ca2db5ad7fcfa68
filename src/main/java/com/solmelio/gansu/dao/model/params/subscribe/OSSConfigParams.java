/*
 * Carries a channel type and a file name for an upload-configuration request, as map entries and
 * as parcel fields. getMap fills the inherited map before the parent's getMap runs. writeToParcel
 * and the Parcel constructor handle channelType and then fileName after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getUploadInfo.
 */
public class OSSConfigParams extends BaseParam {

    private String channelType;
    private String fileName;

    public OSSConfigParams() {
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setFileName(String fileName) {
        // Only the name string is stored. No file is opened or checked here.
        this.fileName = fileName;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("channelType", channelType);
        // Both keys are always put, so an unset field is sent as a null value rather than left
        // out.
        map.put("fileName", fileName);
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
        dest.writeString(this.channelType);
        // The order channelType then fileName must match the reads below. Both are strings, so a
        // mismatch would swap them silently.
        dest.writeString(this.fileName);
    }

    protected OSSConfigParams(Parcel in) {
        super(in);
        this.channelType = in.readString();
        // Reads mirror the write order exactly.
        this.fileName = in.readString();
    }

    public static final Parcelable.Creator<OSSConfigParams> CREATOR = new Parcelable.Creator<OSSConfigParams>() {
        @Override
        public OSSConfigParams createFromParcel(Parcel source) {
            return new OSSConfigParams(source);
        }

        @Override
        public OSSConfigParams[] newArray(int size) {
            return new OSSConfigParams[size];
        }
    };
}
