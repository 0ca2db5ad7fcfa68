/*
 * Describes one card in a mixed content list: identity and text fields, a cardType int and a
 * showType string, cover images, a list pattern, flags, and three typed lists, two of NewsItemBean
 * and one of ChannelBean. The SHOW_TYPE_* and CARD_TYPE_* constants are typed to match those two
 * selector fields. Values travel through an Android Parcel: writeToParcel appends this class's
 * fields after BaseResponse's part. The protected constructor reads them back in the same sequence
 * after super(in), and readFromParcel does so without super(in).
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.ChannelBean;

import java.util.List;

/**
 * 多类型数据集合
 */
public class StyleCardBean extends BaseResponse {


    /**
     * Show types are String constants, the same type as showType. A name's suffix is not always
     * its value: SHOW_TYPE_SERVICE_1 is "3" and SHOW_TYPE_SERVICE_2 is "4".
     */
    public static final String SHOW_TYPE_TOPIC_1 = "1";//原generate_ancestry 轮动
    public static final String SHOW_TYPE_TOPIC_2 = "2";//原generate_ancestry  单文章
    public static final String SHOW_TYPE_TOPIC_5 = "5";//视频专辑
    public static final String SHOW_TYPE_SERVICE_1 = "3";//服务生活号
    public static final String SHOW_TYPE_SERVICE_2 = "4";//服务生活号 大图
    public static final String SHOW_TYPE_SERVICE_6 = "6";//客户端黄金版面
    public static final String SHOW_TYPE_SERVICE_7 = "7";//客户端黄金版面
    public static final String SHOW_TYPE_SERVICE_8 = "8";//原generate_ancestry  单文章
    public static final String SHOW_TYPE_SERVICE_9 = "9";//原union  联合稿件
    /**
     * Card types are ints, the same type as cardType. No constants exist for 8 or 10, and 11 and
     * 12 are declared before 1.
     */
    public static final int CARD_TYPE_11 = 11; //生活组  轮动
    public static final int CARD_TYPE_12 = 12; //生活组  文章
    public static final int CARD_TYPE_1 = 1;//政务
    public static final int CARD_TYPE_2 = 2;//政务 联合稿件
    public static final int CARD_TYPE_3 = 3;//直播列表
    public static final int CARD_TYPE_4 = 4;//回看列表
    public static final int CARD_TYPE_5 = 5;//视频
    public static final int CARD_TYPE_6 = 6;//文章
    public static final int CARD_TYPE_7 = 7;//联合报道，生活组为轮动
    public static final int CARD_TYPE_9 = 9;//联合报道，生活组为轮动
    /**
     * Strings start null and ints start 0 until set. The parcel code handles these fields in
     * declaration order from id through channelCode.
     */
    private String id;
    private String title;
    private int titleDisplay;//标题是否展示 1展示 非1：不展示
    private String description;
    private String channelId;
    private String createtime;
    private String creatorId;
    private String author;
    private int cardType;
    private String logo;
    private String headImg;
    private String siteId;
    private String jsonPath;


    private int contentType;


    private int isTop;//1==订阅头部加置顶标签
    private String fromChannelName;


    private String mCoverImg;
    private String mCoverImg1;//上图片
    private String mCoverImg1_s;//上图片
    private String mCoverImg2;// 下图片
    private String mCoverImg2_s;// 下图片
    private String mCoverImg3;//左图片
    private String mCoverImg3_s;//左图片
    private int mListpattern;//0接口返回0，不知是什么样式1大图样式2 小图样式3 无图片4 组图样式
    private String showType;//状态为政务 头条 新时代 时政 文化 民生 党政

    private String tally;
    /**
     * Parceled as a single byte, 1 for true and 0 for false. On reading, any non-zero byte counts
     * as true.
     */
    private boolean isLoadingData;
    private String channelCode;

    //文章详情
    private List<NewsItemBean> breakingNews;//读者关注
    private List<ChannelBean> channelList;//归属栏目
    private List<NewsItemBean> contentList;//相关新闻

    /**
     * The list accessors store and return the list reference itself, so changes made through a
     * returned list show up in this bean.
     */
    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelBean> channelList) {
        this.channelList = channelList;
    }


    public String getAuthor() {
        return author;
    }

    public int getCardType() {
        return cardType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDescription() {
        return description;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLogo() {
        return logo;
    }

    public String getShowType() {
        return showType;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleDisplay() {
        return titleDisplay;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFromChannelName(String fromChannelName) {
        this.fromChannelName = fromChannelName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLoadingData(boolean loadingData) {
        isLoadingData = loadingData;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleDisplay(int titleDisplay) {
        this.titleDisplay = titleDisplay;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public void setmCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public void setmCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public void setmCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseResponse's part goes first so that the constructor's super(in) meets it first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        // titleDisplay, cardType, contentType, isTop and mListpattern are the ints in this run.
        // Each must be read with readInt at the same position, or every later value shifts.
        dest.writeInt(this.titleDisplay);
        dest.writeString(this.description);
        dest.writeString(this.channelId);
        dest.writeString(this.createtime);
        dest.writeString(this.creatorId);
        dest.writeString(this.author);
        dest.writeInt(this.cardType);
        dest.writeString(this.logo);
        dest.writeString(this.headImg);
        dest.writeString(this.siteId);
        dest.writeString(this.jsonPath);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isTop);
        dest.writeString(this.fromChannelName);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.showType);
        dest.writeString(this.tally);
        // For example, true is written as byte 1 and read back as 1 != 0, which is true; false is
        // written as 0 and read back as false.
        dest.writeByte(this.isLoadingData ? (byte) 1 : (byte) 0);
        dest.writeString(this.channelCode);

        // The lists go out as contentList, channelList, then breakingNews, which is not their
        // declaration order. A null list is written with a -1 length that createTypedArrayList
        // turns back into null, and an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.contentList);
        dest.writeTypedList(this.channelList);
        dest.writeTypedList(this.breakingNews);
    }

    /**
     * Mirrors the constructor field by field but does not read the BaseResponse part. The caller
     * must therefore position the parcel at the id string that follows super.writeToParcel's
     * output.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.titleDisplay = in.readInt();
        this.description = in.readString();
        this.channelId = in.readString();
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.author = in.readString();
        this.cardType = in.readInt();
        this.logo = in.readString();
        this.headImg = in.readString();
        this.siteId = in.readString();
        this.jsonPath = in.readString();
        this.contentType = in.readInt();
        this.isTop = in.readInt();
        this.fromChannelName = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mListpattern = in.readInt();
        this.showType = in.readString();
        this.tally = in.readString();
        this.isLoadingData = in.readByte() != 0;
        this.channelCode = in.readString();
        // The first and third lists use NewsItemBean.CREATOR and the second uses
        // ChannelBean.CREATOR. Swapping the read order of contentList and channelList would make
        // each creator parse the other's elements.
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.channelList = in.createTypedArrayList(ChannelBean.CREATOR);
        this.breakingNews = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    /**
     * Leaves every field at its default, for code that fills the card through setters.
     */
    public StyleCardBean() {
    }

    /**
     * Calls super(in) first, then performs the same reads as readFromParcel. The two bodies must
     * be edited together with writeToParcel.
     */
    protected StyleCardBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.titleDisplay = in.readInt();
        this.description = in.readString();
        this.channelId = in.readString();
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.author = in.readString();
        this.cardType = in.readInt();
        this.logo = in.readString();
        this.headImg = in.readString();
        this.siteId = in.readString();
        this.jsonPath = in.readString();
        this.contentType = in.readInt();
        this.isTop = in.readInt();
        this.fromChannelName = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mListpattern = in.readInt();
        this.showType = in.readString();
        this.tally = in.readString();
        this.isLoadingData = in.readByte() != 0;
        this.channelCode = in.readString();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.channelList = in.createTypedArrayList(ChannelBean.CREATOR);
        this.breakingNews = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    /**
     * Android unmarshals cards through CREATOR, and createFromParcel hands the parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<StyleCardBean> CREATOR = new Parcelable.Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel source) {
            return new StyleCardBean(source);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new StyleCardBean[size];
        }
    };
}
