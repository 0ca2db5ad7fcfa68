/*
 * Describes one reporter by name, media id and head image string, parcelled as three strings.
 * Unlike the response types beside it, it implements Parcelable directly and has no parent state,
 * so the Parcel holds only these fields, in this order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ReporterArrBean implements Parcelable {
    private String reporterName;
    private String reporterMediaId;
    private String reporterHeadImg;

    public ReporterArrBean() {
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }

    public void setReporterMediaId(String reporterMediaId) {
        this.reporterMediaId = reporterMediaId;
    }

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public void setReporterHeadImg(String reporterHeadImg) {
        this.reporterHeadImg = reporterHeadImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor. A null field is written as
        // null and read back as null.
        dest.writeString(this.reporterName);
        dest.writeString(this.reporterMediaId);
        dest.writeString(this.reporterHeadImg);
    }

    protected ReporterArrBean(Parcel in) {
        this.reporterName = in.readString();
        this.reporterMediaId = in.readString();
        this.reporterHeadImg = in.readString();
    }

    /**
     * Lets typed-list reads such as createTypedArrayList rebuild reporters one after another from
     * a single Parcel.
     */
    public static final Creator<ReporterArrBean> CREATOR = new Creator<ReporterArrBean>() {
        @Override
        public ReporterArrBean createFromParcel(Parcel source) {
            return new ReporterArrBean(source);
        }

        @Override
        public ReporterArrBean[] newArray(int size) {
            return new ReporterArrBean[size];
        }
    };
}
