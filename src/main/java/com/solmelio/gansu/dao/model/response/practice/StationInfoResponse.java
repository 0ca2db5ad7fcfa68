/*
 * Combines two lists, TeamBean entries in teamList and FieldBean entries in placeList, with the
 * shared response fields for parceling. The two lists are written back to back, each with its own
 * length header. Reading must therefore take teamList first and placeList second; swapping them
 * would hand FieldBean.CREATOR data laid out for TeamBean.
 */
package com.solmelio.gansu.dao.model.response.practice;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class StationInfoResponse extends BaseResponse {
    /**
     * Either list can be null on its own, and each null is kept as null.
     */
    private List<TeamBean> teamList;
    private List<FieldBean> placeList;

    public StationInfoResponse() {
    }

    public List<TeamBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamBean> teamList) {
        this.teamList = teamList;
    }

    public List<FieldBean> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<FieldBean> placeList) {
        this.placeList = placeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.teamList);
        dest.writeTypedList(this.placeList);
    }

    protected StationInfoResponse(Parcel in) {
        super(in);
        this.teamList = in.createTypedArrayList(TeamBean.CREATOR);
        // Starts reading where teamList ended, so every TeamBean must be read in full first.
        this.placeList = in.createTypedArrayList(FieldBean.CREATOR);
    }

    public static final Creator<StationInfoResponse> CREATOR = new Creator<StationInfoResponse>() {
        @Override
        public StationInfoResponse createFromParcel(Parcel source) {
            return new StationInfoResponse(source);
        }

        @Override
        public StationInfoResponse[] newArray(int size) {
            return new StationInfoResponse[size];
        }
    };
}
