/*
 * A response holding a list of Hot24Response entries on top of whatever BaseResponse manages.
 * writeToParcel lets the base class write first and then appends the list, and the Parcel
 * constructor calls super(in) before reading the list, so the superclass data always comes first
 * on both sides.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class Hot24ListBean extends BaseResponse {
    public Hot24ListBean() {
    }

    /**
     * If list is null, returns a new empty ArrayList that is not stored, so adding to that result
     * does not change the bean; use setList to attach entries.
     */
    public List<Hot24Response> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * contentChannelId : String
     * contentChannelName : String
     * coverImg : http://203.0.113.10:31080/portal-gso/common/img/defaultImg.jpg
     * id : String
     * objectId : String
     * objectName : String
     * pubUrl : http://203.0.113.10:31080/front/pages/special/special-20191201/special.html#/?id=response.id&amp;channelId=response.contentChannelId
     * styleCardId : String
     * title : String
     * userName : String
     * tally : 24
     * contentType : 104
     * isShow : 1
     * createTime : 1575361242000
     * publishTime : 1575361242000
     */
private List<Hot24Response> list;

    /**
     * Reads only the list, not the BaseResponse part, so it matches a parcel only when the read
     * position is already past the base fields.
     */
    public void readFromParcel(Parcel in) {
        this.list = in.createTypedArrayList(Hot24Response.CREATOR);
    }

    public void setList(List<Hot24Response> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that super(in) in the Parcel constructor can consume
        // those fields before the list is read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * super(in) consumes the base fields, which leaves the read position at the typed list that
     * Hot24Response.CREATOR then rebuilds; a list written as null reads back as null.
     */
    protected Hot24ListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(Hot24Response.CREATOR);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * The platform calls this to recreate list responses; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<Hot24ListBean> CREATOR = new Parcelable.Creator<Hot24ListBean>() {

        @Override
        public Hot24ListBean createFromParcel(Parcel source) {

            return new Hot24ListBean(source);
        }

        @Override
        public Hot24ListBean[] newArray(int size) {

            return new Hot24ListBean[size];
        }
    };
}
