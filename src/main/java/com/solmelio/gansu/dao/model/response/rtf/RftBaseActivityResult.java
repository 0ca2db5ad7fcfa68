/*
 * Wraps a list of nested ListBean elements on top of the BaseResponse fields for transfer through
 * a Parcel. The outer class writes the base fields and then the typed list. The Parcel constructor
 * passes ListBean.CREATOR to createTypedArrayList, which rebuilds the elements one by one.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class RftBaseActivityResult extends BaseResponse {
    private List<ListBean> list;

    public RftBaseActivityResult() {
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected RftBaseActivityResult(Parcel in) {
        super(in);
        // The creator passed here must belong to the same type that writeTypedList wrote,
        // otherwise each element's bytes would be read with the wrong layout.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<RftBaseActivityResult> CREATOR = new Creator<RftBaseActivityResult>() {
        @Override
        public RftBaseActivityResult createFromParcel(Parcel source) {
            return new RftBaseActivityResult(source);
        }

        @Override
        public RftBaseActivityResult[] newArray(int size) {
            return new RftBaseActivityResult[size];
        }
    };

    /**
     * Declares no fields, so writeToParcel writes nothing and the Parcel constructor reads
     * nothing. A round trip restores how many elements the list had, but no per-element data.
     */
    public static class ListBean implements Parcelable {

        public ListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected ListBean(Parcel in) {
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
