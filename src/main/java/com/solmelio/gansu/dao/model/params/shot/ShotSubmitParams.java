/*
 * Carries a submission's title, content, phone, address and a list of file entries. The four text
 * fields go into a request map, and all five travel through a Parcel. getMap builds on
 * super.getMap() and leaves files out, so the list is reachable only through getFiles or
 * parcelling. writeToParcel and the protected constructor must keep the same field order for a
 * round trip to work.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/*
 * 微记者首页--提交微记者
 * */

public class ShotSubmitParams extends BaseParam {
    /**
     * title : string
     * content : string
     * phone : string
     * address : string
     * files : ["string"]
     */

    private String title;
    private String content;
    private String phone;
    private String address;
    private List<String> files;

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFiles() {
        return files;
    }

    /**
     * Each of the four keys is always put, even when its field is null, so the key is present with
     * a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("title", title);
        map.put("content", content);
        map.put("phone", phone);
        map.put("address", address);
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShotSubmitParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        // writeStringList accepts a null list, and createStringArrayList then returns null.
        // Otherwise the reader rebuilds a new ArrayList, so the restored list may not be the same
        // List type the caller set.
        dest.writeStringList(this.files);
    }

    /**
     * Reads after the base class part in the write order title, content, phone, address, files.
     * For example, reading phone before content would swap the two values.
     */
    protected ShotSubmitParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.files = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShotSubmitParams> CREATOR = new Parcelable.Creator<ShotSubmitParams>() {
        @Override
        public ShotSubmitParams createFromParcel(Parcel source) {
            return new ShotSubmitParams(source);
        }

        @Override
        public ShotSubmitParams[] newArray(int size) {
            return new ShotSubmitParams[size];
        }
    };
}
