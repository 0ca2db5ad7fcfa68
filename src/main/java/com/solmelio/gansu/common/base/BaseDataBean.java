package com.solmelio.gansu.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the replies that carry one data object under "data". No CREATOR is declared here;
 * subclasses use the protected Parcel constructor.
 */
@SuppressLint("ParcelCreator")
public class BaseDataBean<T extends Parcelable> extends BaseResponse {
    public static final String DATA_KEY = "data_key";

    private T data;

    public BaseDataBean() {
    }

    public T getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA_KEY, data);
        dest.writeBundle(bundle);
    }

    protected BaseDataBean(Parcel in) {
        super(in);
        // Superclass fields are read first, matching the write order.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        data = bundle == null ? null : bundle.<T>getParcelable(DATA_KEY);
    }
}
