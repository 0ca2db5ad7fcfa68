/*
 * Models a chat-room control message as a user type, a message type, a text and an extDataBean of
 * details, and serves both as a MsgAttachment and as a Parcelable. toJson turns the whole object,
 * including the nested extDataBean and its user list, into JSON through Gson. writeToParcel and
 * the Parcel constructors carry the same data between Android components. extDataBean parcels its
 * list of LiveMemberBean through that class's CREATOR, so a change to LiveMemberBean's parcel
 * layout affects this class too. Each writeToParcel and its matching constructor must list fields
 * in the same order.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class LinkMessage implements MsgAttachment, Parcelable {

    private int userType;
    private extDataBean extData;
    private int msgType;
    private String msg;

    /**
     * Leaves every field null or zero, which both the Gson and the Parcel code accept.
     */
    public LinkMessage() {
    }

    public extDataBean getExtData() {
        return extData;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getUserType() {
        return userType;
    }

    public void setExtData(extDataBean extData) {
        this.extData = extData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Gson serializes the fields by their Java names (userType, extData, msgType, msg), so
     * renaming a field changes the JSON keys; the boolean argument is not used. Null fields, such
     * as an unset extData, are left out because Gson omits nulls by default.
     */
    @Override
    public String toJson(boolean b) {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is userType, extData, msgType, msg; the constructor below reads in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userType);
        // writeParcelable stores the class name before the contents, and a null extData is also
        // recorded and read back as null.
        dest.writeParcelable(this.extData, flags);
        dest.writeInt(this.msgType);
        dest.writeString(this.msg);
    }

    protected LinkMessage(Parcel in) {
        this.userType = in.readInt();
        // The extDataBean class loader lets the Parcel locate the nested class's CREATOR when
        // unparcelling.
        this.extData = in.readParcelable(extDataBean.class.getClassLoader());
        this.msgType = in.readInt();
        this.msg = in.readString();
    }

    /**
     * Builds LinkMessage instances and arrays from a Parcel when the platform unparcels this type.
     */
    public static final Parcelable.Creator<LinkMessage> CREATOR = new Parcelable.Creator<LinkMessage>() {
        @Override
        public LinkMessage createFromParcel(Parcel source) {
            return new LinkMessage(source);
        }

        @Override
        public LinkMessage[] newArray(int size) {
            return new LinkMessage[size];
        }
    };


    /**
     * Detail payload shared by LinkMessage and ChatRoomMsgBean. Its parcel layout, not its
     * declaration order, is what the writer and the reader must agree on.
     */
    public static class extDataBean implements Parcelable {

        private int type;
        private String userName;
        private String userId;
        private String toUserId;
        private String userAccId;
        private String userLogo;
        /**
         * Elements are LiveMemberBean objects, and the list is parcelled as a typed list, so each
         * element is written with LiveMemberBean.writeToParcel.
         */
        private List<LiveMemberBean> userList;

        /**
         * Kept as a long and parcelled with writeLong and readLong; startTime, by contrast, is a
         * string.
         */
        private long timestamp;
        private String roomName;
        private String startTime;
        private String roomId;
        private String invitationId;
        private String promoterLogo;
        private String promoterName;
        private String acceptorLogo;
        private String acceptorName;
        private String acceptorId;
        private String promoterId;

        private String warnTxt;

        public extDataBean() {
        }

        public String getAcceptorId() {
            return acceptorId;
        }

        public String getAcceptorLogo() {
            return acceptorLogo;
        }

        public String getAcceptorName() {
            return acceptorName;
        }

        public String getInvitationId() {
            return invitationId;
        }

        public String getPromoterId() {
            return promoterId;
        }

        public String getPromoterLogo() {
            return promoterLogo;
        }

        public String getPromoterName() {
            return promoterName;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getStartTime() {
            return startTime;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getToUserId() {
            return toUserId;
        }

        public int getType() {
            return type;
        }

        public String getUserAccId() {
            return userAccId;
        }

        public String getUserId() {
            return userId;
        }

        public List<LiveMemberBean> getUserList() {
            return userList;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public String getUserName() {
            return userName;
        }

        public String getWarnTxt() {
            return warnTxt;
        }

        public void setAcceptorId(String acceptorId) {
            this.acceptorId = acceptorId;
        }

        public void setAcceptorLogo(String acceptorLogo) {
            this.acceptorLogo = acceptorLogo;
        }

        public void setAcceptorName(String acceptorName) {
            this.acceptorName = acceptorName;
        }

        public void setInvitationId(String invitationId) {
            this.invitationId = invitationId;
        }

        public void setPromoterId(String promoterId) {
            this.promoterId = promoterId;
        }

        public void setPromoterLogo(String promoterLogo) {
            this.promoterLogo = promoterLogo;
        }

        public void setPromoterName(String promoterName) {
            this.promoterName = promoterName;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserAccId(String userAccId) {
            this.userAccId = userAccId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserList(List<LiveMemberBean> userList) {
            this.userList = userList;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWarnTxt(String warnTxt) {
            this.warnTxt = warnTxt;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order differs from the field declarations: after userLogo and userList come
         * timestamp, promoterName, promoterLogo, acceptorName, acceptorLogo, acceptorId,
         * promoterId, startTime, invitationId, roomId, roomName, warnTxt. The constructor below
         * follows this order, so a new field must go at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.userName);
            dest.writeString(this.userId);
            dest.writeString(this.toUserId);
            dest.writeString(this.userAccId);
            dest.writeString(this.userLogo);
            // writeTypedList writes the size and then each element. A null list is written as -1
            // and read back as null, while an empty list comes back as a new empty ArrayList.
            dest.writeTypedList(this.userList);
            dest.writeLong(this.timestamp);
            dest.writeString(this.promoterName);
            dest.writeString(this.promoterLogo);
            dest.writeString(this.acceptorName);
            dest.writeString(this.acceptorLogo);
            dest.writeString(this.acceptorId);
            dest.writeString(this.promoterId);
            dest.writeString(this.startTime);
            dest.writeString(this.invitationId);
            dest.writeString(this.roomId);
            dest.writeString(this.roomName);
            dest.writeString(this.warnTxt);
        }

        protected extDataBean(Parcel in) {
            this.type = in.readInt();
            this.userName = in.readString();
            this.userId = in.readString();
            this.toUserId = in.readString();
            this.userAccId = in.readString();
            this.userLogo = in.readString();
            // createTypedArrayList uses LiveMemberBean.CREATOR to rebuild each element, so it
            // reads exactly the layout that LiveMemberBean.writeToParcel produces.
            this.userList = in.createTypedArrayList(LiveMemberBean.CREATOR);
            this.timestamp = in.readLong();
            this.promoterName = in.readString();
            this.promoterLogo = in.readString();
            this.acceptorName = in.readString();
            this.acceptorLogo = in.readString();
            this.acceptorId = in.readString();
            this.promoterId = in.readString();
            this.startTime = in.readString();
            this.invitationId = in.readString();
            this.roomId = in.readString();
            this.roomName = in.readString();
            this.warnTxt = in.readString();
        }

        /**
         * Lets readParcelable in LinkMessage and ChatRoomMsgBean rebuild this class from a Parcel.
         */
        public static final Parcelable.Creator<extDataBean> CREATOR = new Parcelable.Creator<extDataBean>() {
            @Override
            public extDataBean createFromParcel(Parcel source) {
                return new extDataBean(source);
            }

            @Override
            public extDataBean[] newArray(int size) {
                return new extDataBean[size];
            }
        };
    }
}
