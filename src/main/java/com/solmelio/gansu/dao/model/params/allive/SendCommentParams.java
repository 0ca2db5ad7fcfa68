/*
 * Builds a comment submission from the comment text and the target contentId. getMap puts both
 * into the inherited map before BaseParam adds its entries, and parcelling writes them after the
 * base fields as content then contentId.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addComment.
 */
public class SendCommentParams extends BaseParam {

    private String content;
    private String contentId;

    public SendCommentParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The text goes in unchanged, and empty or null text is not rejected here.
        map.put("content", content);
        map.put("contentId", contentId);
        // Return value unused; the inherited map is what callers receive.
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The constructor reads content first, so these two writes must not be reordered.
        dest.writeString(this.content);
        dest.writeString(this.contentId);
    }

    protected SendCommentParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<SendCommentParams> CREATOR = new Parcelable.Creator<SendCommentParams>() {
        @Override
        public SendCommentParams createFromParcel(Parcel source) {
            return new SendCommentParams(source);
        }

        @Override
        public SendCommentParams[] newArray(int size) {
            return new SendCommentParams[size];
        }
    };
}
