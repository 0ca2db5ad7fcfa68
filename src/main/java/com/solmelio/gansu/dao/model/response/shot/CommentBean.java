/*
 * Carries one comment on a video item, with its text, author, reply target, review state and
 * times, and moves it across an Android Parcel. The protected constructor used by CREATOR and
 * readFromParcel both read fields in the exact order writeToParcel writes them, content through
 * gradeIcon. All three must therefore change together. gradeIcon is declared first but is parceled
 * last.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {

    private String gradeIcon; //等级图标
    private String content; // 文本内容
    private String createtime; // 创建时间
    private String dealtime; // 操作时间
    private String headImage; // 头像地址
    private String id; // 主键id
    private String pid; // 前端返回评论id
    private String replyName; // 被回复用户昵称
    private String shootId; // 视频ID
    private String siteId; // 站点ID
    private int state; // 审核状态
    private String userId; // 发送评论用户id
    private String userName; // 发送评论用户名称
    private String shootTitle;


    /**
     * Overwrites every field of this existing instance, in the same order writeToParcel uses. It
     * must be called on a Parcel positioned at the start of this bean's data, or each later field
     * would take the wrong value.
     */
    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.createtime = source.readString();
        this.dealtime = source.readString();
        this.headImage = source.readString();
        this.id = source.readString();
        this.pid = source.readString();
        this.replyName = source.readString();
        this.shootId = source.readString();
        this.siteId = source.readString();
        this.state = source.readInt();
        this.userId = source.readString();
        this.userName = source.readString();
        this.shootTitle = source.readString();
        // Read last, matching its last position in writeToParcel, even though it is declared
        // first.
        this.gradeIcon = source.readString();
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDealtime() {
        return dealtime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getShootId() {
        return shootId;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDealtime(String dealtime) {
        this.dealtime = dealtime;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGradeIcon() {
        return gradeIcon;
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    public String getShootTitle() {
        return shootTitle;
    }

    public void setShootTitle(String shootTitle) {
        this.shootTitle = shootTitle;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public CommentBean() {
    }


    /**
     * Writes thirteen strings and one int in a fixed order; state is the only int and sits in
     * tenth place. Null strings are allowed, since Parcel writes a null marker and readString
     * returns null. shootTitle and gradeIcon come last, after the fields that take the earlier
     * positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.dealtime);
        dest.writeString(this.headImage);
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.replyName);
        dest.writeString(this.shootId);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.shootTitle);
        dest.writeString(this.gradeIcon);
    }

    /**
     * Builds a new instance in the same order as writeToParcel and readFromParcel; any reordering
     * here shifts every following value into the wrong field.
     */
    protected CommentBean(Parcel in) {
        this.content = in.readString();
        this.createtime = in.readString();
        this.dealtime = in.readString();
        this.headImage = in.readString();
        this.id = in.readString();
        this.pid = in.readString();
        this.replyName = in.readString();
        this.shootId = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.shootTitle = in.readString();
        this.gradeIcon = in.readString();
    }

    /**
     * Used by Android to rebuild comments from a Parcel; newArray returns an array of nulls for
     * the caller to fill.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
