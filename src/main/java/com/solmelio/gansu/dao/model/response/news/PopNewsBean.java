/*
 * Wraps a list of DataBean entries on top of the fields of BaseLiveJsonPath and moves both through
 * a Parcel, the parent's part first and the list after it. Each DataBean holds one entry's id, its
 * content, source and show types, title and description texts, several links, a start and an end
 * time and a list pattern value. The list pattern can be read and set through two getter and
 * setter pairs that share one field.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.response.live.BaseLiveJsonPath;

import java.util.List;

public class PopNewsBean extends BaseLiveJsonPath {

    /**
     * Null survives a Parcel: a null list written by writeTypedList reads back as null from
     * createTypedArrayList, so readers of getData should allow for it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first and the Parcel constructor calls super(in) first, so the two
        // halves are read back in the order they were written.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public PopNewsBean() {
    }

    protected PopNewsBean(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Parcel rebuilds a PopNewsBean through this CREATOR and the protected constructor; newArray
     * only sizes an empty array.
     */
    public static final Parcelable.Creator<PopNewsBean> CREATOR = new Parcelable.Creator<PopNewsBean>() {
        @Override
        public PopNewsBean createFromParcel(Parcel source) {
            return new PopNewsBean(source);
        }

        @Override
        public PopNewsBean[] newArray(int size) {
            return new PopNewsBean[size];
        }
    };

    /**
     * One entry of the wrapped list. Its fields are parcelled in an order of their own, not the
     * order they are declared in.
     */
    public static class DataBean implements Parcelable {
        private String contentId;
        private int contentType;
        private String description;
        private String title;
        private String detailJsonPath;
        private int isChild;
        private long startTime;
        private long endTime;
        private String ejectUrl;
        private String floatTitle;
        private String floatUrl;
        /**
         * Backed by both getListpattern/setListpattern and getmListpattern/setmListpattern; either
         * pair reads or changes this same value.
         */
        private int mListpattern;
        private int sourceType;
        private String ejectId;
        private String outUrl;
        private int showType;

        public String getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }

        public String getDescription() {
            return description;
        }

        public String getDetailJsonPath() {
            return detailJsonPath;
        }

        public String getEjectId() {
            return ejectId;
        }

        public String getEjectUrl() {
            return ejectUrl;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFloatTitle() {
            return floatTitle;
        }

        public String getFloatUrl() {
            return floatUrl;
        }

        public int getIsChild() {
            return isChild;
        }

        public int getListpattern() {
            return mListpattern;
        }

        public String getOutUrl() {
            return outUrl;
        }

        public int getShowType() {
            return showType;
        }

        public int getSourceType() {
            return sourceType;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getmListpattern() {
            return mListpattern;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetailJsonPath(String detailJsonPath) {
            this.detailJsonPath = detailJsonPath;
        }

        public void setEjectId(String ejectId) {
            this.ejectId = ejectId;
        }

        public void setEjectUrl(String ejectUrl) {
            this.ejectUrl = ejectUrl;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFloatTitle(String floatTitle) {
            this.floatTitle = floatTitle;
        }

        public void setFloatUrl(String floatUrl) {
            this.floatUrl = floatUrl;
        }

        public void setIsChild(int isChild) {
            this.isChild = isChild;
        }

        public void setListpattern(int mListpattern) {
            this.mListpattern = mListpattern;
        }

        public void setOutUrl(String outUrl) {
            this.outUrl = outUrl;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setmListpattern(int mListpattern) {
            this.mListpattern = mListpattern;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // mListpattern goes first and contentType comes after detailJsonPath, unlike the
            // declaration order. The Parcel constructor follows the same sequence, and any new
            // field must be added at the same place in both.
            dest.writeInt(this.mListpattern);
            dest.writeString(this.contentId);
            dest.writeString(this.description);
            dest.writeString(this.title);
            dest.writeString(this.detailJsonPath);
            dest.writeInt(this.contentType);
            dest.writeInt(this.isChild);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeString(this.ejectUrl);
            dest.writeString(this.floatTitle);
            dest.writeString(this.floatUrl);
            dest.writeInt(this.sourceType);
            dest.writeString(this.ejectId);
            dest.writeString(this.outUrl);
            dest.writeInt(this.showType);
        }

        public DataBean() {
        }

        /**
         * Reads sixteen values in the order writeToParcel wrote them: longs for the two times,
         * ints for the list pattern, content type, child, source and show values, and strings for
         * the rest.
         */
        protected DataBean(Parcel in) {
            this.mListpattern = in.readInt();
            this.contentId = in.readString();
            this.description = in.readString();
            this.title = in.readString();
            this.detailJsonPath = in.readString();
            this.contentType = in.readInt();
            this.isChild = in.readInt();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.ejectUrl = in.readString();
            this.floatTitle = in.readString();
            this.floatUrl = in.readString();
            this.sourceType = in.readInt();
            this.ejectId = in.readString();
            this.outUrl = in.readString();
            this.showType = in.readInt();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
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
