/*
 * Carries a single recommendation position id on top of the shared UarBaseParams fields. The super
 * call comes first in both the Parcel constructor and writeToParcel, so the base fields fill the
 * front of the parcel and recPosId sits at the end. Both sides must keep that order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ Describe: 检查推荐id实体
 */
public class CheckRecposidParams extends UarBaseParams {

    public String recPosId;

    public CheckRecposidParams() {
    }

    public CheckRecposidParams(Parcel in) {
        super(in);
        recPosId = in.readString();
    }

    public static final Parcelable.Creator<CheckRecposidParams> CREATOR = new Parcelable.Creator<CheckRecposidParams>() {
        @Override
        public CheckRecposidParams createFromParcel(Parcel in) {
            return new CheckRecposidParams(in);
        }

        @Override
        public CheckRecposidParams[] newArray(int size) {
            return new CheckRecposidParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(recPosId);
    }
}
