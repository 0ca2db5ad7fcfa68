/*
 * Holds a local file for an upload request and carries it across Android parcels. writeToParcel
 * and the Parcel constructor must stay in step: the superclass data comes first, then the file.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.io.File;

/**
 * Request parameters of uploadMedia (mpapi/api/mp/question/uploadMedia), uploadFile.
 * file is sent as the multipart part "file", not as a form field.
 */
public class InputQuestionUploadFileParams extends BaseParam {

    /**
     * Callers set this public field directly. This class does not override getMap, so the file
     * never enters the inherited parameter map.
     */
    public File file;

    public InputQuestionUploadFileParams() {
    }

    @Override
    public int describeContents() {
        // A File is not a file descriptor, so 0 still holds. Only its path travels in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Java serialization of a File records its path, not its contents, so the receiving side
        // must still be able to open that path.
        dest.writeSerializable(this.file);
    }

    protected InputQuestionUploadFileParams(Parcel in) {
        super(in);
        // The cast matches the single writeSerializable call above. Reading anything else first
        // would break it.
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<InputQuestionUploadFileParams> CREATOR = new Parcelable.Creator<InputQuestionUploadFileParams>() {
        @Override
        public InputQuestionUploadFileParams createFromParcel(Parcel source) {
            return new InputQuestionUploadFileParams(source);
        }

        @Override
        public InputQuestionUploadFileParams[] newArray(int size) {
            return new InputQuestionUploadFileParams[size];
        }
    };
}
