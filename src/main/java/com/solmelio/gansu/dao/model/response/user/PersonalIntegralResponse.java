/*
 * Holds a user's points summary on top of BaseResponse: total and available points, grade number,
 * icon and name, and current ranking. It also carries a list of IntegralRuleData grade entries.
 * writeToParcel writes the base part, then these eight fields ending with the typed list, and the
 * Parcel constructor reads them in the same order. getGradeList never returns null, and toString
 * prints all eight own fields.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人积分返回
 */
public class PersonalIntegralResponse extends BaseResponse {

    private String userId;
    private int integral;
    private int grade;
    private int availableIntegral;
    private int currentRanking;
    private String gradeIco;
    private String gradeName;
    /**
     * May be null after construction or parcelling; getGradeList hides that by returning an empty
     * list.
     */
    private List<IntegralRuleData> gradeList;

    public PersonalIntegralResponse() {

    }

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public int getCurrentRanking() {
        return currentRanking;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeIco() {
        return gradeIco;
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so items added to it are lost;
     * attach a list with setGradeList instead. A non-null list is returned directly, so changes to
     * it alter this response.
     */
    public List<IntegralRuleData> getGradeList() {
        if (gradeList == null) {
            return new ArrayList<>();
        }
        return gradeList;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getIntegral() {
        return integral;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Reads only the eight fields declared here, in the order writeToParcel writes them after the
     * base part. It does not read the BaseResponse fields.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.integral = source.readInt();
        this.grade = source.readInt();
        this.availableIntegral = source.readInt();
        this.currentRanking = source.readInt();
        this.gradeIco = source.readString();
        this.gradeName = source.readString();
        // A stored length of -1 gives null; otherwise IntegralRuleData.CREATOR builds each
        // element.
        this.gradeList = source.createTypedArrayList(IntegralRuleData.CREATOR);
    }

    public void setAvailableIntegral(int availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public void setCurrentRanking(int currentRanking) {
        this.currentRanking = currentRanking;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeIco(String gradeIco) {
        this.gradeIco = gradeIco;
    }

    public void setGradeList(List<IntegralRuleData> gradeList) {
        this.gradeList = gradeList;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * gradeList goes through List.toString, so an unset list prints as null rather than the empty
     * list that getGradeList would return.
     */
    @Override
    public String toString() {
        return "PersonalIntegralResponse{" +
                "userId='" + userId + '\'' +
                ", integral=" + integral +
                ", grade=" + grade +
                ", availableIntegral=" + availableIntegral +
                ", currentRanking=" + currentRanking +
                ", gradeIco='" + gradeIco + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", gradeList=" + gradeList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeInt(this.integral);
        dest.writeInt(this.grade);
        dest.writeInt(this.availableIntegral);
        dest.writeInt(this.currentRanking);
        dest.writeString(this.gradeIco);
        dest.writeString(this.gradeName);
        // A null list is written as length -1 and restored as null, so the difference between null
        // and empty survives parcelling.
        dest.writeTypedList(this.gradeList);
    }

    protected PersonalIntegralResponse(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.integral = in.readInt();
        this.grade = in.readInt();
        this.availableIntegral = in.readInt();
        this.currentRanking = in.readInt();
        this.gradeIco = in.readString();
        this.gradeName = in.readString();
        // Reads the list last, since writeToParcel writes it after the seven scalar fields.
        this.gradeList = in.createTypedArrayList(IntegralRuleData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this field by way of the protected constructor.
     */
    public static final Parcelable.Creator<PersonalIntegralResponse> CREATOR = new Parcelable.Creator<PersonalIntegralResponse>() {
        @Override
        public PersonalIntegralResponse createFromParcel(Parcel source) {
            return new PersonalIntegralResponse(source);
        }

        @Override
        public PersonalIntegralResponse[] newArray(int size) {
            return new PersonalIntegralResponse[size];
        }
    };
}
