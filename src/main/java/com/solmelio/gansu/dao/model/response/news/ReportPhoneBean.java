/*
 * Response wrapper whose data is a ReportPhone and that adds a phone-present check. All parceling
 * is left to BaseDataBean.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseDataBean;

public class ReportPhoneBean extends BaseDataBean<ReportPhone> {

    /**
     * 是否已填写手机号
     */
    public boolean isHasPhone(){
        // Returns false when data is null or its phone is null or "", because TextUtils.isEmpty
        // treats both as empty. A phone of " " counts as filled.
        return  (getData()!=null  && !TextUtils.isEmpty(getData().getPhone()) );
    }
    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond BaseDataBean's output, which matches the constructor that only
        // calls super(in).
        super.writeToParcel(dest, flags);
    }

    public ReportPhoneBean() {
    }

    protected ReportPhoneBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ReportPhoneBean> CREATOR = new Parcelable.Creator<ReportPhoneBean>() {
        @Override
        public ReportPhoneBean createFromParcel(Parcel source) {
            return new ReportPhoneBean(source);
        }

        @Override
        public ReportPhoneBean[] newArray(int size) {
            return new ReportPhoneBean[size];
        }
    };
}
