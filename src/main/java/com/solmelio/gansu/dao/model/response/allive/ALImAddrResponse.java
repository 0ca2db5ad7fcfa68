/*
 * Wraps a single DataBean that holds an addr string inside a BaseResponse, and makes both classes
 * Parcelable. The outer object writes its parent's fields and then the DataBean through
 * writeParcelable, which stores the bean's class name ahead of its contents. The constructor reads
 * the bean back with readParcelable, using DataBean's class loader to resolve that stored name.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ALImAddrResponse extends BaseResponse {
    private DataBean data;

    public ALImAddrResponse() {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null data is written as a null class name, and readParcelable then returns null, so an
        // absent payload stays absent after unparcelling.
        dest.writeParcelable(this.data, flags);
    }

    protected ALImAddrResponse(Parcel in) {
        super(in);
        // The class loader given here is what the Parcel uses to look up the class name written by
        // writeParcelable before it calls that class's CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<ALImAddrResponse> CREATOR = new Creator<ALImAddrResponse>() {
        @Override
        public ALImAddrResponse createFromParcel(Parcel source) {
            return new ALImAddrResponse(source);
        }

        @Override
        public ALImAddrResponse[] newArray(int size) {
            return new ALImAddrResponse[size];
        }
    };

    /**
     * Holds only addr, which is flattened as a single string.
     */
    public static class DataBean implements Parcelable {
        private String addr;

        public DataBean() {
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.addr);
        }

        protected DataBean(Parcel in) {
            this.addr = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
