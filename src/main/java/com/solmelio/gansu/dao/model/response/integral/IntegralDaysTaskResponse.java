/*
 * List response that holds a points total, a grade and a list of IntegralTaskBean tasks. After the
 * BaseListResponse fields, the parcel holds integral, then grade, then the task list as a typed
 * list, and the constructor reads them back in that order.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class IntegralDaysTaskResponse extends BaseListResponse {
    private int integral;
    private int grade;
    private List<IntegralTaskBean> list;

    public int getGrade() {
        return grade;
    }

    public int getIntegral() {
        return integral;
    }

    public List<IntegralTaskBean> getList() {
        return list;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setList(List<IntegralTaskBean> list) {
        this.list = list;
    }

    public IntegralDaysTaskResponse() {
    }

    /**
     * Swapping the two readInt calls would not fail; it would silently exchange integral and
     * grade, because both are plain ints.
     */
    protected IntegralDaysTaskResponse(Parcel in) {
        super(in);
        this.integral = in.readInt();
        this.grade = in.readInt();
        this.list = in.createTypedArrayList(IntegralTaskBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.integral);
        dest.writeInt(this.grade);
        // Elements are written without class names, so the reader must use
        // IntegralTaskBean.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<IntegralDaysTaskResponse> CREATOR = new Parcelable.Creator<IntegralDaysTaskResponse>() {
        @Override
        public IntegralDaysTaskResponse createFromParcel(Parcel source) {
            return new IntegralDaysTaskResponse(source);
        }

        @Override
        public IntegralDaysTaskResponse[] newArray(int size) {
            return new IntegralDaysTaskResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
