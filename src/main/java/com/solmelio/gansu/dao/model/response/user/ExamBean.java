/*
 * Holds one exam entry's display and rule fields, including a link, title, cover image, type, time
 * window, answer state, sample link, integral and limits, and parcels them flat with no base
 * class. writeToParcel and the protected constructor mirror each other field by field, so the two
 * lists must change together.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamBean implements Parcelable {
    private String url;
    private String examTitle;
    private String coverImg;
    private int examType;
    /**
     * isLimitTime, isAnswer and isUpLimit are ints, not booleans; writeInt carries any value, not
     * only 0 or 1, through the round trip.
     */
    private int isLimitTime;
    /**
     * startTime and endTime are raw strings with no parsing or range check here, so an end before
     * the start is carried as it stands.
     */
    private String startTime;
    private String endTime;
    private int isAnswer;
    private String sampleUrl;
    private int integral;
    private int isUpLimit;
    private int maxBarrier;

    public ExamBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public void setIsLimitTime(int isLimitTime) {
        this.isLimitTime = isLimitTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public String getSampleUrl() {
        return sampleUrl;
    }

    public void setSampleUrl(String sampleUrl) {
        this.sampleUrl = sampleUrl;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIsUpLimit() {
        return isUpLimit;
    }

    public void setIsUpLimit(int isUpLimit) {
        this.isUpLimit = isUpLimit;
    }

    public int getMaxBarrier() {
        return maxBarrier;
    }

    public void setMaxBarrier(int maxBarrier) {
        this.maxBarrier = maxBarrier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is three strings, two ints, two strings, one int, one string, then three
        // ints; the constructor reads the same twelve slots in that order.
        dest.writeString(this.url);
        dest.writeString(this.examTitle);
        dest.writeString(this.coverImg);
        dest.writeInt(this.examType);
        dest.writeInt(this.isLimitTime);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.isAnswer);
        dest.writeString(this.sampleUrl);
        dest.writeInt(this.integral);
        dest.writeInt(this.isUpLimit);
        dest.writeInt(this.maxBarrier);
    }

    /**
     * A mismatch with writeToParcel may not throw; values shift and every later field can come out
     * wrong without an error.
     */
    protected ExamBean(Parcel in) {
        this.url = in.readString();
        this.examTitle = in.readString();
        this.coverImg = in.readString();
        this.examType = in.readInt();
        this.isLimitTime = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isAnswer = in.readInt();
        this.sampleUrl = in.readString();
        this.integral = in.readInt();
        this.isUpLimit = in.readInt();
        this.maxBarrier = in.readInt();
    }

    /**
     * Parcel uses CREATOR, for example through readParcelable or createTypedArrayList, to rebuild
     * an ExamBean, and newArray backs typed array creation.
     */
    public static final Creator<ExamBean> CREATOR = new Creator<ExamBean>() {
        @Override
        public ExamBean createFromParcel(Parcel source) {
            return new ExamBean(source);
        }

        @Override
        public ExamBean[] newArray(int size) {
            return new ExamBean[size];
        }
    };
}
