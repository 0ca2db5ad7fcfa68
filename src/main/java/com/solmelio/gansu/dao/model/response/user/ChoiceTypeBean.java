/*
 * A standalone Parcelable holding a choice name, an integer type and a selected flag. It has no
 * parent, so its parcel layout is only these three values, written and read in declaration order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoiceTypeBean implements Parcelable {
    private String choiceName;
    private int choiceType;
    /**
     * Changed through setSelected; its current value travels with the bean when parcelled.
     */
    private boolean selected;

    public ChoiceTypeBean() {
    }

    public String getChoiceName() {
        return choiceName;
    }

    public void setChoiceName(String choiceName) {
        this.choiceName = choiceName;
    }

    public int getChoiceType() {
        return choiceType;
    }

    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.choiceName);
        dest.writeInt(this.choiceType);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order: name, type, then flag. A null name survives as null, and any non-zero
     * flag byte gives true.
     */
    protected ChoiceTypeBean(Parcel in) {
        this.choiceName = in.readString();
        this.choiceType = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ChoiceTypeBean> CREATOR = new Creator<ChoiceTypeBean>() {
        @Override
        public ChoiceTypeBean createFromParcel(Parcel source) {
            return new ChoiceTypeBean(source);
        }

        @Override
        public ChoiceTypeBean[] newArray(int size) {
            return new ChoiceTypeBean[size];
        }
    };
}
