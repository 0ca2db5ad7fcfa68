/*
 * Holds a code and name pair and flattens it into a Parcel as two strings, code first.
 * GetCodeListResponse rebuilds its list elements through this class's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeListBean implements Parcelable {

    private String code;
    private String name;

    public CodeListBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written before name, and the Parcel constructor reads them in the same order;
        // swapping the order on either side would swap the two values on restore. Null strings
        // come back as null.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected CodeListBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CodeListBean> CREATOR = new Creator<CodeListBean>() {
        @Override
        public CodeListBean createFromParcel(Parcel source) {
            return new CodeListBean(source);
        }

        @Override
        public CodeListBean[] newArray(int size) {
            return new CodeListBean[size];
        }
    };
}
