/*
 * A collected media entry holding an id, a content type, an int mListpattern and a nested DataBean
 * with a media id, title and createtime. Both classes implement Parcelable directly. The outer
 * writeToParcel writes its three values and then hands the nested bean to writeParcelable, and the
 * outer Parcel constructor reads the same values and rebuilds the nested bean with readParcelable.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionMediaBean implements Parcelable {
    private String id;
    private int contentType;
    private int mListpattern;
    private DataBean data;

    public CollectionMediaBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        // writeParcelable stores the class name and then calls DataBean.writeToParcel with the
        // same flags; a null data is written as a null marker and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected CollectionMediaBean(Parcel in) {
        this.id = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        // The class loader from DataBean lets the framework find DataBean.CREATOR when it resolves
        // the recorded class name.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<CollectionMediaBean> CREATOR = new Creator<CollectionMediaBean>() {
        @Override
        public CollectionMediaBean createFromParcel(Parcel source) {
            return new CollectionMediaBean(source);
        }

        @Override
        public CollectionMediaBean[] newArray(int size) {
            return new CollectionMediaBean[size];
        }
    };

    /**
     * A nested static Parcelable for the media payload. Being static, it holds no reference to an
     * outer CollectionMediaBean and can be created on its own.
     */
    public static class DataBean implements Parcelable {
        private String mediaId;
        private String title;
        private String createtime;

        public DataBean() {
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is mediaId, title, createtime, mirrored by the constructor below.
            dest.writeString(this.mediaId);
            dest.writeString(this.title);
            dest.writeString(this.createtime);
        }

        protected DataBean(Parcel in) {
            // Strings written as null come back as null.
            this.mediaId = in.readString();
            this.title = in.readString();
            this.createtime = in.readString();
        }

        /**
         * Looked up through the class name that writeParcelable stores when the outer bean is
         * read.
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
