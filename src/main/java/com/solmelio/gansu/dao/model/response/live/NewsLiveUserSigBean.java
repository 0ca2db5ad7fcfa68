/*
 * Carries a response whose payload is a nested DataBean of identity, signature, token and status
 * values, and lets both travel through Android Parcels. The outer class writes the inherited
 * BaseResponse state first and the DataBean after it, and its Parcel constructor reads them back
 * in that same order, so the two must change together. DataBean writes its twelve fields itself in
 * a fixed sequence that its own Parcel constructor mirrors. A CREATOR on each class rebuilds
 * instances from a Parcel.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class NewsLiveUserSigBean extends BaseResponse {

    /**
     * Payload of the response; it stays null until setData is called or a Parcel supplies it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Leaves data null, so callers fill the object through setData.
     */
    public NewsLiveUserSigBean() {
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading
        // data; swapping these steps would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected NewsLiveUserSigBean(Parcel in) {
        super(in);
        // The DataBean class loader is passed so readParcelable can resolve the nested class it
        // finds in the stream.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the response from a Parcel; it delegates to the protected
     * Parcel constructor above.
     */
    public static final Creator<NewsLiveUserSigBean> CREATOR = new Creator<NewsLiveUserSigBean>() {
        @Override
        public NewsLiveUserSigBean createFromParcel(Parcel source) {
            return new NewsLiveUserSigBean(source);
        }

        @Override
        public NewsLiveUserSigBean[] newArray(int size) {
            return new NewsLiveUserSigBean[size];
        }
    };

    /**
     * writeToParcel and the Parcel constructor below visit the fields in an order that differs
     * from their declaration order, so a new field must be placed at the same position in both.
     */
    public static class DataBean implements Parcelable {

        private String userId;
        private String userSig;
        private String faceUrl;
        private String headimg;
        private String id;
        private String name;
        private String accid;

        private String SDKAppID;
        private String url;
        private String token;
        /**
         * Both int fields are 0 until a setter or a Parcel gives them a value.
         */
        private int interactStatus;
        private int type;


        public DataBean() {
        }

        public String getAccid() {
            return accid;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }


        public int getInteractStatus() {
            return interactStatus;
        }

        public String getName() {
            return name;
        }

        public String getSDKAppID() {
            return SDKAppID;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserSig() {
            return userSig;
        }


        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInteractStatus(int interactStatus) {
            this.interactStatus = interactStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSDKAppID(String SDKAppID) {
            this.SDKAppID = SDKAppID;
        }


        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel keeps values without names, so the constructor below reads them back purely
            // by position. The two ints are sixth and last, and moving either would make later
            // reads take a string for an int or the reverse.
            dest.writeString(this.faceUrl);
            dest.writeString(this.headimg);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.accid);
            dest.writeInt(this.type);
            dest.writeString(this.userId);
            dest.writeString(this.userSig);
            dest.writeString(this.token);
            dest.writeString(this.SDKAppID);
            dest.writeString(this.url);
            dest.writeInt(this.interactStatus);
        }

        /**
         * Mirrors writeToParcel step for step; any difference in order or type yields wrong values
         * rather than a clear error.
         */
        protected DataBean(Parcel in) {
            this.faceUrl = in.readString();
            this.headimg = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.accid = in.readString();
            this.type = in.readInt();
            this.userId = in.readString();
            this.userSig = in.readString();
            this.token = in.readString();
            this.SDKAppID = in.readString();
            this.url = in.readString();
            this.interactStatus = in.readInt();
        }

        /**
         * readParcelable in the outer Parcel constructor uses this to rebuild the payload.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

}
