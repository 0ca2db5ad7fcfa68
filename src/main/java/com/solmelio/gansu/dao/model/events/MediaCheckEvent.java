/*
 * A Parcelable event whose only field is an int type, expected to be RELOAD_USER_INFO (0) or
 * RELOAD_USER_UI (1). The type is written as one int, read back by the protected Parcel
 * constructor, and used by CREATOR to rebuild the event.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 媒体资料审核结果事件
 */
public class MediaCheckEvent implements Parcelable {
    // 刷新请求用户信息接口
    public static int RELOAD_USER_INFO = 0;
    // 刷新UI页面
    public static int RELOAD_USER_UI = 1;

    /**
     * Nothing here checks the value, so any int passed to the constructor or setter is kept and
     * parceled as it is.
     */
    private int type;

    public MediaCheckEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    /**
     * Reads the single int that writeToParcel wrote.
     */
    protected MediaCheckEvent(Parcel in) {
        this.type = in.readInt();
    }

    public static final Creator<MediaCheckEvent> CREATOR = new Creator<MediaCheckEvent>() {
        @Override
        public MediaCheckEvent createFromParcel(Parcel source) {
            return new MediaCheckEvent(source);
        }

        @Override
        public MediaCheckEvent[] newArray(int size) {
            return new MediaCheckEvent[size];
        }
    };
}
