/*
 * Wraps one chat socket message in three nested Parcelable layers: the outer bean holds the type
 * and text, DetailBean holds only the extend part, and ExtendBean holds the sender, reply and gift
 * fields. Each layer writes its own fields and passes the next layer to writeParcelable, and its
 * Parcel constructor reads them back in the same order through readParcelable. None of the three
 * classes has setters, so the Parcel constructors are the only methods here that assign fields.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Message pushed over the live chat socket. msgType says what it is (for example -1 system text,
 * 12 muted, 14 gift, 19 unmuted), msg is its text and detail.extend holds the sender, the
 * comment and the gift data.
 */
public class PdmiMsgBean implements Parcelable {

    private int msgType;
    private String msg;
    private DetailBean detail;

    /**
     * Leaves msgType at 0 and msg and detail null; a chained getDetail().getExtend() throws
     * NullPointerException while detail is null.
     */
    public PdmiMsgBean() {
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * 0 in every layer, since none of them holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, parcelable must match the reads in PdmiMsgBean(Parcel); a
        // mismatch makes every later value come out of the wrong place in the Parcel.
        dest.writeInt(this.msgType);
        dest.writeString(this.msg);
        // writeParcelable records the class name before the object, so a null detail is written as
        // a null marker and read back as null.
        dest.writeParcelable(this.detail, flags);
    }

    protected PdmiMsgBean(Parcel in) {
        this.msgType = in.readInt();
        this.msg = in.readString();
        // The class loader of DetailBean lets readParcelable load the nested class from the
        // recorded name.
        this.detail = in.readParcelable(DetailBean.class.getClassLoader());
    }

    /**
     * Parcel looks up a public static field named CREATOR to rebuild the object; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<PdmiMsgBean> CREATOR = new Parcelable.Creator<PdmiMsgBean>() {
        @Override
        public PdmiMsgBean createFromParcel(Parcel source) {
            return new PdmiMsgBean(source);
        }

        @Override
        public PdmiMsgBean[] newArray(int size) {
            return new PdmiMsgBean[size];
        }
    };

    /**
     * Body of the message.
     */
    public static class DetailBean implements Parcelable {

        private ExtendBean extend;

        public DetailBean() {
        }

        public ExtendBean getExtend() {
            return extend;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // extend is the only field, so the parceled form of DetailBean is just the nested
            // ExtendBean record or a null marker.
            dest.writeParcelable(this.extend, flags);
        }

        protected DetailBean(Parcel in) {
            this.extend = in.readParcelable(ExtendBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };

        /**
         * Sender, comment and gift fields of the message.
         */
        public static class ExtendBean implements Parcelable {

            private String id;
            private String userId;
            private String userName;
            private String userHeadImg;
            private String phone;
            private String txt;
            private int commentType;
            private String createtime;
            private int isShield;
            private String auditTime;
            private String replyId;
            private String replyUserId;
            private String siteId;
            private int state;
            private String toUserName;
            private String toUserHeadImg;
            private int activityType;
            private String presentName;
            private int presentNum;
            private String iconUrl;

            /**
             * Leaves the five int fields (commentType, isShield, state, activityType, presentNum)
             * at 0 and the fifteen string fields null.
             */
            public ExtendBean() {
            }

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getPhone() {
                return phone;
            }

            public String getTxt() {
                return txt;
            }

            public int getCommentType() {
                return commentType;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getIsShield() {
                return isShield;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public String getSiteId() {
                return siteId;
            }

            public int getState() {
                return state;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getToUserHeadImg() {
                return toUserHeadImg;
            }

            public int getActivityType() {
                return activityType;
            }

            public String getPresentName() {
                return presentName;
            }

            public int getPresentNum() {
                return presentNum;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Twenty values are written, with strings and ints mixed; the Parcel constructor
                // reads them in the same order and with the same types, so a new field has to be
                // added at the same position in both methods.
                dest.writeString(this.id);
                dest.writeString(this.userId);
                dest.writeString(this.userName);
                dest.writeString(this.userHeadImg);
                dest.writeString(this.phone);
                dest.writeString(this.txt);
                dest.writeInt(this.commentType);
                dest.writeString(this.createtime);
                dest.writeInt(this.isShield);
                dest.writeString(this.auditTime);
                dest.writeString(this.replyId);
                dest.writeString(this.replyUserId);
                dest.writeString(this.siteId);
                dest.writeInt(this.state);
                dest.writeString(this.toUserName);
                dest.writeString(this.toUserHeadImg);
                dest.writeInt(this.activityType);
                dest.writeString(this.presentName);
                dest.writeInt(this.presentNum);
                dest.writeString(this.iconUrl);
            }

            /**
             * Mirrors writeToParcel one for one; for example, the seventh value is commentType
             * written as an int, so reading it with readString would misalign every field after
             * it.
             */
            protected ExtendBean(Parcel in) {
                this.id = in.readString();
                this.userId = in.readString();
                this.userName = in.readString();
                this.userHeadImg = in.readString();
                this.phone = in.readString();
                this.txt = in.readString();
                this.commentType = in.readInt();
                this.createtime = in.readString();
                this.isShield = in.readInt();
                this.auditTime = in.readString();
                this.replyId = in.readString();
                this.replyUserId = in.readString();
                this.siteId = in.readString();
                this.state = in.readInt();
                this.toUserName = in.readString();
                this.toUserHeadImg = in.readString();
                this.activityType = in.readInt();
                this.presentName = in.readString();
                this.presentNum = in.readInt();
                this.iconUrl = in.readString();
            }

            /**
             * Each nested class has its own CREATOR because readParcelable rebuilds the inner
             * layers through the CREATOR of the class it finds in the Parcel.
             */
            public static final Parcelable.Creator<ExtendBean> CREATOR = new Parcelable.Creator<ExtendBean>() {
                @Override
                public ExtendBean createFromParcel(Parcel source) {
                    return new ExtendBean(source);
                }

                @Override
                public ExtendBean[] newArray(int size) {
                    return new ExtendBean[size];
                }
            };
        }
    }
}
