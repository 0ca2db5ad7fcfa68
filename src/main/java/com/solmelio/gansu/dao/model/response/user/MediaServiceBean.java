/*
 * Holds one item with an id, code, name, a selsect flag and a list of RuleBean, and parcels it
 * flat without a base class. The write and read paths mirror each other: three strings, one flag
 * byte, then the typed rule list.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaServiceBean implements Parcelable {
    private String id;
    private String code;
    private String name;
    /**
     * selsect is mutable state with a setter and is parcelled too, so a toggled value survives
     * when the bean passes through a Parcel.
     */
    private boolean selsect;
    private List<RuleBean> rule;

    public MediaServiceBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isSelsect() {
        return selsect;
    }

    public void setSelsect(boolean selsect) {
        this.selsect = selsect;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public void setRule(List<RuleBean> rule) {
        this.rule = rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        // true becomes byte 1 and false becomes 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.selsect ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.rule);
    }

    protected MediaServiceBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.selsect = in.readByte() != 0;
        // Rules are rebuilt with RuleBean.CREATOR; a null rule list is read back as null, not as
        // an empty list.
        this.rule = in.createTypedArrayList(RuleBean.CREATOR);
    }

    public static final Creator<MediaServiceBean> CREATOR = new Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel source) {
            return new MediaServiceBean(source);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
