/*
 * Adds a contentId and a priseCount to the common parameters. getMap puts them after the parent's
 * shared keys. priseCount stays a String throughout, so callers convert any number to text before
 * setting it, and the map sends it exactly as set.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddShowLivePraiseParams extends BaseParam {

    private String contentId;
    private String priseCount;

    public AddShowLivePraiseParams() {
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("priseCount", priseCount);
        return map;
    }

    public String getPriseCount() {
        return priseCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPriseCount(String priseCount) {
        this.priseCount = priseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.priseCount);
    }

    /**
     * Restores the parent's fields first, then contentId and priseCount.
     */
    protected AddShowLivePraiseParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.priseCount = in.readString();
    }

    public static final Creator<AddShowLivePraiseParams> CREATOR = new Creator<AddShowLivePraiseParams>() {
        @Override
        public AddShowLivePraiseParams createFromParcel(Parcel source) {
            return new AddShowLivePraiseParams(source);
        }

        @Override
        public AddShowLivePraiseParams[] newArray(int size) {
            return new AddShowLivePraiseParams[size];
        }
    };
}
