/*
 * Extends PdmiMsgBean with one LinkMessage.extDataBean payload and also serves as a MsgAttachment.
 * Parcelling is layered: the parent writes and reads its own fields first, then this class adds
 * extData.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ChatRoomMsgBean extends PdmiMsgBean implements MsgAttachment {


    private LinkMessage.extDataBean extData;


    public ChatRoomMsgBean() {
    }

    public LinkMessage.extDataBean getExtData() {
        return extData;
    }

    public void setExtData(LinkMessage.extDataBean extData) {
        this.extData = extData;
    }


    @Override
    public String toJson(boolean send) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.writeToParcel must run before extData is written, matching the constructor below,
     * which calls super(in) before readParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.extData, flags);
    }

    protected ChatRoomMsgBean(Parcel in) {
        super(in);
        // readParcelable needs extDataBean's class loader to find its CREATOR; a null extData
        // written by writeParcelable comes back as null.
        this.extData = in.readParcelable(LinkMessage.extDataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatRoomMsgBean> CREATOR = new Parcelable.Creator<ChatRoomMsgBean>() {
        @Override
        public ChatRoomMsgBean createFromParcel(Parcel source) {
            return new ChatRoomMsgBean(source);
        }

        @Override
        public ChatRoomMsgBean[] newArray(int size) {
            return new ChatRoomMsgBean[size];
        }
    };
}
