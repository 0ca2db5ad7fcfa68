/*
 * Describes one item with a code, a name, an icon, a URL and an integer status, and parcels them
 * in declaration order with no parent class involved. The protected constructor reads the four
 * strings and then the int in the same order. Adding a field in one place but not the other would
 * shift every later value.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class MeItemInfoBean implements Parcelable {
    private String code;
    private String name;
    private String icon;
    private String url;
    /**
     * Kept as an int and written last in the Parcel; the code here puts no limit on its values.
     */
    private int status;

    public MeItemInfoBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeInt(this.status);
    }

    protected MeItemInfoBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
        this.status = in.readInt();
    }

    /**
     * The framework calls createFromParcel to restore one item and newArray when it needs an array
     * of them.
     */
    public static final Creator<MeItemInfoBean> CREATOR = new Creator<MeItemInfoBean>() {
        @Override
        public MeItemInfoBean createFromParcel(Parcel source) {
            return new MeItemInfoBean(source);
        }

        @Override
        public MeItemInfoBean[] newArray(int size) {
            return new MeItemInfoBean[size];
        }
    };
}
