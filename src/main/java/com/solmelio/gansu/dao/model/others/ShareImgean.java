/*
 * Parcelable holder for a share image: a picture string, a suffix string and an integer way,
 * written to and read back from a Parcel in the order pic, suffix, way.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareImgean implements Parcelable {

    private String pic;
    private String suffix;
    /**
     * Primitive int, so it is 0 after the no-argument constructor and can never read back as null.
     */
    private int way;

    public ShareImgean() {
    }

    public String getPic() {
        return pic;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getWay() {
        return way;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setWay(int way) {
        this.way = way;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these three values in this same order; reordering only one
        // side would make a string slot be read as the int or the reverse.
        dest.writeString(this.pic);
        dest.writeString(this.suffix);
        dest.writeInt(this.way);
    }

    protected ShareImgean(Parcel in) {
        this.pic = in.readString();
        this.suffix = in.readString();
        this.way = in.readInt();
    }

    public static final Parcelable.Creator<ShareImgean> CREATOR = new Parcelable.Creator<ShareImgean>() {
        @Override
        public ShareImgean createFromParcel(Parcel source) {
            return new ShareImgean(source);
        }

        @Override
        public ShareImgean[] newArray(int size) {
            return new ShareImgean[size];
        }
    };
}
