/*
 * Holds a text string and a file path on top of the base parameter fields, and lets the pair move
 * between Android components as a Parcelable. The Parcel constructor reads the values back in the
 * order writeToParcel writes them: base fields first, then text, then filePath.
 */
package com.solmelio.gansu.dao.model.params.moderation;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

public class ModerationParams extends BaseParam {

    private String text;
    private String filePath;

    public ModerationParams() {
    }

    public String getFilePath() {
        return filePath;
    }

    public String getText() {
        return text;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The superclass writes first, so its fields lead the parcel. Reordering these writes without
     * changing the Parcel constructor to match would shift every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        dest.writeString(this.filePath);
    }

    protected ModerationParams(Parcel in) {
        super(in);
        this.text = in.readString();
        this.filePath = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only allocates an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<ModerationParams> CREATOR = new Parcelable.Creator<ModerationParams>() {
        @Override
        public ModerationParams createFromParcel(Parcel source) {
            return new ModerationParams(source);
        }

        @Override
        public ModerationParams[] newArray(int size) {
            return new ModerationParams[size];
        }
    };
}
