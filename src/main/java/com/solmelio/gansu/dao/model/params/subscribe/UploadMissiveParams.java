/*
 * Holds a file to upload. getMap is not overridden, so the file is not a map entry; callers reach
 * it through getFile. Across Parcel boundaries it travels as a serialized object after the base
 * state.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.io.File;

/**
 * Request parameters of uploadMediaIconUrl (mpapi/api/mp/media/uploadMediaIconUrl), uploadMissive
 * (mpapi/api/mp/media/uploadMissive).
 */
public class UploadMissiveParams extends BaseParam {

    /**
     * java.io.File is Serializable, which lets writeToParcel and the Parcel constructor pass it
     * with writeSerializable and readSerializable. A null file reads back as null.
     */
    private File file;

    public UploadMissiveParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.file);
    }

    protected UploadMissiveParams(Parcel in) {
        super(in);
        // The cast is needed because readSerializable returns Serializable.
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<UploadMissiveParams> CREATOR = new Parcelable.Creator<UploadMissiveParams>() {
        @Override
        public UploadMissiveParams createFromParcel(Parcel source) {
            return new UploadMissiveParams(source);
        }

        @Override
        public UploadMissiveParams[] newArray(int size) {
            return new UploadMissiveParams[size];
        }
    };
}
