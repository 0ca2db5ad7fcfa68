/*
 * Request parameters for praising a comment. The comment id is stored and parceled, while the user
 * id is looked up from UserManager each time getMap runs. Because userId is never stored, an
 * unparceled instance sends whichever user is current when getMap is called, not the user from
 * when it was created.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class NormalCommentPraiseParams extends BaseParam {
    private String commentId;

    public NormalCommentPraiseParams() {
    }

    protected NormalCommentPraiseParams(Parcel in) {
        super(in);
        commentId = in.readString();
    }

    public static final Parcelable.Creator<NormalCommentPraiseParams> CREATOR =
            new Parcelable.Creator<NormalCommentPraiseParams>() {
                @Override
                public NormalCommentPraiseParams createFromParcel(Parcel in) {
                    return new NormalCommentPraiseParams(in);
                }

                @Override
                public NormalCommentPraiseParams[] newArray(int size) {
                    return new NormalCommentPraiseParams[size];
                }
            };

    public String getCommentId() {
        return commentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("commentId", commentId);
        map.put("userId", UserManager.getInstance().getUserId());
        return map;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only commentId follows the base data, and the Parcel constructor reads it back in the
        // same position.
        dest.writeString(commentId);
    }

}
