/*
 * Models one comment as sent by the server: its author, its reply target, praise and pinning
 * flags, and nested replies held in list and childList as further CommentBean objects. Alongside
 * the server data it keeps client-side view state (isExpand, hasExpand, mListpattern), so that
 * state survives being passed through a Parcel. Parcelling writes the BaseResponse fields first,
 * then this class's fields in one fixed order that the Parcel constructor and readFromParcel
 * repeat. Nested comments are parceled recursively through CREATOR. A few getters adjust values
 * when they are read and never change the stored fields.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable support comes through BaseResponse, which is why writeToParcel and the Parcel
 * constructor call into the superclass first.
 */
public class CommentBean extends BaseResponse {
    /**
     * 评论id
     */
    private String id;

    /**
     * 评论时间
     */
    private String createTime;

    /**
     * 站点id
     */
    private String siteId;

    /**
     * 用户id
     */
    private String userId;

    private String phone;

    private int state; //审核状态

    /**
     * 评论内容
     */
    private String txt;
    
    /**
     * 原评论内容
     */
    private String content;

    /**
     * 关联文章来源文章id
     */
    private String contentId;

    /**
     * 关联文章来源文章标题
     */
    private String originalTitle;

    private int contentType;

    /**
     * 组别（参考{@link CommentBean#NOT_DO_FLAG} ）
     */
    private int mListpattern;

    /**
     * 是否为渠道文章，1是0否
     */
    private int isFromOtherSite;

    private String otherSiteName;
    /**
     * 超话模板ID
     */
    private String commentTemplate;

    /**
     * 用户昵称
     */
    private String username;

    /**
     * 是否屏蔽该用户
     */
    private int isShield;

    /**
     * 用户头像地址
     */
    private String headImg;

    /**
     * 楼层数
     */
    private int floorNum;

    /**
     * 被回复ID
     */
    private String replyId;

    /**
     * 被回复用户昵称
     */
    private String replyUsername;

    /**
     * 是否展开二级评论（客户端用，默认不展开）
     */
    private boolean isExpand;


    /**
     * 二级评论的数目
     */
    private int childNum;

    /**
     * 评论点赞数量
     */
    private int praiseNum;

    /**
     * 评论是否点赞(1点赞过0未点赞过)
     */
    private int isPraise;

    /**
     * 一级评论id
     */
    private String firstCommentId;

    /**
     * 被回复人用户id
     */
    private String replyUserId;
    /**
     * 被回复用户的头像地址
     */
    private String replyHeadImg;

    /**
     * Reply lists are parceled with writeTypedList, so a list that is null on write comes back
     * null; getList hides that case, while getChildList does not.
     */
    private List<CommentBean> list;
    private List<CommentBean> childList;

    /**
     * 是否已经展开二级评论
     */
    private boolean hasExpand = false;

    /**
     * 1中奖通知
     */
    private int isWinningNotice;

    /**
     * 1官方置顶 0不是
     */
    private int highFlag;
    /**
     * 被回复的 置顶标签 1是 0不是
     */
    private int replyHighFlag;
    /**
     * 等级图标链接
     */
    private String gradeIcon;

    public static final int NOT_DO_FLAG = 0; //表示不做处理
    public static final int DONE_FLAG = 1; //表示已做处理

    /**
     * 不需要审核
     */
    public static final int NO_REVIEW_REQUIRED = 1;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * getListpattern/setListpattern and getmListpattern/setmListpattern read and write the same
     * field, so either pair gives the same result.
     */
    public int getListpattern() {
        return mListpattern;
    }

    public void setListpattern(int listpattern) {
        mListpattern = listpattern;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTxt() {
        // Null and empty text both come back as the empty string, so callers can append to it or
        // measure it without a null check; the field itself stays null.
        return TextUtils.isEmpty(txt) ? "" : txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    /**
     * When isPraise is 1 the count is at least 1: praiseNum 0 returns 1, and praiseNum 5 returns
     * 5. For any other isPraise the raw praiseNum is returned unchanged, even 0 or a negative
     * number. The stored value is not altered, so parcelling still writes the raw count.
     */
    public int getPraiseNum() {
        //点赞的话默认是1
        return isPraise == 1 ? (praiseNum > 0 ? praiseNum : 1) : praiseNum;
    }

    /**
     * Stores the raw count; getPraiseNum may still report 1 if isPraise is 1 and this value is 0
     * or less.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getCommentTemplate() {
        return commentTemplate;
    }

    public void setCommentTemplate(String commentTemplate) {
        this.commentTemplate = commentTemplate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the field as it is, so unlike getList the result can be null.
     */
    public List<CommentBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CommentBean> childList) {
        this.childList = childList;
    }

    public List<CommentBean> getList() {
        // A null list gives a fresh empty ArrayList that is not stored, so adding to it does not
        // change this bean until setList is called.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public String getReplyHeadImg() {
        return replyHeadImg;
    }

    public void setReplyHeadImg(String replyHeadImg) {
        this.replyHeadImg = replyHeadImg;
    }

    public int getIsFromOtherSite() {
        return isFromOtherSite;
    }

    public void setIsFromOtherSite(int isFromOtherSite) {
        this.isFromOtherSite = isFromOtherSite;
    }

    public String getOtherSiteName() {
        return otherSiteName;
    }

    public void setOtherSiteName(String otherSiteName) {
        this.otherSiteName = otherSiteName;
    }

    /**
     * Same field as getListpattern.
     */
    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getIsWinningNotice() {
        return isWinningNotice;
    }

    public void setIsWinningNotice(int isWinningNotice) {
        this.isWinningNotice = isWinningNotice;
    }

    public int getHighFlag() {
        return highFlag;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public int getReplyHighFlag() {
        return replyHighFlag;
    }

    public void setReplyHighFlag(int replyHighFlag) {
        this.replyHighFlag = replyHighFlag;
    }

    public String getGradeIcon() {
        return gradeIcon;
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    /**
     * hotSort is declared below its accessors and is parceled last, after gradeIcon.
     */
    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    /**
     * 热门排序
     */
    private int hotSort;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, matching the super(in) call that opens the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.originalTitle);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeInt(this.floorNum);
        dest.writeString(this.id);
        dest.writeInt(this.isShield);
        dest.writeString(this.phone);
        dest.writeString(this.replyId);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeString(this.txt);
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.headImg);
        dest.writeString(this.replyHeadImg);
        dest.writeString(this.replyUsername);
        dest.writeString(this.content);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.isFromOtherSite);
        dest.writeString(this.otherSiteName);
        dest.writeString(this.commentTemplate);
        // Booleans take one byte, 1 for true and 0 for false, and are read back as any nonzero
        // byte meaning true.
        dest.writeByte(isExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.childNum);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.isPraise);
        dest.writeString(this.firstCommentId);
        dest.writeString(this.replyUserId);
        // writeTypedList writes each child through its own writeToParcel, so replies nest
        // recursively; a null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.childList);
        dest.writeByte(hasExpand ? (byte)1:(byte)0);
        dest.writeInt(this.isWinningNotice);
        dest.writeInt(this.highFlag);
        dest.writeInt(this.replyHighFlag);
        dest.writeString(this.gradeIcon);
        // hotSort must stay last here and in both readers, or every later read shifts.
        dest.writeInt(this.hotSort);
    }

    /**
     * Refills this instance in the same field order as the Parcel constructor but does not read
     * the BaseResponse fields, so the parcel must already be positioned just past them.
     */
    public void readFromParcel(Parcel source) {
        this.contentId = source.readString();
        this.originalTitle = source.readString();
        this.contentType = source.readInt();
        this.createTime = source.readString();
        this.floorNum = source.readInt();
        this.id = source.readString();
        this.isShield = source.readInt();
        this.phone = source.readString();
        this.replyId = source.readString();
        this.siteId = source.readString();
        this.state = source.readInt();
        this.txt = source.readString();
        this.userId = source.readString();
        this.username = source.readString();
        this.headImg = source.readString();
        this.replyHeadImg = source.readString();
        this.replyUsername = source.readString();
        this.content = source.readString();
        this.mListpattern = source.readInt();
        this.isFromOtherSite = source.readInt();
        this.otherSiteName = source.readString();
        this.commentTemplate = source.readString();
        this.isExpand = source.readByte() != 0;
        this.childNum = source.readInt();
        this.praiseNum = source.readInt();
        this.isPraise = source.readInt();
        this.firstCommentId = source.readString();
        this.replyUserId = source.readString();
        // Each child is rebuilt through CREATOR, which calls the Parcel constructor, so each
        // child's base-class fields are read as well.
        this.list = source.createTypedArrayList(CommentBean.CREATOR);
        this.childList = source.createTypedArrayList(CommentBean.CREATOR);
        this.hasExpand = source.readByte() != 0;
        this.isWinningNotice = source.readInt();
        this.highFlag = source.readInt();
        this.replyHighFlag = source.readInt();
        this.gradeIcon = source.readString();
        this.hotSort = source.readInt();
    }

    public CommentBean() {
    }

    protected CommentBean(Parcel in) {
        // Must run first so the base-class fields written by super.writeToParcel are used up
        // before this class's fields are read.
        super(in);
        this.contentId = in.readString();
        this.originalTitle = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.floorNum = in.readInt();
        this.id = in.readString();
        this.isShield = in.readInt();
        this.phone = in.readString();
        this.replyId = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.txt = in.readString();
        this.userId = in.readString();
        this.username = in.readString();
        this.headImg = in.readString();
        this.replyHeadImg = in.readString();
        this.replyUsername = in.readString();
        this.content = in.readString();
        this.mListpattern = in.readInt();
        this.isFromOtherSite = in.readInt();
        this.otherSiteName = in.readString();
        this.commentTemplate = in.readString();
        this.isExpand = in.readByte() != 0;
        this.childNum = in.readInt();
        this.praiseNum = in.readInt();
        this.isPraise = in.readInt();
        this.firstCommentId = in.readString();
        this.replyUserId = in.readString();
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
        this.childList = in.createTypedArrayList(CommentBean.CREATOR);
        this.hasExpand = in.readByte() != 0;
        this.isWinningNotice = in.readInt();
        this.highFlag = in.readInt();
        this.replyHighFlag = in.readInt();
        this.gradeIcon = in.readString();
        this.hotSort = in.readInt();
    }

    /**
     * Used for top-level unparcelling and by createTypedArrayList when list and childList are
     * rebuilt.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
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
