/*
 * Carries a feedback submission: text content, a list of file entries, contact info, a feedback
 * type and a product name. getMap sends content, contactInfo, type and name after the base
 * entries. The files list has no map entry and travels only in the parcel.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈参数
 */

public class FeedBackParams extends BaseParam {

    private String content;
    /**
     * Not added by getMap; code that needs the files must read them from getFiles.
     */
    private List<String> files;
    //联系方式
    private String contactInfo;
    //反馈意见的类型
    private int type;
    //产品终端的名称
    private String name;

    public FeedBackParams() {
    }

    public String getContent() {
        return content;
    }

    public List<String> getFiles() {
        return files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null content, contactInfo or name is still put as a null value; type is sent as "0" when
        // never set.
        map.put("content",content);
        map.put("contactInfo",contactInfo);
        map.put("type",String.valueOf(type));
        map.put("name",name);
        return map;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // content, files, contactInfo, type and name follow the base fields. The constructor reads
        // them back in that order and rebuilds the list with createStringArrayList.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeStringList(this.files);
        dest.writeString(this.contactInfo);
        dest.writeInt(this.type);
        dest.writeString(this.name);
    }

    /**
     * super(in) must come first so the base fields are consumed before content.
     */
    protected FeedBackParams(Parcel in) {
        super(in);
        this.content = in.readString();
        // createStringArrayList builds a new ArrayList from what writeStringList wrote, so the
        // restored list is a separate object from the sender's.
        this.files = in.createStringArrayList();
        this.contactInfo = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedBackParams> CREATOR = new Parcelable.Creator<FeedBackParams>() {
        @Override
        public FeedBackParams createFromParcel(Parcel source) {
            return new FeedBackParams(source);
        }

        @Override
        public FeedBackParams[] newArray(int size) {
            return new FeedBackParams[size];
        }
    };
}
