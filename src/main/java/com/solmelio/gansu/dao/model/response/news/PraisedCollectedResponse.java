/*
 * Groups six lists of string ids (collected and praised content, their mp counterparts, praised mp
 * questions and praised lives) into one BaseResponse that can cross an Android Parcel. Each list
 * is written after the parent's state and read back in the same fixed order. Because all six share
 * the same element type, a mismatched order would silently swap lists instead of failing. No check
 * ties the lists to each other, so an id may appear in several of them or in none.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class PraisedCollectedResponse extends BaseResponse {
    /**
     * Each of the six lists may be null when not set; the getters return the stored reference as
     * is.
     */
    private List<String> contentCollectList;
    private List<String> contentPraiseList;
    private List<String> mpContentCollectList;
    private List<String> mpContentPraiseList;
    private List<String> mpQuestionPraiseList;
    private List<String> livePraiseList;

    public PraisedCollectedResponse() {
    }

    public List<String> getContentCollectList() {
        return contentCollectList;
    }

    public void setContentCollectList(List<String> contentCollectList) {
        this.contentCollectList = contentCollectList;
    }

    public List<String> getContentPraiseList() {
        return contentPraiseList;
    }

    public void setContentPraiseList(List<String> contentPraiseList) {
        this.contentPraiseList = contentPraiseList;
    }

    public List<String> getMpContentCollectList() {
        return mpContentCollectList;
    }

    public void setMpContentCollectList(List<String> mpContentCollectList) {
        this.mpContentCollectList = mpContentCollectList;
    }

    public List<String> getMpContentPraiseList() {
        return mpContentPraiseList;
    }

    public void setMpContentPraiseList(List<String> mpContentPraiseList) {
        this.mpContentPraiseList = mpContentPraiseList;
    }

    public List<String> getMpQuestionPraiseList() {
        return mpQuestionPraiseList;
    }

    public void setMpQuestionPraiseList(List<String> mpQuestionPraiseList) {
        this.mpQuestionPraiseList = mpQuestionPraiseList;
    }

    public List<String> getLivePraiseList() {
        return livePraiseList;
    }

    public void setLivePraiseList(List<String> livePraiseList) {
        this.livePraiseList = livePraiseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first so that super(in) in the constructor consumes exactly
        // them before the lists are read.
        super.writeToParcel(dest, flags);
        // writeStringList stores a null list as length -1, which createStringArrayList turns back
        // into null rather than an empty list.
        dest.writeStringList(this.contentCollectList);
        dest.writeStringList(this.contentPraiseList);
        dest.writeStringList(this.mpContentCollectList);
        dest.writeStringList(this.mpContentPraiseList);
        dest.writeStringList(this.mpQuestionPraiseList);
        dest.writeStringList(this.livePraiseList);
    }

    protected PraisedCollectedResponse(Parcel in) {
        super(in);
        // Reads must follow the write order exactly: for example, reading contentPraiseList first
        // would fill it with the collected ids.
        this.contentCollectList = in.createStringArrayList();
        this.contentPraiseList = in.createStringArrayList();
        this.mpContentCollectList = in.createStringArrayList();
        this.mpContentPraiseList = in.createStringArrayList();
        this.mpQuestionPraiseList = in.createStringArrayList();
        this.livePraiseList = in.createStringArrayList();
    }

    public static final Creator<PraisedCollectedResponse> CREATOR = new Creator<PraisedCollectedResponse>() {
        @Override
        public PraisedCollectedResponse createFromParcel(Parcel source) {
            return new PraisedCollectedResponse(source);
        }

        @Override
        public PraisedCollectedResponse[] newArray(int size) {
            return new PraisedCollectedResponse[size];
        }
    };
}
