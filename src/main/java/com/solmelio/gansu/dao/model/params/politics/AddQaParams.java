package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.List;

/**
 * Request parameters of addQa (politicapi/api/politic/addQa), addQuestion
 * (politicapi/api/politic/addQuestion), getCodeList (politicapi/api/politic/getCodeList),
 * getContentList.
 */
public class AddQaParams extends BaseParam {

    private List<String> files;

    public AddQaParams() {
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
        dest.writeStringList(this.files);
    }

    protected AddQaParams(Parcel in) {
        super(in);
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddQaParams> CREATOR = new Parcelable.Creator<AddQaParams>() {
        @Override
        public AddQaParams createFromParcel(Parcel source) {
            return new AddQaParams(source);
        }

        @Override
        public AddQaParams[] newArray(int size) {
            return new AddQaParams[size];
        }
    };
}
