/*
 * Holds an id and a media id, both set through setters, for an audio request. getMap writes "id"
 * and "mediaId" into the inherited map before the base getMap runs. The Parcel round trip carries
 * the two strings after the base-class data, in the same order in both directions.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getAudioAround (mpapi/api/mp/content/getAudioAround).
 */
public class GetSubscribeAudioAroundParams extends BaseParam {

    private String id;
    private String mediaId;

    public GetSubscribeAudioAroundParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both keys appear even when their fields are unset, each with a null value.
        map.put("id", id);
        map.put("mediaId", mediaId);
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
        // id first, then mediaId; the constructor reads them in that order.
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
    }

    protected GetSubscribeAudioAroundParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
    }

    /**
     * Lets Android rebuild this exact type from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<GetSubscribeAudioAroundParams> CREATOR = new Parcelable.Creator<GetSubscribeAudioAroundParams>() {
        @Override
        public GetSubscribeAudioAroundParams createFromParcel(Parcel source) {
            return new GetSubscribeAudioAroundParams(source);
        }

        @Override
        public GetSubscribeAudioAroundParams[] newArray(int size) {
            return new GetSubscribeAudioAroundParams[size];
        }
    };
}
