/*
 * Wraps a nested DataBean holding two counters inside a BaseResponse so it can cross a Parcel. The
 * outer class writes the base fields and then the DataBean as a parcelable. DataBean writes its
 * two ints in a fixed order and is rebuilt from them through its own CREATOR.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ExamDetailBean extends BaseResponse {
    private DataBean data;

    public ExamDetailBean() {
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
        // writeParcelable stores the class name ahead of the content so the reader can find
        // DataBean.CREATOR; a null data is written as a null marker and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected ExamDetailBean(Parcel in) {
        super(in);
        // DataBean's class loader is passed so the class named in the parcel can be resolved when
        // reading.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<ExamDetailBean> CREATOR = new Creator<ExamDetailBean>() {
        @Override
        public ExamDetailBean createFromParcel(Parcel source) {
            return new ExamDetailBean(source);
        }

        @Override
        public ExamDetailBean[] newArray(int size) {
            return new ExamDetailBean[size];
        }
    };

    /**
     * The class is static, so its CREATOR can construct it without an enclosing ExamDetailBean
     * instance.
     */
    public static class DataBean implements Parcelable {
        private int totalIntegral;
        private int sampleCount;

        public DataBean() {
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public int getSampleCount() {
            return sampleCount;
        }

        public void setSampleCount(int sampleCount) {
            this.sampleCount = sampleCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // totalIntegral goes before sampleCount, and the constructor reads them in the same
            // order; swapping only one side would exchange the two counts.
            dest.writeInt(this.totalIntegral);
            dest.writeInt(this.sampleCount);
        }

        protected DataBean(Parcel in) {
            this.totalIntegral = in.readInt();
            this.sampleCount = in.readInt();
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
