/*
 * Holds the fields of a question or complaint submission and offers them in two forms. getMap
 * flattens the text and numeric fields into string pairs on the inherited map. writeToParcel and
 * the Parcel constructor carry all seven fields, including the file list, across Android component
 * boundaries. Both Parcel paths handle the base state first, then the fields in one fixed order.
 */
package com.solmelio.gansu.dao.model.params.politics;

import java.util.HashMap;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.List;

/**
 * Request parameters of addQa (politicapi/api/politic/addQa), addQuestion
 * (politicapi/api/politic/addQuestion), getCodeList (politicapi/api/politic/getCodeList),
 * getContentList.
 */
public class AddQaParams extends BaseParam {

    private String complainType;

    private String title;
    private String content;
    private String unitId;
    private int politicType;
    private int isOpen;

    /**
     * Carried through the Parcel as a string list, but getMap does not place it in the map.
     */
    private List<String> files;

    public AddQaParams() {
    }

    public List<String> getFiles() {
        return files;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getPoliticType() {
        return politicType;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public HashMap<String, String> getMap() {
        // These keys go in before super.getMap() runs, so if the base writes a key with the same
        // name, its value replaces these. A null string is stored as a null map value.
        map.put("title", title);
        map.put("content", content);
        map.put("unitId", unitId);
        // Ints are sent as decimal text: a politicType of 3 becomes "3", and a field that was
        // never set sends "0".
        map.put("politicType", String.valueOf(politicType));
        map.put("isOpen", String.valueOf(isOpen));
        map.put("complainType", complainType);
        super.getMap();
        return map;
    }

    public String getComplainType() {
        return complainType;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order must mirror the reads in AddQaParams(Parcel): complainType, title, content,
        // unitId, politicType, isOpen, files. Reordering either side misaligns every later field.
        dest.writeString(this.complainType);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.unitId);
        dest.writeInt(this.politicType);
        dest.writeInt(this.isOpen);
        dest.writeStringList(this.files);
    }

    protected AddQaParams(Parcel in) {
        super(in);
        this.complainType = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.unitId = in.readString();
        this.politicType = in.readInt();
        this.isOpen = in.readInt();
        // createStringArrayList returns null when a null list was written, so files can still be
        // null after a round trip.
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddQaParams> CREATOR = new Parcelable.Creator<AddQaParams>() {
        @Override
        public AddQaParams createFromParcel(Parcel source) {
            return new AddQaParams(source);
        }

        @Override
        public AddQaParams[] newArray(int size) {
            return new AddQaParams[size];
        }
    };
}
