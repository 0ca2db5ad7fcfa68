/*
 * Holds a user's profile details (nickname, email, phone number, gender, birth, generation and age
 * group) as plain strings and passes them through an Android Parcel. The Parcel constructor reads
 * the seven strings in the same order that writeToParcel writes them. That shared order is the
 * only format contract, so the two must change together. Unset fields stay null and travel as null
 * strings.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailBean implements Parcelable {

    public String nickname;
    public String email;
    public String cellphone;
    public String gender;
    public String birth;
    public String generation;
    public String ageGroup;

    public DetailBean() {
    }


    /**
     * The order here is nickname, email, cellphone, gender, birth, generation, ageGroup. A
     * mismatch with writeToParcel would, for instance, put the email into nickname without any
     * error, since every field has the same String type.
     */
    public DetailBean(Parcel in) {
        nickname = in.readString();
        email = in.readString();
        cellphone = in.readString();
        gender = in.readString();
        birth = in.readString();
        generation = in.readString();
        ageGroup = in.readString();
    }

    public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
        @Override
        public DetailBean createFromParcel(Parcel in) {
            return new DetailBean(in);
        }

        @Override
        public DetailBean[] newArray(int size) {
            return new DetailBean[size];
        }
    };

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getBirth() {
        return birth;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGender() {
        return gender;
    }

    public String getGeneration() {
        return generation;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(email);
        dest.writeString(cellphone);
        dest.writeString(gender);
        dest.writeString(birth);
        dest.writeString(generation);
        dest.writeString(ageGroup);
    }
}
