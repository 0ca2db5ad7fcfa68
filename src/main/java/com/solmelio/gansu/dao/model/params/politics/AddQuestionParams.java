/*
 * Carries only a list of file strings on top of the base state. The list is written to the Parcel
 * after the base fields and read back in the same position. getMap is not overridden here, so the
 * request map holds nothing from this class.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.List;

/**
 * Request parameters of addQuestion (politicapi/api/politic/addQuestion), getCodeList
 * (politicapi/api/politic/getCodeList), getContentList, getOpenQaList
 * (politicapi/api/politic/getOpenQaList), getCarouselList
 * (politicapi/api/carousel/getCarouselList).
 */
public class AddQuestionParams extends BaseParam {

    private List<String> files;

    public AddQuestionParams() {
    }

    public List<String> getFiles() {
        return files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList accepts a null list. The matching createStringArrayList then yields null
        // rather than an empty list.
        dest.writeStringList(this.files);
    }

    protected AddQuestionParams(Parcel in) {
        super(in);
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddQuestionParams> CREATOR = new Parcelable.Creator<AddQuestionParams>() {
        @Override
        public AddQuestionParams createFromParcel(Parcel source) {
            return new AddQuestionParams(source);
        }

        @Override
        public AddQuestionParams[] newArray(int size) {
            return new AddQuestionParams[size];
        }
    };
}
