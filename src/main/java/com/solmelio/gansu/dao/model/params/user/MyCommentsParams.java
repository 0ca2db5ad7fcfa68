/*
 * Parameter object for the comment list queries with no fields of its own. It adds nothing to
 * BaseListParam but the Parcelable support, so the request it produces is whatever the inherited
 * list parameters hold.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getCommentForMe (mpapi/api/mp/comment/getCommentForMe), getMyCommentList
 * (contentapi/api/content/getMyCommentList), getAtMeCommentList
 * (contentapi/api/content/getAtMeCommentList).
 */
public class MyCommentsParams extends BaseListParam {

    public MyCommentsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the inherited state is written, which is why the constructor below reads only the
        // inherited state.
        super.writeToParcel(dest, flags);
    }

    protected MyCommentsParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name when unparcelling, so the name and static modifier must not
     * change.
     */
    public static final Parcelable.Creator<MyCommentsParams> CREATOR = new Parcelable.Creator<MyCommentsParams>() {
        @Override
        public MyCommentsParams createFromParcel(Parcel source) {
            return new MyCommentsParams(source);
        }

        @Override
        public MyCommentsParams[] newArray(int size) {
            return new MyCommentsParams[size];
        }
    };
}
