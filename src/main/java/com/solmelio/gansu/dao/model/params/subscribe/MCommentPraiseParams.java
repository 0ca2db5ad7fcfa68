/*
 * Carries a comment id and an integer level for praise requests. It turns them into string map
 * entries and into a parcel. Both paths handle id and then level, after the superclass's own data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addCommentPraise, delCommentPraise.
 */
public class MCommentPraiseParams extends BaseParam {

    private String id;
    /**
     * This is a primitive int, so an instance that never had setLevel called still sends level as
     * "0".
     */
    private int level;

    public MCommentPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("id", id);
        // The map holds only strings, so String.valueOf is needed. For example, a level of 2
        // becomes "2".
        map.put("level", String.valueOf(level));
        // The parent's getMap runs after both puts and works on a map that already holds id and
        // level.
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
        dest.writeString(this.id);
        // This writeInt pairs with readInt in the Parcel constructor. Reordering id and level on
        // only one side would misread both.
        dest.writeInt(this.level);
    }

    protected MCommentPraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<MCommentPraiseParams> CREATOR = new Parcelable.Creator<MCommentPraiseParams>() {
        @Override
        public MCommentPraiseParams createFromParcel(Parcel source) {
            return new MCommentPraiseParams(source);
        }

        @Override
        public MCommentPraiseParams[] newArray(int size) {
            return new MCommentPraiseParams[size];
        }
    };
}
