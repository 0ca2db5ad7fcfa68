/*
 * Models one post-detail or comment record from a community response, including its own nested
 * list of records of the same type, and moves it between Android components as a Parcelable.
 * writeToParcel writes the base response state first and then every field in one fixed order. The
 * Parcel constructor reads them back in exactly that order, so any field that is added, removed or
 * reordered must be changed in both together. getPraiseCount derives its result from the stored
 * count and the isPraise flag instead of returning the field directly, while the parcel always
 * carries the raw field.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class NeighborDetailedBean extends BaseResponse implements Parcelable {

    //1 已赞 0 未赞
    private int isPraise;

    /**
     * Parceled with writeParcelable and read back with CommunityListBean's class loader, so a null
     * value survives the round trip as null.
     */
    private CommunityListBean totalBean;
    /**
     * 评论集合
     */
    private List<NeighborDetailedBean> list;

    /**
     * 显示样式
     */
    private int style;

    /**
     * 主键
     */
    private String id;
    /**
     * 贴子主键
     */
    private String contentId;
    /**
     * 发表人id
     */
    private String userId;
    /**
     * 发表人昵称
     */
    private String userName;
    /**
     * 头像
     */
    private String headImage;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 父级评论id (若为回复类型)
     */
    private String pid;

    /**
     * 被回复人昵称
     */
    private String replyName;

    /**
     * 创建时间
     */
    private String createtime;

    /**
     * 所属站点
     */
    private String siteId;

    /**
     * 版块id
     */
    private String plateId;

    /**
     * 发表时间
     */
    private String publishTime;

    /**
     * 排序字段
     */
    private String sort;

    /**
     * 状态
     */
    private int state;

    /**
     * 点赞数
     */
    private int praiseCount;

    private long total;

    // 已赞时点赞数至少为 1
    public int getPraiseCount() {
        int count;
        // The field itself is never changed here. With isPraise 1 and praiseCount 0 this returns
        // 1, and with isPraise 1 and praiseCount 5 it returns 5. With isPraise 0 it returns
        // praiseCount as stored, even if that is 0.
        if (getIsPraise() == 1) {
            count = this.praiseCount > 0 ? this.praiseCount : 1;
        } else {
            count = this.praiseCount;
        }
        return count;
    }

    /**
     * Stores the raw value. The floor of 1 is applied only when reading through getPraiseCount,
     * and writeToParcel also writes the raw field.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }


    public CommunityListBean getTotalBean() {
        return totalBean;
    }

    public void setTotalBean(CommunityListBean totalBean) {
        this.totalBean = totalBean;
    }


    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Leaves references null and numbers 0, so getPraiseCount returns 0 until isPraise is set to
     * 1.
     */
    public NeighborDetailedBean() {
    }


    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getContent() {
        return content;
    }

    /**
     * getPraiseCount tests only for the value 1, so any other value, not just 0, is handled as not
     * praised.
     */
    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The children are of this same class and are parceled with writeTypedList, then rebuilt with
     * this class's CREATOR. Each child therefore carries its own list, and the nesting is copied
     * to any depth.
     */
    public List<NeighborDetailedBean> getList() {
        return list;
    }

    public void setList(List<NeighborDetailedBean> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must come first because the Parcel constructor calls super(in) before
        // reading any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.totalBean, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.style);
        dest.writeString(this.id);
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.headImage);
        dest.writeString(this.content);
        dest.writeString(this.pid);
        dest.writeString(this.replyName);
        dest.writeString(this.createtime);
        dest.writeString(this.siteId);
        dest.writeString(this.plateId);
        dest.writeString(this.publishTime);
        dest.writeString(this.sort);
        // state, isPraise and praiseCount are consecutive ints. Swapping any of them here or in
        // the reader would raise no error but would silently move values between fields.
        dest.writeInt(this.state);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        dest.writeLong(this.total);
    }

    protected NeighborDetailedBean(Parcel in) {
        super(in);
        this.totalBean = in.readParcelable(CommunityListBean.class.getClassLoader());
        // Rebuilds the nested list through this class's own CREATOR, and a list written as null
        // comes back as null.
        this.list = in.createTypedArrayList(NeighborDetailedBean.CREATOR);
        this.style = in.readInt();
        this.id = in.readString();
        this.contentId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.headImage = in.readString();
        this.content = in.readString();
        this.pid = in.readString();
        this.replyName = in.readString();
        this.createtime = in.readString();
        this.siteId = in.readString();
        this.plateId = in.readString();
        this.publishTime = in.readString();
        this.sort = in.readString();
        this.state = in.readInt();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.total = in.readLong();
    }

    /**
     * Used by the framework and by the Parcel constructor itself for the nested list.
     */
    public static final Creator<NeighborDetailedBean> CREATOR = new Creator<NeighborDetailedBean>() {
        @Override
        public NeighborDetailedBean createFromParcel(Parcel source) {
            return new NeighborDetailedBean(source);
        }

        @Override
        public NeighborDetailedBean[] newArray(int size) {
            return new NeighborDetailedBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors.
        return 0;
    }
}
