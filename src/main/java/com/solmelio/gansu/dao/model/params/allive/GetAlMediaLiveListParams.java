package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getMediaLives (mpapi/api/mp/showlive/getMediaShowLiveListe).
 */
public class GetAlMediaLiveListParams extends BaseListParam {

    public GetAlMediaLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetAlMediaLiveListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetAlMediaLiveListParams> CREATOR = new Parcelable.Creator<GetAlMediaLiveListParams>() {
        @Override
        public GetAlMediaLiveListParams createFromParcel(Parcel source) {
            return new GetAlMediaLiveListParams(source);
        }

        @Override
        public GetAlMediaLiveListParams[] newArray(int size) {
            return new GetAlMediaLiveListParams[size];
        }
    };
}
