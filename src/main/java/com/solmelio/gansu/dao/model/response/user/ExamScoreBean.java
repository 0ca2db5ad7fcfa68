/*
 * Holds one score record as a plain bean that can be copied across an Android Parcel: user fields,
 * exam fields, score and integral, time strings and channelId. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must touch the fields in exactly the same sequence and
 * with the same types. CREATOR rebuilds instances from that stream.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamScoreBean implements Parcelable {

    private String lesseeId;
    private String createtime;
    private String examTitle;
    private String headImg;
    private String userName;
    private String userId;
    private String userSet;
    private int score;
    private String phone;
    private int integral;
    private String examId;
    private String startTime;
    private String endTime;
    private String id;
    /**
     * channelId is declared last and also written last to the parcel, so any new field has to be
     * added to both writeToParcel and the constructor at matching positions.
     */
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Leaves every String null and both score and integral at 0 until setters run.
     */
    public ExamScoreBean() {
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSet() {
        return userSet;
    }

    public void setUserSet(String userSet) {
        this.userSet = userSet;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: seven strings, score as an int, phone, integral as an
        // int, then five more strings ending with channelId. Null strings are allowed, and
        // readString gives them back as null.
        dest.writeString(this.lesseeId);
        dest.writeString(this.createtime);
        dest.writeString(this.examTitle);
        dest.writeString(this.headImg);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
        dest.writeString(this.userSet);
        dest.writeInt(this.score);
        dest.writeString(this.phone);
        dest.writeInt(this.integral);
        dest.writeString(this.examId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
    }

    /**
     * Reads back in the write order, because reading score with readString or skipping a field
     * would misalign every field after it.
     */
    protected ExamScoreBean(Parcel in) {
        this.lesseeId = in.readString();
        this.createtime = in.readString();
        this.examTitle = in.readString();
        this.headImg = in.readString();
        this.userName = in.readString();
        this.userId = in.readString();
        this.userSet = in.readString();
        this.score = in.readInt();
        this.phone = in.readString();
        this.integral = in.readInt();
        this.examId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.channelId = in.readString();
    }

    /**
     * The platform looks this field up by name when unparceling, and ExamScoreListBean also passes
     * it to createTypedArrayList.
     */
    public static final Parcelable.Creator<ExamScoreBean> CREATOR = new Parcelable.Creator<ExamScoreBean>() {
        @Override
        public ExamScoreBean createFromParcel(Parcel source) {
            return new ExamScoreBean(source);
        }

        @Override
        public ExamScoreBean[] newArray(int size) {
            return new ExamScoreBean[size];
        }
    };
}
