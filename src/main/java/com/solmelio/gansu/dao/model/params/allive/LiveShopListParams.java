/*
 * Adds a contentId and a mediaId to the inherited paging parameters for the shop-list queries.
 * getMap puts both into the inherited map before BaseListParam contributes its entries, and both
 * are carried in the parcel after the base fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryAllShops (mpapi/api/liveShop/queryAll), queryUserShops
 * (mpapi/api/liveShop/queryUserShopList).
 */
public class LiveShopListParams extends BaseListParam {

    private String contentId;
    private String mediaId;

    public LiveShopListParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Either value may be null and is then stored as a null entry, since the map is a HashMap.
        map.put("contentId", contentId);
        map.put("mediaId", mediaId);
        super.getMap();
        // Return value unused; callers receive the inherited map field with both ids and the base
        // entries.
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        // Writes contentId then mediaId, the order the constructor reads them in, so both sides
        // must change together.
        dest.writeString(this.mediaId);
    }

    protected LiveShopListParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<LiveShopListParams> CREATOR = new Parcelable.Creator<LiveShopListParams>() {
        @Override
        public LiveShopListParams createFromParcel(Parcel source) {
            return new LiveShopListParams(source);
        }

        @Override
        public LiveShopListParams[] newArray(int size) {
            return new LiveShopListParams[size];
        }
    };
}
