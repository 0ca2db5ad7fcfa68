/*
 * Parameter object with no fields or map entries of its own. Serialisation to and from a Parcel is
 * left wholly to BaseParam, and CREATOR is the hook Android uses to rebuild it.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of addContentVisit (politicapi/api/politic/addContentVisit), addQa
 * (politicapi/api/politic/addQa), addQuestion (politicapi/api/politic/addQuestion), getCodeList
 * (politicapi/api/politic/getCodeList).
 */
public class AddContentVisitParams extends BaseParam {

    public AddContentVisitParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes and reads must stay symmetric: any field added here needs a matching read placed
        // after super(in) in the constructor, in the same position.
        super.writeToParcel(dest, flags);
    }

    protected AddContentVisitParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddContentVisitParams> CREATOR = new Parcelable.Creator<AddContentVisitParams>() {
        @Override
        public AddContentVisitParams createFromParcel(Parcel source) {
            return new AddContentVisitParams(source);
        }

        @Override
        public AddContentVisitParams[] newArray(int size) {
            return new AddContentVisitParams[size];
        }
    };
}
