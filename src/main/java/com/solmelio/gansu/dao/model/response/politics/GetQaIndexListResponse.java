package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class GetQaIndexListResponse extends BaseResponse {
    private List<PoliticIndexBean> list;
    private int pageNum;

    public GetQaIndexListResponse() {
    }

    public List<PoliticIndexBean> getList() {
        return list;
    }

    public void setList(List<PoliticIndexBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
    }

    protected GetQaIndexListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PoliticIndexBean.CREATOR);
        this.pageNum = in.readInt();
    }

    public static final Creator<GetQaIndexListResponse> CREATOR = new Creator<GetQaIndexListResponse>() {
        @Override
        public GetQaIndexListResponse createFromParcel(Parcel source) {
            return new GetQaIndexListResponse(source);
        }

        @Override
        public GetQaIndexListResponse[] newArray(int size) {
            return new GetQaIndexListResponse[size];
        }
    };

    public static class PoliticIndexBean implements Parcelable {

        public PoliticIndexBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected PoliticIndexBean(Parcel in) {
        }

        public static final Creator<PoliticIndexBean> CREATOR = new Creator<PoliticIndexBean>() {
            @Override
            public PoliticIndexBean createFromParcel(Parcel source) {
                return new PoliticIndexBean(source);
            }

            @Override
            public PoliticIndexBean[] newArray(int size) {
                return new PoliticIndexBean[size];
            }
        };
    }
}
