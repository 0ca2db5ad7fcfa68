package com.solmelio.gansu.common.base;

import android.os.Parcel;

/**
 * Base of the paged list replies.
 */
public class BaseListResponse extends BaseResponse {

    public BaseListResponse() {
    }

    protected BaseListResponse(Parcel in) {
        super(in);
    }
}
