/*
 * Carries an id and a user id for adding or removing a question praise. getMap turns them into
 * string map entries, and the Parcel constructor restores them in the order writeToParcel wrote
 * them.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addQuestionPraise (mpapi/api/mp/question/addPraise), delQuestionPraise
 * (mpapi/api/mp/question/delPraise).
 */
public class QuestionPraiseParams extends BaseParam {

    /**
     * Sent under the "id" key, and getId returns the same value to callers that need it after the
     * request is built.
     */
    private String id;
    private String userId;

    public QuestionPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("id", id);
        map.put("userId", userId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state is written first and the Parcel constructor reads it first. id and then
        // userId must keep this order on both sides, or the two strings swap silently.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.userId);
    }

    protected QuestionPraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<QuestionPraiseParams> CREATOR = new Parcelable.Creator<QuestionPraiseParams>() {
        @Override
        public QuestionPraiseParams createFromParcel(Parcel source) {
            return new QuestionPraiseParams(source);
        }

        @Override
        public QuestionPraiseParams[] newArray(int size) {
            return new QuestionPraiseParams[size];
        }
    };
}
