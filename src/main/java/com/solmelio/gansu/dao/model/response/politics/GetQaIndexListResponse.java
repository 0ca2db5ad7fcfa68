/*
 * A BaseResponse carrying a page of PoliticIndexBean rows plus a page number. The nested
 * PoliticIndexBean holds a name and three int counters, has getters but no setters, and is
 * parcelled as one string followed by three ints. Unlike GetQaListResponse and
 * GetOpenQaListResponse, this class writes the list before pageNum, and its Parcel constructor
 * mirrors that order.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class GetQaIndexListResponse extends BaseResponse {
    private List<PoliticIndexBean> list;
    private int pageNum;

    public GetQaIndexListResponse() {
    }

    public List<PoliticIndexBean> getList() {
        return list;
    }

    public void setList(List<PoliticIndexBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list comes first and pageNum second, which is the reverse of GetQaListResponse. Code
        // copied between the two classes must keep each class's own order in both writeToParcel
        // and the constructor.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
    }

    protected GetQaIndexListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PoliticIndexBean.CREATOR);
        this.pageNum = in.readInt();
    }

    public static final Creator<GetQaIndexListResponse> CREATOR = new Creator<GetQaIndexListResponse>() {
        @Override
        public GetQaIndexListResponse createFromParcel(Parcel source) {
            return new GetQaIndexListResponse(source);
        }

        @Override
        public GetQaIndexListResponse[] newArray(int size) {
            return new GetQaIndexListResponse[size];
        }
    };

    /**
     * Exposes only getters, so within this file its fields are assigned only by the Parcel
     * constructor.
     */
    public static class PoliticIndexBean implements Parcelable {
        /** The unit, how many questions it received, how many it answered, and that share in percent. */
        private String name;
        private int total;
        private int replyCount;
        /**
         * Stored as an int, so the value carries no fractional part. It is not computed here from
         * total and replyCount; it is taken as received.
         */
        private int replyRate;

        public PoliticIndexBean() {
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getReplyRate() {
            return replyRate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is name, total, replyCount, replyRate. The constructor must read the three
            // ints in this order because the Parcel holds only values, with no field names.
            dest.writeString(this.name);
            dest.writeInt(this.total);
            dest.writeInt(this.replyCount);
            dest.writeInt(this.replyRate);
        }

        protected PoliticIndexBean(Parcel in) {
            this.name = in.readString();
            this.total = in.readInt();
            this.replyCount = in.readInt();
            this.replyRate = in.readInt();
        }

        public static final Creator<PoliticIndexBean> CREATOR = new Creator<PoliticIndexBean>() {
            @Override
            public PoliticIndexBean createFromParcel(Parcel source) {
                return new PoliticIndexBean(source);
            }

            @Override
            public PoliticIndexBean[] newArray(int size) {
                return new PoliticIndexBean[size];
            }
        };
    }
}
