/*
 * Carries the fields for an inform request on top of the common parameters: media, content and
 * informer ids, type, reason and phone. getMap adds them after the parent's shared keys. The whole
 * object, including a list of file strings, round-trips through a Parcel in a fixed field order.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class ALAddInformParams extends BaseParam {

    /**
     * Travels only through the Parcel. getMap does not put it into the request map.
     */
    private List<String> files;
    private String mediaId;
    private String contentId;
    private String informerId;
    private String informType;
    private String informReason;
    private String phone;

    public ALAddInformParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getInformReason() {
        return informReason;
    }

    public String getInformType() {
        return informType;
    }

    public String getInformerId() {
        return informerId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();

        // mediaId is sent only when it is non-empty. Otherwise, any mediaId put by an earlier call
        // on this object stays in the shared map.
        if (isMedia()) {
            map.put("mediaId", mediaId);
        }
        // These four are put even when null, so the map can hold null values. getMapNotNull
        // filters those out.
        map.put("contentId", contentId);
        map.put("informerId", informerId);
        map.put("informType", informType);
        map.put("phone", phone);
        // A null or empty reason is sent as "", so informReason always has a non-null value in the
        // map.
        if (TextUtils.isEmpty(informReason)) {
            map.put("informReason", "");
        } else {
            map.put("informReason", informReason);
        }
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * True only when mediaId is neither null nor empty.
     */
    public boolean isMedia() {
        return !TextUtils.isEmpty(mediaId);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setInformReason(String informReason) {
        this.informReason = informReason;
    }

    public void setInformType(String informType) {
        this.informType = informType;
    }

    public void setInformerId(String informerId) {
        this.informerId = informerId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.files);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
        dest.writeString(this.informerId);
        dest.writeString(this.informType);
        dest.writeString(this.informReason);
        dest.writeString(this.phone);
    }

    protected ALAddInformParams(Parcel in) {
        super(in);
        // Pairs with writeStringList. A list written as null is read back as null.
        this.files = in.createStringArrayList();
        this.mediaId = in.readString();
        this.contentId = in.readString();
        this.informerId = in.readString();
        this.informType = in.readString();
        this.informReason = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<ALAddInformParams> CREATOR = new Creator<ALAddInformParams>() {
        @Override
        public ALAddInformParams createFromParcel(Parcel source) {
            return new ALAddInformParams(source);
        }

        @Override
        public ALAddInformParams[] newArray(int size) {
            return new ALAddInformParams[size];
        }
    };
}
