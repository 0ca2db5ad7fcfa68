/*
 * A Parcelable carrier for one user-behaviour record: an int type plus up to three optional
 * payloads from module_uar, namely an UpdateUserInfo, a UserBehaviorInfo and a CustomEventParams.
 * writeToParcel flattens the fields in a fixed order, the protected Parcel constructor reads them
 * back in that same order, and CREATOR calls that constructor when Android rebuilds the object.
 * The no-arg constructor leaves every payload null and type at 0, so callers fill the event
 * through its setters.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.module_uar.bean.param.CustomEventParams;
import com.solmelio.module_uar.bean.param.UpdateUserInfo;
import com.solmelio.module_uar.bean.param.UserBehaviorInfo;

public class BehaviorInfoEvent<T> implements Parcelable {

    private int type;
    private UpdateUserInfo updateUserInfo;
    private UserBehaviorInfo userBehaviorInfo;
    private CustomEventParams customEventItemInfo;

    public BehaviorInfoEvent() {
    }


    public CustomEventParams getCustomEventItemInfo() {
        return customEventItemInfo;
    }

    public int getType() {
        return type;
    }

    public UpdateUserInfo getUpdateUserInfo() {
        return updateUserInfo;
    }

    public UserBehaviorInfo getUserBehaviorInfo() {
        return userBehaviorInfo;
    }

    public void setCustomEventItemInfo(CustomEventParams customEventItemInfo) {
        this.customEventItemInfo = customEventItemInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateUserInfo(UpdateUserInfo updateUserInfo) {
        this.updateUserInfo = updateUserInfo;
    }

    public void setUserBehaviorInfo(UserBehaviorInfo userBehaviorInfo) {
        this.userBehaviorInfo = userBehaviorInfo;
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so the writes here must match the reads in the Parcel
        // constructor one for one. Moving a single write would shift every later value.
        dest.writeInt(this.type);
        dest.writeParcelable(this.updateUserInfo, flags);
        dest.writeParcelable(this.userBehaviorInfo, flags);
        dest.writeParcelable(this.customEventItemInfo, flags);
    }

    /**
     * Each payload is read with its own class's loader, so the Parcel can create that class. A
     * payload written as null comes back as null.
     */
    protected BehaviorInfoEvent(Parcel in) {
        this.type = in.readInt();
        this.updateUserInfo = in.readParcelable(UpdateUserInfo.class.getClassLoader());
        this.userBehaviorInfo = in.readParcelable(UserBehaviorInfo.class.getClassLoader());
        this.customEventItemInfo = in.readParcelable(CustomEventParams.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<BehaviorInfoEvent> CREATOR = new Creator<BehaviorInfoEvent>() {
        @Override
        public BehaviorInfoEvent createFromParcel(Parcel source) {
            return new BehaviorInfoEvent(source);
        }

        @Override
        public BehaviorInfoEvent[] newArray(int size) {
            return new BehaviorInfoEvent[size];
        }
    };
}
