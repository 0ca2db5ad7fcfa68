/*
 * A parameter object with no fields of its own, so every request built from it carries only what
 * the base class supplies. getMap is not overridden, and both Parcel methods simply delegate to
 * the base class.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getMediaServiceList (mpapi/api/mp/media/getMediaService), getMissiveUrl
 * (mpapi/api/mp/media/getMissiveUrl), getUserSubscribeMediaList
 * (mpapi/api/mp/media/getUserSubScribeMediaList), registerMedia
 * (mpapi/api/mp/media/registerMedia), canPaiPai (mpapi/api/mp/paipai/canPaiPai), getAuditStatus
 * (mpapi/api/mp/media/getAuditStatus), getGroup (mpapi/api/mp/media/getGroup), subscribeMember,
 * getPraisesAndCollect (auxiliaryapi/api/content/getPraisesAndCollect), getDeptList
 * (memberapi/api/dept/list).
 */
public class CommonParams extends BaseParam {

    /**
     * There is nothing to set, so a new instance is ready to use as is.
     */
    public CommonParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommonParams(Parcel in) {
        super(in);
    }

    /**
     * Keeps the subtype after unparcelling; without this field a CommonParams could not be read
     * back from a Parcel, even though it adds no state.
     */
    public static final Parcelable.Creator<CommonParams> CREATOR = new Parcelable.Creator<CommonParams>() {
        @Override
        public CommonParams createFromParcel(Parcel source) {
            return new CommonParams(source);
        }

        @Override
        public CommonParams[] newArray(int size) {
            return new CommonParams[size];
        }
    };
}
