/*
 * Holds the detail of one burst record on top of BaseResponse: check notes and time, an int state,
 * a list of BurstAttachBean files, and title, user name, creation time and content strings.
 * writeToParcel writes the superclass data first, then the fields in declaration order. The Parcel
 * constructor reads them in that same order, rebuilding the attachment list through
 * BurstAttachBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class BurstDetailResult extends BaseResponse {
    private String checkExplain;
    private String checkTime;
    private int state;
    private List<BurstAttachBean> burstFileList;
    private String title;
    private String userName;
    private String createtime;
    private String content;

    public BurstDetailResult() {
    }

    public String getCheckExplain() {
        return checkExplain;
    }

    public void setCheckExplain(String checkExplain) {
        this.checkExplain = checkExplain;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<BurstAttachBean> getBurstFileList() {
        return burstFileList;
    }

    public void setBurstFileList(List<BurstAttachBean> burstFileList) {
        this.burstFileList = burstFileList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.checkExplain);
        dest.writeString(this.checkTime);
        dest.writeInt(this.state);
        // The attachment list sits among the string fields; its count (or -1 for null) and each
        // bean are written here, so the title that follows can be found only after the whole list.
        dest.writeTypedList(this.burstFileList);
        dest.writeString(this.title);
        dest.writeString(this.userName);
        dest.writeString(this.createtime);
        dest.writeString(this.content);
    }

    protected BurstDetailResult(Parcel in) {
        super(in);
        this.checkExplain = in.readString();
        this.checkTime = in.readString();
        this.state = in.readInt();
        // Rebuilds the attachments as a new ArrayList, or as null if a null list was written,
        // before the remaining strings are read.
        this.burstFileList = in.createTypedArrayList(BurstAttachBean.CREATOR);
        this.title = in.readString();
        this.userName = in.readString();
        this.createtime = in.readString();
        // content is the last value written, so it is read last; new fields should be appended in
        // both methods at the same point.
        this.content = in.readString();
    }

    public static final Creator<BurstDetailResult> CREATOR = new Creator<BurstDetailResult>() {
        @Override
        public BurstDetailResult createFromParcel(Parcel source) {
            return new BurstDetailResult(source);
        }

        @Override
        public BurstDetailResult[] newArray(int size) {
            return new BurstDetailResult[size];
        }
    };
}
