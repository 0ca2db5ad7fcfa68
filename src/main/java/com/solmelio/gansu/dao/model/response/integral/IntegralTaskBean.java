/*
 * One task in a points task list, holding its code, name, points and completion counters.
 * writeToParcel and the Parcel constructor use the same seven-field order: two strings, then five
 * ints. IntegralDaysTaskResponse relies on CREATOR to rebuild each list element.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralTaskBean implements Parcelable {
    private String code;
    private String name;
    /**
     * Points for this task as an int, unlike IntegralDetailResponse, where a field of the same
     * name holds a String.
     */
    private int integral;
    private int limitCount;//总次数
    /**
     * Stored as an int; nothing here turns it into a boolean, so callers compare the raw value.
     */
    private int completed;//是否完成
    private int completedCount;//完成数量
    private int totalCount;//总数

    public String getCode() {
        return code;
    }

    public int getCompleted() {
        return completed;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getIntegral() {
        return integral;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public String getName() {
        return name;
    }

    public int getTotalCount() {
        return totalCount;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public IntegralTaskBean() {
    }

    /**
     * The five ints are read without markers, so their order must match writeToParcel exactly.
     * Swapping limitCount and completedCount, for example, would still parse but would show the
     * wrong progress.
     */
    protected IntegralTaskBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.integral = in.readInt();
        this.limitCount = in.readInt();
        this.completed = in.readInt();
        this.completedCount = in.readInt();
        this.totalCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.integral);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.completed);
        dest.writeInt(this.completedCount);
        dest.writeInt(this.totalCount);
    }

    public static final Creator<IntegralTaskBean> CREATOR = new Creator<IntegralTaskBean>() {
        @Override
        public IntegralTaskBean createFromParcel(Parcel source) {
            return new IntegralTaskBean(source);
        }

        @Override
        public IntegralTaskBean[] newArray(int size) {
            return new IntegralTaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
