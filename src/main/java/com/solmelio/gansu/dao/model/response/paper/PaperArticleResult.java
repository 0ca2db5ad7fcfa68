/*
 * A BaseResponse subtype with no fields of its own; its Parcel form is only the parent's state.
 */
package com.solmelio.gansu.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaperArticleResult extends BaseResponse {

    public PaperArticleResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent writes. A field added here needs a matching read after super(in).
        super.writeToParcel(dest, flags);
    }

    protected PaperArticleResult(Parcel in) {
        // Reads back exactly what super.writeToParcel wrote.
        super(in);
    }

    public static final Creator<PaperArticleResult> CREATOR = new Creator<PaperArticleResult>() {
        @Override
        public PaperArticleResult createFromParcel(Parcel source) {
            return new PaperArticleResult(source);
        }

        @Override
        public PaperArticleResult[] newArray(int size) {
            return new PaperArticleResult[size];
        }
    };
}
