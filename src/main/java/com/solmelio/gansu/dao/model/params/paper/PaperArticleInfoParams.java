/*
 * Parameter holder with no fields of its own. Writing to a Parcel and rebuilding from one both
 * hand off entirely to BaseParam, and the static CREATOR lets Android recreate the object when it
 * crosses component boundaries.
 */
package com.solmelio.gansu.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getArticleInfo (newspaperapi/api/newspaper/getArticleInfo).
 */
public class PaperArticleInfoParams extends BaseParam {

    public PaperArticleInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PaperArticleInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances. newArray only
     * allocates a typed array whose slots are all null.
     */
    public static final Parcelable.Creator<PaperArticleInfoParams> CREATOR = new Parcelable.Creator<PaperArticleInfoParams>() {
        @Override
        public PaperArticleInfoParams createFromParcel(Parcel source) {
            return new PaperArticleInfoParams(source);
        }

        @Override
        public PaperArticleInfoParams[] newArray(int size) {
            return new PaperArticleInfoParams[size];
        }
    };
}
