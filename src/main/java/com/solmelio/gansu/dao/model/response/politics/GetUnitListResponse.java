/*
 * A BaseResponse that carries a list of UnitBean entries, each made of an id and a name. The outer
 * class parcels the base data and then the list. UnitBean parcels its id and name as two strings
 * and is rebuilt through its own CREATOR, which createTypedArrayList uses for the list's elements.
 */
package com.solmelio.gansu.dao.model.response.politics;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetUnitListResponse extends BaseResponse {

    private List<UnitBean> list;

    public GetUnitListResponse() {
    }

    public List<UnitBean> getList() {
        return list;
    }

    public void setList(List<UnitBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected GetUnitListResponse(Parcel in) {
        super(in);
        // Read after super(in) because the base fields come first in the Parcel.
        this.list = in.createTypedArrayList(UnitBean.CREATOR);
    }

    public static final Creator<GetUnitListResponse> CREATOR = new Creator<GetUnitListResponse>() {
        @Override
        public GetUnitListResponse createFromParcel(Parcel source) {
            return new GetUnitListResponse(source);
        }

        @Override
        public GetUnitListResponse[] newArray(int size) {
            return new GetUnitListResponse[size];
        }
    };

    /** A government unit questions can be addressed to. */
    public static class UnitBean implements Parcelable {
        /**
         * UnitBean declares no setters and no no-argument constructor. Its only declared
         * constructor takes a Parcel, so within this file id and name are filled only from one.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id is written before name, matching the reads in the constructor. A null id or name
            // survives the round trip as null.
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        protected UnitBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        public static final Creator<UnitBean> CREATOR = new Creator<UnitBean>() {
            @Override
            public UnitBean createFromParcel(Parcel source) {
                return new UnitBean(source);
            }

            @Override
            public UnitBean[] newArray(int size) {
                return new UnitBean[size];
            }
        };
    }
}
