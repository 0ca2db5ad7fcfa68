/*
 * Carries one survey id from its setter into the request map under surveyId and across parcels
 * after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getSurvey (surveyapi/api/survey/getSurvey).
 */
public class SurveyDetailParams extends BaseParam {

    private String surveyId;

    public SurveyDetailParams() {
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    /**
     * Puts surveyId before calling the base getMap, so a surveyId key put by the base into this
     * map would win; an id never set is sent as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("surveyId", surveyId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One string after the base data, read back at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.surveyId);
    }

    protected SurveyDetailParams(Parcel in) {
        super(in);
        this.surveyId = in.readString();
    }

    public static final Parcelable.Creator<SurveyDetailParams> CREATOR = new Parcelable.Creator<SurveyDetailParams>() {
        @Override
        public SurveyDetailParams createFromParcel(Parcel source) {
            return new SurveyDetailParams(source);
        }

        @Override
        public SurveyDetailParams[] newArray(int size) {
            return new SurveyDetailParams[size];
        }
    };
}
