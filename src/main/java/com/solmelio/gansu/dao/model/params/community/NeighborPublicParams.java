/*
 * Collects a post's content, title, topPlateId, userId, plateId and a list of file strings for the
 * save request. getMap sends the five strings and leaves the file list out, which is exposed
 * through getFiles instead. The Parcel form holds all six values after the base fields, with the
 * list in second place. writeToParcel and the protected constructor must keep the same order,
 * because a Parcel is read positionally.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Request parameters of savePlateContent (bbsapi/api/content/savePlateContent).
 */
public class NeighborPublicParams extends BaseParam {

    private String content;
    private List<String> files;
    private String title;
    private String topPlateId;
    private String userId;
    private String plateId;

    public NeighborPublicParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the held list itself, so a caller's edits change this object's list.
     */
    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPlateId(String topPlateId) {
        this.topPlateId = topPlateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // files is not among these entries; every unset string is put as a null value.
        map.put("content", content);
        map.put("title", title);
        map.put("topPlateId", topPlateId);
        map.put("userId", userId);
        map.put("plateId", plateId);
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
        dest.writeString(this.content);
        // A null list is written here and later read back as null by createStringArrayList.
        dest.writeStringList(this.files);
        dest.writeString(this.title);
        dest.writeString(this.topPlateId);
        dest.writeString(this.userId);
        dest.writeString(this.plateId);
    }

    protected NeighborPublicParams(Parcel in) {
        super(in);
        this.content = in.readString();
        // Must be read between content and title, matching where writeToParcel placed it.
        this.files = in.createStringArrayList();
        this.title = in.readString();
        this.topPlateId = in.readString();
        this.userId = in.readString();
        this.plateId = in.readString();
    }

    public static final Parcelable.Creator<NeighborPublicParams> CREATOR = new Parcelable.Creator<NeighborPublicParams>() {
        @Override
        public NeighborPublicParams createFromParcel(Parcel source) {
            return new NeighborPublicParams(source);
        }

        @Override
        public NeighborPublicParams[] newArray(int size) {
            return new NeighborPublicParams[size];
        }
    };
}
