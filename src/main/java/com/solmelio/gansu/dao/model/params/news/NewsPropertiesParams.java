/*
 * Request parameters for fetching properties of one or more news contents: getMap adds contentIds
 * to the map the base class fills, and the Parcel methods carry the same data between components.
 * The base class's parcel data comes first and the own fields follow in one fixed order, which the
 * write side and the read side must keep in step.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsPropertiesParams extends BaseParam {

    private String contentIds;
    /**
     * Carried through the Parcel but never put into the request map, so the server does not
     * receive it.
     */
    private int p;

    public String getContentIds() {
        return contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentIds", contentIds);
        return map;
    }

    public int getP() {
        return p;
    }



    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public void setP(int p) {
        this.p = p;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentIds);
        dest.writeInt(this.p);
    }

    public NewsPropertiesParams() {
    }

    protected NewsPropertiesParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
        this.p = in.readInt();
    }

    public static final Parcelable.Creator<NewsPropertiesParams> CREATOR = new Parcelable.Creator<NewsPropertiesParams>() {
        @Override
        public NewsPropertiesParams createFromParcel(Parcel source) {
            return new NewsPropertiesParams(source);
        }

        @Override
        public NewsPropertiesParams[] newArray(int size) {
            return new NewsPropertiesParams[size];
        }
    };
}
