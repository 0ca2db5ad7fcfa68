/*
 * Extends the list-request base with one integer, contentType. getMap adds it to the inherited map
 * as text, and the Parcel pair carries it after the base fields. The field has only a setter.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getContentList, getOpenQaList (politicapi/api/politic/getOpenQaList),
 * getCarouselList (politicapi/api/carousel/getCarouselList), getQaDetail
 * (politicapi/api/politic/getQaDetail).
 */
public class GetContentListParams extends BaseListParam {

    private int contentType;

    public GetContentListParams() {
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // A contentType of 2 is sent as "2". If setContentType was never called, the default 0
        // goes out as "0". The base getMap runs afterwards and may add its own keys to the same
        // map.
        map.put("contentType", String.valueOf(contentType));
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
        dest.writeInt(this.contentType);
    }

    protected GetContentListParams(Parcel in) {
        super(in);
        this.contentType = in.readInt();
    }

    public static final Parcelable.Creator<GetContentListParams> CREATOR = new Parcelable.Creator<GetContentListParams>() {
        @Override
        public GetContentListParams createFromParcel(Parcel source) {
            return new GetContentListParams(source);
        }

        @Override
        public GetContentListParams[] newArray(int size) {
            return new GetContentListParams[size];
        }
    };
}
