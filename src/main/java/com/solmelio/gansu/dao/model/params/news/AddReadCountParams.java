/*
 * Holds a type and an id for one count request, putting both into the request map and carrying
 * them through Parcels. Only type has a getter, so callers can read back the type but not the id.
 * Both are still written and read after the base data in the order type, id.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of addReadCountByLog (addReadCountByLog), addReadCount
 * (contentapi/api/content/addReadCountByLog).
 */
public class AddReadCountParams extends BaseParam {

    private String type;
    private String id;

    public AddReadCountParams() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both keys are added on each call, holding null if unset and replacing any earlier
        // values. Their order in the HashMap carries no meaning.
        map.put("type", type);
        map.put("id", id);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.id);
    }

    protected AddReadCountParams(Parcel in) {
        super(in);
        this.type = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<AddReadCountParams> CREATOR = new Parcelable.Creator<AddReadCountParams>() {
        @Override
        public AddReadCountParams createFromParcel(Parcel source) {
            return new AddReadCountParams(source);
        }

        @Override
        public AddReadCountParams[] newArray(int size) {
            return new AddReadCountParams[size];
        }
    };
}
