/*
 * Models a response that carries two lists, channels and datalist, whose entries are nested beans
 * down to ContentListBean, with each level implementing Parcelable on its own. Serializing the
 * outer object calls super.writeToParcel and then writeTypedList for each list. That call runs
 * writeToParcel on every ChannelsBean and DatalistBean, and each DatalistBean writes its
 * ContentListBean list the same way. Reading reverses the walk: each Parcel constructor passes its
 * nested CREATOR to createTypedArrayList, so every level must read its values in the order it
 * wrote them.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class SpecialListResponse extends BaseResponse {
    /**
     * Null and empty lists both survive parcelling: writeTypedList records -1 for null and 0 for
     * empty, and createTypedArrayList returns null or an empty ArrayList to match.
     */
    private List<ChannelsBean> channels;
    private List<DatalistBean> datalist;

    public SpecialListResponse() {
    }

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.channels);
        dest.writeTypedList(this.datalist);
    }

    /**
     * super(in) must come first under Java's rules, so writeToParcel must also write the parent's
     * fields before channels and datalist.
     */
    protected SpecialListResponse(Parcel in) {
        super(in);
        // The CREATOR passed here decides which class each element is rebuilt as; it must match
        // the element type written by writeTypedList above.
        this.channels = in.createTypedArrayList(ChannelsBean.CREATOR);
        this.datalist = in.createTypedArrayList(DatalistBean.CREATOR);
    }

    public static final Creator<SpecialListResponse> CREATOR = new Creator<SpecialListResponse>() {
        @Override
        public SpecialListResponse createFromParcel(Parcel source) {
            return new SpecialListResponse(source);
        }

        @Override
        public SpecialListResponse[] newArray(int size) {
            return new SpecialListResponse[size];
        }
    };

    /**
     * A channel entry with only a name. A null name is written by writeString and read back as
     * null by readString.
     */
    public static class ChannelsBean implements Parcelable {
        private String name;

        public ChannelsBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        protected ChannelsBean(Parcel in) {
            this.name = in.readString();
        }

        /**
         * The outer constructor passes this CREATOR to createTypedArrayList to rebuild each
         * channel entry in turn.
         */
        public static final Creator<ChannelsBean> CREATOR = new Creator<ChannelsBean>() {
            @Override
            public ChannelsBean createFromParcel(Parcel source) {
                return new ChannelsBean(source);
            }

            @Override
            public ChannelsBean[] newArray(int size) {
                return new ChannelsBean[size];
            }
        };
    }

    /**
     * Wraps a list of ContentListBean and writes nothing else, so its Parcel form is just that
     * typed list.
     */
    public static class DatalistBean implements Parcelable {
        private List<ContentListBean> contentList;

        public DatalistBean() {
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.contentList);
        }

        protected DatalistBean(Parcel in) {
            this.contentList = in.createTypedArrayList(ContentListBean.CREATOR);
        }

        public static final Creator<DatalistBean> CREATOR = new Creator<DatalistBean>() {
            @Override
            public DatalistBean createFromParcel(Parcel source) {
                return new DatalistBean(source);
            }

            @Override
            public DatalistBean[] newArray(int size) {
                return new DatalistBean[size];
            }
        };

        /**
         * The innermost entry: an int contentType and a String title. The int is written before
         * the string, and the constructor reads them in that same order.
         */
        public static class ContentListBean implements Parcelable {
            private int contentType;
            private String title;

            public ContentListBean() {
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.contentType);
                dest.writeString(this.title);
            }

            protected ContentListBean(Parcel in) {
                this.contentType = in.readInt();
                this.title = in.readString();
            }

            /**
             * DatalistBean's constructor passes this CREATOR to createTypedArrayList to rebuild
             * each content entry.
             */
            public static final Creator<ContentListBean> CREATOR = new Creator<ContentListBean>() {
                @Override
                public ContentListBean createFromParcel(Parcel source) {
                    return new ContentListBean(source);
                }

                @Override
                public ContentListBean[] newArray(int size) {
                    return new ContentListBean[size];
                }
            };
        }
    }
}
