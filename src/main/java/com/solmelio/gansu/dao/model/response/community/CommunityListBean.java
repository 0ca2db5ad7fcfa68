/*
 * Holds community post data: text fields, counts, the poster's name and image, a list of ImageInfo
 * pictures, a total, and a nested list of the same type. Because list holds CommunityListBean
 * items, one instance can wrap other entries and also be an entry itself, and parceling recurses
 * through every nested item. writeToParcel and the protected constructor share one fixed field
 * order after the BaseResponse part. Reordering one side without the other shifts every later read
 * onto the wrong field.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;

import java.util.List;

public class CommunityListBean extends BaseResponse {
    private String id;
    private String content;
    private String title;
    private String url;
    /**
     * publishTime and createtime are both kept as raw strings. Nothing in this class parses them
     * or checks their format.
     */
    private String publishTime;
    private int praiseCount;
    /**
     * total is separate from list.size(), and nothing here keeps the two in step. A caller cannot
     * assume total equals the number of items parceled.
     */
    private int total;
    private List<CommunityListBean> list;
    private String createtime;
    private int commentCount;
    private String userName;
    /**
     * The pictures are parceled through ImageInfo.CREATOR, so ImageInfo must stay Parcelable.
     */
    private List<ImageInfo> imgList;
    private String userImg;
    private int shareCount;
    private String topPlateName;

    public CommunityListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommunityListBean> getList() {
        return list;
    }

    public void setList(List<CommunityListBean> list) {
        this.list = list;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageInfo> imgList) {
        this.imgList = imgList;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getTopPlateName() {
        return topPlateName;
    }

    public void setTopPlateName(String topPlateName) {
        this.topPlateName = topPlateName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseResponse state goes first, and the constructor's super(in) must read exactly
        // those bytes before id is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.total);
        // Each nested entry goes through its own writeToParcel, including its own list and
        // imgList, so deep nesting grows the parcel. A null list stays null after the round trip.
        dest.writeTypedList(this.list);
        dest.writeString(this.createtime);
        dest.writeInt(this.commentCount);
        dest.writeString(this.userName);
        // The image list is written between userName and userImg, and the constructor reads it in
        // that same slot.
        dest.writeTypedList(this.imgList);
        dest.writeString(this.userImg);
        dest.writeInt(this.shareCount);
        dest.writeString(this.topPlateName);
    }

    protected CommunityListBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.praiseCount = in.readInt();
        this.total = in.readInt();
        // Reads must mirror writes one-for-one: after total come the nested list, then createtime,
        // commentCount, userName, imgList, userImg, shareCount and topPlateName.
        this.list = in.createTypedArrayList(CommunityListBean.CREATOR);
        this.createtime = in.readString();
        this.commentCount = in.readInt();
        this.userName = in.readString();
        // When no images were written, this yields null rather than an empty list, so callers must
        // handle a null imgList.
        this.imgList = in.createTypedArrayList(ImageInfo.CREATOR);
        this.userImg = in.readString();
        this.shareCount = in.readInt();
        this.topPlateName = in.readString();
    }

    public static final Creator<CommunityListBean> CREATOR = new Creator<CommunityListBean>() {
        @Override
        public CommunityListBean createFromParcel(Parcel source) {
            return new CommunityListBean(source);
        }

        @Override
        public CommunityListBean[] newArray(int size) {
            return new CommunityListBean[size];
        }
    };
}
