/*
 * Request parameters for a related-recommendation list, built from a GetRelatedRecomListParams and
 * extending PublicCloudBaseParam. The main constructor copies contentId and itemNumber from the
 * source params, takes the user id from UserManager and sets appId to a fixed string. getMap puts
 * its own entries into the inherited map before calling the base getMap, and returns what the base
 * returns.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.PublicCloudBaseParam;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.HashMap;

public class RelatedListParams extends PublicCloudBaseParam {
    private String  userId;
    private String  contentId;
    private int     itemNumber;

    public RelatedListParams(
            GetRelatedRecomListParams params) {
        // Read once here. Later changes in UserManager do not update this field unless setUserId
        // is called.
        userId = UserManager.getInstance().getUserId();
        contentId = params.getContentId();
        itemNumber = params.itemNumber;
        appId = "YOUR_APP_ID";
    }

    public String getContentId() {
        return contentId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        // userId is sent only while UserManager reports that a user id is present; otherwise the
        // key is left out. The own entries go in before the base call, so any key the base getMap
        // also puts ends up with the base's value.
        if (UserManager.getInstance().isUserIdPresent()) {
            map.put("userId", userId);
        }
        map.put("contentId", contentId);
        map.put("itemNumber", String.valueOf(itemNumber));
        return super.getMap();
    }

    public String getUserId() {
        return userId;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
        dest.writeInt(this.itemNumber);
    }

    public RelatedListParams() {
    }

    protected RelatedListParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.contentId = in.readString();
        this.itemNumber = in.readInt();
    }

    public static final Parcelable.Creator<RelatedListParams> CREATOR = new Parcelable.Creator<RelatedListParams>() {
        @Override
        public RelatedListParams createFromParcel(Parcel source) {
            return new RelatedListParams(source);
        }

        @Override
        public RelatedListParams[] newArray(int size) {
            return new RelatedListParams[size];
        }
    };
}
