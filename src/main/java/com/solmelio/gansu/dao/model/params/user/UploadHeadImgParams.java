/*
 * Pairs a file to upload with its file type. Only the type goes into the request map; the File
 * object is left to the caller, which reads it through getFile and sends it separately. Both
 * values are parcelled after the base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

/**
 * Request parameters of uploadFile.
 */
public class UploadHeadImgParams extends BaseParam {

    private File file;
    private String fileType;

    public UploadHeadImgParams() {
    }

    /**
     * The file is not part of getMap, so this getter is how the uploading code reaches it.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Only fileType is added here; the file itself never enters the string map.
        map.put("fileType", fileType);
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
        // File implements Serializable, so it is parcelled as a serialized object rather than as a
        // path string; the constructor casts it back.
        dest.writeSerializable(this.file);
        dest.writeString(this.fileType);
    }

    protected UploadHeadImgParams(Parcel in) {
        super(in);
        // The cast matches writeSerializable above; the order, file then fileType, must stay the
        // same on both sides.
        this.file = (File) in.readSerializable();
        this.fileType = in.readString();
    }

    public static final Parcelable.Creator<UploadHeadImgParams> CREATOR = new Parcelable.Creator<UploadHeadImgParams>() {
        @Override
        public UploadHeadImgParams createFromParcel(Parcel source) {
            return new UploadHeadImgParams(source);
        }

        @Override
        public UploadHeadImgParams[] newArray(int size) {
            return new UploadHeadImgParams[size];
        }
    };
}
