/*
 * Wraps a list of media services, whose element type comes from the user response package, on top
 * of the BaseResponse fields. The parcel carries the base part, then the typed list, and reading
 * rebuilds each element with that type's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;

import java.util.List;

public class MediaServiceListResponse extends BaseResponse {
    private List<MediaServiceBean> list;

    public MediaServiceListResponse() {
    }

    public List<MediaServiceBean> getList() {
        return list;
    }

    public void setList(List<MediaServiceBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list becomes a length of -1 and reads back as null.
        dest.writeTypedList(this.list);
    }

    protected MediaServiceListResponse(Parcel in) {
        super(in);
        // Runs after super(in) so the list read starts exactly where the base fields end.
        this.list = in.createTypedArrayList(MediaServiceBean.CREATOR);
    }

    public static final Creator<MediaServiceListResponse> CREATOR = new Creator<MediaServiceListResponse>() {
        @Override
        public MediaServiceListResponse createFromParcel(Parcel source) {
            return new MediaServiceListResponse(source);
        }

        @Override
        public MediaServiceListResponse[] newArray(int size) {
            return new MediaServiceListResponse[size];
        }
    };
}
