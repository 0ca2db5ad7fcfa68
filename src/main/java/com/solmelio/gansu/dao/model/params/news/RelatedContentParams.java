/*
 * Adds no fields to BaseParam, so request map building is inherited unchanged and the parcel
 * carries only the base data.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getRelatedContent (contentapi/api/content/getRelatedContent).
 */
public class RelatedContentParams extends BaseParam {

    public RelatedContentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RelatedContentParams(Parcel in) {
        super(in);
    }

    /**
     * The framework finds this public static CREATOR by name when unparcelling; newArray returns
     * an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<RelatedContentParams> CREATOR = new Parcelable.Creator<RelatedContentParams>() {
        @Override
        public RelatedContentParams createFromParcel(Parcel source) {
            return new RelatedContentParams(source);
        }

        @Override
        public RelatedContentParams[] newArray(int size) {
            return new RelatedContentParams[size];
        }
    };
}
