/*
 * Holds a java.io.File in a public field alongside BaseParam's state. getMap is not overridden,
 * and the file crosses a Parcel by Java serialization.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.io.File;

/**
 * Request parameters of uploadFile.
 * file is sent as the multipart part "file", not as a form field.
 */
public class UploadFileParams extends BaseParam {

    /**
     * Public and without a setter; callers assign it directly.
     */
    public File file;

    public UploadFileParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // File implements Serializable, so writeSerializable can store it, null included; the
        // constructor casts the result of readSerializable back to File.
        dest.writeSerializable(this.file);
    }

    protected UploadFileParams(Parcel in) {
        super(in);
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<UploadFileParams> CREATOR = new Parcelable.Creator<UploadFileParams>() {
        @Override
        public UploadFileParams createFromParcel(Parcel source) {
            return new UploadFileParams(source);
        }

        @Override
        public UploadFileParams[] newArray(int size) {
            return new UploadFileParams[size];
        }
    };
}
