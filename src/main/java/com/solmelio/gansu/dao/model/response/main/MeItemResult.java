/*
 * Carries timestamp, data type and version strings plus a list of MeItemInfoBean entries, and
 * moves them through Android Parcels. writeToParcel, the Parcel constructor and readFromParcel
 * each handle the three strings and then the typed list in that order. MeItemInfoBean.CREATOR
 * rebuilds each list element.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class MeItemResult extends BaseResponse {

    private String timeStamp;
    private String dataType;
    private String version;
    /**
     * May be null. A null list is written as a null marker and read back as null, not as an empty
     * list.
     */
    private List<MeItemInfoBean> list;

    public MeItemResult() {
    }

    public String getDataType() {
        return dataType;
    }

    public List<MeItemInfoBean> getList() {
        return list;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Reassigns this class's four fields on an existing instance from a Parcel laid out by
     * writeToParcel. It touches only those four fields.
     */
    public void readFromParcel(Parcel source) {
        timeStamp = source.readString();
        dataType = source.readString();
        version = source.readString();
        list = source.createTypedArrayList(MeItemInfoBean.CREATOR);
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setList(List<MeItemInfoBean> list) {
        this.list = list;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeStamp);
        dest.writeString(this.dataType);
        dest.writeString(this.version);
        // writeTypedList writes a count and then each element through its own writeToParcel, which
        // createTypedArrayList reverses on the reading side.
        dest.writeTypedList(this.list);
    }

    protected MeItemResult(Parcel in) {
        this.timeStamp = in.readString();
        this.dataType = in.readString();
        this.version = in.readString();
        this.list = in.createTypedArrayList(MeItemInfoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MeItemResult> CREATOR = new Creator<MeItemResult>() {
        @Override
        public MeItemResult createFromParcel(Parcel source) {
            return new MeItemResult(source);
        }

        @Override
        public MeItemResult[] newArray(int size) {
            return new MeItemResult[size];
        }
    };
}
