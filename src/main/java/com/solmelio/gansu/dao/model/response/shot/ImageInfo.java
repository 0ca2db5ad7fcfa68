/*
 * Describes one attached file by its height, width, an int file type and two path strings, and
 * carries these through a Parcel. It does not extend BaseResponse, so its parcel form starts
 * directly with its own fields. ShotBean stores a list of these and rebuilds each one through this
 * CREATOR.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {
    /**
     * Height comes before width both in the fields and in the parcel order. The read side must
     * keep imgH first; because both are ints, a swap would go unnoticed and exchange the two
     * sizes.
     */
    private int imgH;
    private int imgW;
    private int fileType;
    private String path;
    private String path_s;

    public ImageInfo() {
    }

    public int getImgH() {
        return imgH;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }

    public int getImgW() {
        return imgW;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath_s() {
        return path_s;
    }

    public void setPath_s(String path_s) {
        this.path_s = path_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imgH);
        dest.writeInt(this.imgW);
        dest.writeInt(this.fileType);
        dest.writeString(this.path);
        dest.writeString(this.path_s);
    }

    protected ImageInfo(Parcel in) {
        this.imgH = in.readInt();
        this.imgW = in.readInt();
        this.fileType = in.readInt();
        this.path = in.readString();
        // Both path strings may be null; writeString and readString keep null as null.
        this.path_s = in.readString();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
