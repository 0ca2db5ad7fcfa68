/*
 * Holds one recommended item: its ids, title, links, media and author text, pictures, tags and
 * filter keywords, with TagsBean as the nested tag type. getTags2String turns the tag list into
 * one comma-separated string. Every field crosses a Parcel through writeToParcel and the Parcel
 * constructor, which must handle them in the same order. Tags go through the generic list calls;
 * the picture and keyword lists go through the string list calls.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommBean implements Parcelable {

    private String itemId;
    private String title;
    private String clickUrl;
    private String originalUrl;
    private String ShareURL;
    private long rec_time;
    private String req_info;
    private String createTime;
    private String media;
    private int is_clk;
    private String reason;
    private String video;
    private String poster;
    private String column;
    private String author;
    private String url;
    private String extract;
    private String at;
    private List<String> picList;
    private List<TagsBean> tags;
    private List<String> filter_keywords;

    public String getAt() {
        return at;
    }

    public String getAuthor() {
        return author;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getColumn() {
        return column;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExtract() {
        return extract;
    }

    public List<String> getFilter_keywords() {
        return filter_keywords;
    }

    public int getIs_clk() {
        return is_clk;
    }

    public String getItemId() {
        return itemId;
    }

    public String getMedia() {
        return media;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getPoster() {
        return poster;
    }

    public String getReason() {
        return reason;
    }

    public long getRec_time() {
        return rec_time;
    }

    public String getReq_info() {
        return req_info;
    }

    public String getShareURL() {
        return ShareURL;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Joins the non-empty names of the non-null tags with commas, then drops the final comma.
     * Example: tags named "a", a null tag, "" and "b" build "a," then "a,b,", which is cut to
     * "a,b". It returns null when tags is null or empty, and an empty string when tags exist but
     * none has a name.
     */
    public String getTags2String() {
        if (null != tags && !tags.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                TagsBean tagsBean = tags.get(i);
                if (null != tagsBean && !TextUtils.isEmpty(tagsBean.getTag_name())) {
                    stringBuilder.append(tagsBean.getTag_name());
                    stringBuilder.append(",");
                }
            }
            // TextUtils.isEmpty reads the builder as a CharSequence. This length check keeps
            // substring from being called with an end of -1 when nothing was appended.
            if(!TextUtils.isEmpty(stringBuilder)) {
                return stringBuilder.substring(0, stringBuilder.length() - 1);
            }else{
                return stringBuilder.toString();
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtract(String extract) {
        this.extract = extract;
    }

    public void setFilter_keywords(List<String> filter_keywords) {
        this.filter_keywords = filter_keywords;
    }

    public void setIs_clk(int is_clk) {
        this.is_clk = is_clk;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRec_time(long rec_time) {
        this.rec_time = rec_time;
    }

    public void setReq_info(String req_info) {
        this.req_info = req_info;
    }

    public void setShareURL(String shareURL) {
        ShareURL = shareURL;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.title);
        dest.writeString(this.clickUrl);
        dest.writeString(this.originalUrl);
        dest.writeString(this.ShareURL);
        dest.writeLong(this.rec_time);
        dest.writeString(this.req_info);
        dest.writeString(this.createTime);
        dest.writeString(this.media);
        dest.writeInt(this.is_clk);
        dest.writeString(this.reason);
        dest.writeString(this.video);
        dest.writeString(this.poster);
        dest.writeString(this.column);
        dest.writeString(this.author);
        dest.writeString(this.url);
        dest.writeString(this.extract);
        dest.writeString(this.at);
        dest.writeStringList(this.picList);
        // writeList stores each tag with its type through Parcel.writeValue, so the reader needs a
        // class loader that can find TagsBean.
        dest.writeList(this.tags);
        dest.writeStringList(this.filter_keywords);
    }

    public NewsRecommBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. The long rec_time and the int
     * is_clk sit among the strings and must keep their places.
     */
    protected NewsRecommBean(Parcel in) {
        this.itemId = in.readString();
        this.title = in.readString();
        this.clickUrl = in.readString();
        this.originalUrl = in.readString();
        this.ShareURL = in.readString();
        this.rec_time = in.readLong();
        this.req_info = in.readString();
        this.createTime = in.readString();
        this.media = in.readString();
        this.is_clk = in.readInt();
        this.reason = in.readString();
        this.video = in.readString();
        this.poster = in.readString();
        this.column = in.readString();
        this.author = in.readString();
        this.url = in.readString();
        this.extract = in.readString();
        this.at = in.readString();
        // createStringArrayList gives null back for a list written as null, so picList and
        // filter_keywords keep their nullness across the Parcel.
        this.picList = in.createStringArrayList();
        // tags is always set to a new list before readList fills it, so a tags value that was null
        // before parcelling comes back as an empty list; getTags2String returns null in both
        // cases.
        this.tags = new ArrayList<TagsBean>();
        in.readList(this.tags, TagsBean.class.getClassLoader());
        this.filter_keywords = in.createStringArrayList();
    }

    public static final Parcelable.Creator<NewsRecommBean> CREATOR = new Parcelable.Creator<NewsRecommBean>() {
        @Override
        public NewsRecommBean createFromParcel(Parcel source) {
            return new NewsRecommBean(source);
        }

        @Override
        public NewsRecommBean[] newArray(int size) {
            return new NewsRecommBean[size];
        }
    };


    /**
     * One tag with a numeric id and a name, parcelled as the id followed by the name.
     */
    public static class  TagsBean implements Parcelable {

        private int tag_id;
        private String tag_name;

        public int getTag_id() {
            return tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.tag_id);
            dest.writeString(this.tag_name);
        }

        public TagsBean() {
        }

        protected TagsBean(Parcel in) {
            this.tag_id = in.readInt();
            this.tag_name = in.readString();
        }

        public static final Parcelable.Creator<TagsBean> CREATOR = new Parcelable.Creator<TagsBean>() {
            @Override
            public TagsBean createFromParcel(Parcel source) {
                return new TagsBean(source);
            }

            @Override
            public TagsBean[] newArray(int size) {
                return new TagsBean[size];
            }
        };
    }
}
