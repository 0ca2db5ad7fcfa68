/*
 * Has no fields of its own. getMap is inherited unchanged, and the parcel methods pass straight to
 * the superclass, with a CREATOR so instances can be rebuilt from a parcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of queryQuestionByCode (mpapi/api/mp/question/queryQuestionByCode).
 */
public class QueryQuestionByCodeParams extends BaseParam {

    public QueryQuestionByCodeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's data, so the Parcel constructor only calls super(in).
        super.writeToParcel(dest, flags);
    }

    protected QueryQuestionByCodeParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<QueryQuestionByCodeParams> CREATOR = new Parcelable.Creator<QueryQuestionByCodeParams>() {
        @Override
        public QueryQuestionByCodeParams createFromParcel(Parcel source) {
            // The rebuilt instance holds only what the parent restores.
            return new QueryQuestionByCodeParams(source);
        }

        @Override
        public QueryQuestionByCodeParams[] newArray(int size) {
            return new QueryQuestionByCodeParams[size];
        }
    };
}
