/*
 * Models one comment with author details, praise state, nesting level and its own list of replies,
 * which are the same type and so form a tree. It is parcelable three ways that must agree field
 * for field: writeToParcel, the protected constructor used by CREATOR, and readFromParcel, which
 * fills an existing object. Replies are written with writeTypedList and rebuilt through CREATOR,
 * so each level recurses through the same code. hasExpand travels in the parcel like the other
 * fields, and getList and getPraiseNum adjust values on read.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MNewsCommentResponse extends BaseResponse {
    public MNewsCommentResponse() {

    }
    private String id;
    private String content;
    private String userId;
    private String userName;
    private String userPortrait;
    private String otherSiteName;
    private String commentTemplate;
    private String createTime;
    private String beCommentName;
    private String beCommentPortrait;
    private int childNum;
    private int isFromOtherSite;
    private int praiseNum;
    private int isPraise;
    private int level;

    private int state;
    private List<MNewsCommentResponse> list;
    /**
     * Starts false and is changed only through setHasExpand; it is parcelled as one byte, 1 for
     * true and 0 for false.
     */
    private boolean hasExpand = false;

    public static final int DONE_FLAG = 1;
    public static final int NOT_DO_FLAG = 0;


    public static final int NO_REVIEW_REQUIRED = 1;//免审核
    private int isWinningNotice; //是否提示中奖 0-否，1-是
    private int highFlag;
    private int beHighFlag;
    private String gradeIcon;

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    /**
     * Declared after its accessors but parcelled last, after gradeIcon, in all three parcel
     * methods.
     */
    private int hotSort;


    public int getBeHighFlag() {
        return beHighFlag;
    }

    public void setBeHighFlag(int beHighFlag) {
        this.beHighFlag = beHighFlag;
    }

    public int getHighFlag() {
        return highFlag;
    }

    public String getGradeIcon() {
        return gradeIcon;
    }

    public int getLevel() {
        return level;
    }

    public List<MNewsCommentResponse> getList() {
        // A null list yields a new empty ArrayList on each call, not stored in the field, so items
        // added to that result are lost; use setList to attach replies.
        return list == null ? new ArrayList<MNewsCommentResponse>() : list;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBeCommentName() {
        return beCommentName;
    }

    public String getBeCommentPortrait() {
        return beCommentPortrait;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setBeCommentName(String beCommentName) {
        this.beCommentName = beCommentName;
    }

    public void setBeCommentPortrait(String beCommentPortrait) {
        this.beCommentPortrait = beCommentPortrait;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getOtherSiteName() {
        return otherSiteName;
    }

    public void setOtherSiteName(String otherSiteName) {
        this.otherSiteName = otherSiteName;
    }
    public String getCommentTemplate() {
        return commentTemplate;
    }

    public void setCommentTemplate(String commentTemplate) {
        this.commentTemplate = commentTemplate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsWinningNotice() {
        return isWinningNotice;
    }

    public void setIsWinningNotice(int isWinningNotice) {
        this.isWinningNotice = isWinningNotice;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsFromOtherSite() {
        return isFromOtherSite;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseNum() {
        // Never reports zero or a negative count for a comment the user has praised. With isPraise
        // 1, a stored 0 or -2 reads as 1 and a stored 4 stays 4; with any other isPraise, the
        // stored value is returned as is.
        int praiseNums = praiseNum;
        if (getIsPraise() == 1) {
            praiseNums = praiseNum > 0 ? praiseNum : 1;
        }
        return praiseNums;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFromOtherSite(int isFromOtherSite) {
        this.isFromOtherSite = isFromOtherSite;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Sets the raw count that writeToParcel sends; the floor of 1 applies only when reading
     * through getPraiseNum.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.otherSiteName);
        dest.writeString(this.commentTemplate);
        dest.writeString(this.createTime);
        dest.writeString(this.beCommentName);
        dest.writeString(this.beCommentPortrait);
        dest.writeInt(this.childNum);
        dest.writeInt(this.isFromOtherSite);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.level);
        dest.writeInt(this.state);
        // Writes each reply through this same method, so a deep reply tree is parcelled
        // recursively. A null list is written as a null marker and comes back null rather than
        // empty.
        dest.writeTypedList(this.list);
        // Read back with readByte() != 0, so any nonzero byte restores true.
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isWinningNotice);

        dest.writeInt(this.highFlag);
        dest.writeInt(this.beHighFlag);
        dest.writeString(this.gradeIcon);
        dest.writeInt(this.hotSort);
    }

    /**
     * Refills this object from a parcel instead of creating a new one. It reads five inherited
     * fields itself (a byte for _success, an int, two strings and an int) rather than calling the
     * superclass. So it only lines up if super.writeToParcel writes exactly that prefix in that
     * order; after that it mirrors the constructor.
     */
    public void readFromParcel(Parcel source) {
        this._success = source.readByte() != 0;
        this._responseCode = source.readInt();
        this._response = source.readString();
        this.msg = source.readString();
        this.status = source.readInt();
        this.id = source.readString();
        this.content = source.readString();
        this.userId = source.readString();
        this.userName = source.readString();
        this.userPortrait = source.readString();
        this.otherSiteName = source.readString();
        this.commentTemplate = source.readString();
        this.createTime = source.readString();
        this.beCommentName = source.readString();
        this.beCommentPortrait = source.readString();
        this.childNum = source.readInt();
        this.isFromOtherSite = source.readInt();
        this.praiseNum = source.readInt();
        this.isPraise = source.readInt();
        this.level = source.readInt();
        this.state = source.readInt();
        // Replies are built as new objects through CREATOR, replacing any list this object already
        // held.
        this.list = source.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.hasExpand = source.readByte() != 0;
        this.isWinningNotice = source.readInt();
        this.highFlag = source.readInt();
        this.beHighFlag = source.readInt();
        this.gradeIcon = source.readString();
        this.hotSort = source.readInt();
    }

    protected MNewsCommentResponse(Parcel in) {
        // The superclass reads its own fields first, matching super.writeToParcel at the start of
        // writeToParcel.
        super(in);
        this.id = in.readString();
        this.content = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.otherSiteName = in.readString();
        this.commentTemplate = in.readString();
        this.createTime = in.readString();
        this.beCommentName = in.readString();
        this.beCommentPortrait = in.readString();
        this.childNum = in.readInt();
        this.isFromOtherSite = in.readInt();
        this.praiseNum = in.readInt();
        this.isPraise = in.readInt();
        this.level = in.readInt();
        this.state = in.readInt();
        // Recurses through CREATOR for each nested reply.
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.hasExpand = in.readByte() != 0;
        this.isWinningNotice = in.readInt();
        this.highFlag = in.readInt();
        this.beHighFlag = in.readInt();
        this.gradeIcon = in.readString();
        this.hotSort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used both for top-level unparcelling and by createTypedArrayList for nested replies, in this
     * class and in the list response.
     */
    public static final Creator<MNewsCommentResponse> CREATOR = new Creator<MNewsCommentResponse>() {
        @Override
        public MNewsCommentResponse createFromParcel(Parcel source) {
            return new MNewsCommentResponse(source);
        }

        @Override
        public MNewsCommentResponse[] newArray(int size) {
            return new MNewsCommentResponse[size];
        }
    };
}
