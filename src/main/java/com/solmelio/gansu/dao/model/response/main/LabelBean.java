/*
 * Describes one label with a checked flag, its text and an integer isSub value. It parcels the
 * three fields directly, since it has no parent response class.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelBean implements Parcelable {
    private boolean checked;
    private String label;
    /**
     * Stored and parceled as an int, so any value the setter receives, not only 0 and 1, survives
     * a Parcel round trip.
     */
    private int isSub;

    public LabelBean() {
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIsSub() {
        return isSub;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // checked goes out as byte 1 or 0, ahead of the label and isSub, and is read back as true
        // for any non-zero byte.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeInt(this.isSub);
    }

    protected LabelBean(Parcel in) {
        this.checked = in.readByte() != 0;
        this.label = in.readString();
        this.isSub = in.readInt();
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel source) {
            return new LabelBean(source);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
