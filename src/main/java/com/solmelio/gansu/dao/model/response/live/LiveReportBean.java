/*
 * Holds one live or report item's data as a mutable bean: text, times, author, site, stream and
 * playback addresses, cover and image URLs, plus several int codes and boolean flags. It can be
 * passed between Android components through Parcel. writeToParcel writes every field in one fixed
 * order. The Parcel constructor (reached through CREATOR) and readFromParcel read the fields back
 * in that same order, so all three lists must change together. getPlaybackUrl picks between
 * m3u8Path and playbackAddress. Its only check is for an empty string.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Setters store values exactly as given, with no checks, so any String field may be null or empty
 * and any int field may hold any value.
 */
public class LiveReportBean implements Parcelable {

    /**
     * On an instance built with the no-arg constructor, int fields stay 0, booleans stay false and
     * strings stay null until a setter runs.
     */
    private int auditState;
    private String begintime;
    private String content;
    private String createtime;
    private String h5LiveAddress;
    private String id;
    private String imgType;
    private int isLiveCover;
    /**
     * Parcels near the end, after isPlaying, not in its declaration position.
     */
    private int duration;    //直播时长
    private String liveAddress;
    private String liveCover;
    private String liveCover_s;
    private String liveId;
    private int liveType;
    private String playbackAddress;
    private String m3u8Path;
    private String reportImg1;
    private String reportImg1_s;
    private String reportImg2;
    private String reportImg2_s;
    private String reportImg3;
    private String reportImg3_s;
    private String reportImg4;
    private String reportImg4_s;
    private int reportType;
    private String reporterName;
    private String siteId;
    private String timeStr;

    /**
     * widgetCfg is declared after its accessors, which Java allows. Field order in the class body
     * has no effect on the parcel layout; only the order in writeToParcel and the two readers
     * matters.
     */
    public String getWidgetCfg() {
        return widgetCfg;
    }

    public void setWidgetCfg(String widgetCfg) {
        this.widgetCfg = widgetCfg;
    }

    /**
     * Written after watermark and before isPlaying.
     */
    private String widgetCfg;
    private String title;
    private String userId;
    private String userName;
    private String videoPath;
    // 视频封面
    private String videoCover;
    // 视频封面小图
    private String videoCover_s;
    /**
     * Parceled as a single byte, 1 for true and 0 for false. On reading, any nonzero byte becomes
     * true.
     */
    private boolean isSelect;

    private String reportUrl;
    private String watermark; // 水印

    /**
     * Stored in the parcel the same way as isSelect, but after widgetCfg rather than next to it.
     */
    private boolean isPlaying;

    /**
     * isTop is the last value written and read. A new field appended after it must be added at the
     * end of all three parcel methods.
     */
    private int isTop; //是否置顶

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getH5LiveAddress() {
        return h5LiveAddress;
    }

    public void setH5LiveAddress(String h5LiveAddress) {
        this.h5LiveAddress = h5LiveAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public int getIsLiveCover() {
        return isLiveCover;
    }

    public void setIsLiveCover(int isLiveCover) {
        this.isLiveCover = isLiveCover;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getLiveCover_s() {
        return liveCover_s;
    }

    public void setLiveCover_s(String liveCover_s) {
        this.liveCover_s = liveCover_s;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    // 优先返回m3u8Path，为空时返回回放地址
    public String getPlaybackUrl() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, m3u8Path "" with
        // playbackAddress set returns playbackAddress. If both are empty, playbackAddress is
        // returned unchanged, which may be null.
        if (!TextUtils.isEmpty(m3u8Path)) {
            return getM3u8Path();
        } else {
            return getPlaybackAddress();
        }

    }

    public void setPlaybackAddress(String playbackAddress) {
        this.playbackAddress = playbackAddress;
    }

    public String getReportImg1() {
        return reportImg1;
    }

    public void setReportImg1(String reportImg1) {
        this.reportImg1 = reportImg1;
    }

    public String getReportImg1_s() {
        return reportImg1_s;
    }

    public void setReportImg1_s(String reportImg1_s) {
        this.reportImg1_s = reportImg1_s;
    }

    public String getReportImg2() {
        return reportImg2;
    }

    public void setReportImg2(String reportImg2) {
        this.reportImg2 = reportImg2;
    }

    public String getReportImg2_s() {
        return reportImg2_s;
    }

    public void setReportImg2_s(String reportImg2_s) {
        this.reportImg2_s = reportImg2_s;
    }

    public String getReportImg3() {
        return reportImg3;
    }

    public void setReportImg3(String reportImg3) {
        this.reportImg3 = reportImg3;
    }

    public String getReportImg3_s() {
        return reportImg3_s;
    }

    public void setReportImg3_s(String reportImg3_s) {
        this.reportImg3_s = reportImg3_s;
    }

    public String getReportImg4() {
        return reportImg4;
    }

    public void setReportImg4(String reportImg4) {
        this.reportImg4 = reportImg4;
    }

    public String getReportImg4_s() {
        return reportImg4_s;
    }

    public void setReportImg4_s(String reportImg4_s) {
        this.reportImg4_s = reportImg4_s;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoCover_s() {
        return videoCover_s;
    }

    public void setVideoCover_s(String videoCover_s) {
        this.videoCover_s = videoCover_s;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances. createFromParcel hands the parcel
     * to the protected constructor, and newArray returns an array of the requested size filled
     * with nulls.
     */
    public static final Parcelable.Creator<LiveReportBean> CREATOR = new Parcelable.Creator<LiveReportBean>() {
        @Override
        public LiveReportBean createFromParcel(Parcel source) {
            return new LiveReportBean(source);
        }

        @Override
        public LiveReportBean[] newArray(int size) {
            return new LiveReportBean[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Because Parcel values carry no
     * names, moving or retyping one read shifts every value after it into the wrong field.
     */
    protected LiveReportBean(Parcel in) {
        auditState = in.readInt();
        begintime = in.readString();
        content = in.readString();
        createtime = in.readString();
        h5LiveAddress = in.readString();
        id = in.readString();
        imgType = in.readString();
        // isLiveCover is an int here, so it must be read with readInt, matching writeInt in
        // writeToParcel.
        isLiveCover = in.readInt();
        liveAddress = in.readString();
        liveCover = in.readString();
        liveCover_s = in.readString();
        liveId = in.readString();
        liveType = in.readInt();
        playbackAddress = in.readString();
        // m3u8Path follows playbackAddress in the stream, the same adjacency used by the writer
        // and readFromParcel.
        m3u8Path = in.readString();
        reportImg1 = in.readString();
        reportImg1_s = in.readString();
        reportImg2 = in.readString();
        reportImg2_s = in.readString();
        reportImg3 = in.readString();
        reportImg3_s = in.readString();
        reportImg4 = in.readString();
        reportImg4_s = in.readString();
        reportType = in.readInt();
        reporterName = in.readString();
        siteId = in.readString();
        timeStr = in.readString();
        title = in.readString();
        userId = in.readString();
        userName = in.readString();
        videoCover = in.readString();
        videoCover_s = in.readString();
        videoPath = in.readString();
        // Matches the one-byte boolean encoding used by writeToParcel: 0 reads as false, anything
        // else as true.
        isSelect = in.readByte() != 0;
        reportUrl = in.readString();
        watermark = in.readString();
        widgetCfg = in.readString();
        isPlaying = in.readByte() != 0;
        // duration and isTop are read last because they are written last, after the isPlaying
        // byte.
        duration = in.readInt();
        isTop = in.readInt();
    }

    /**
     * Leaves every field at its Java default, to be filled through setters.
     */
    public LiveReportBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is written as a String, int or byte, so no special objects
        // such as file descriptors travel in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order runs auditState first, then strings and ints mostly in declaration
        // order, then the flags and late-added fields. Any change here must be mirrored in the
        // constructor and readFromParcel.
        dest.writeInt(this.auditState);
        dest.writeString(this.begintime);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.h5LiveAddress);
        dest.writeString(this.id);
        dest.writeString(this.imgType);
        // Written as an int to match readInt in both readers.
        dest.writeInt(this.isLiveCover);
        dest.writeString(this.liveAddress);
        dest.writeString(this.liveCover);
        dest.writeString(this.liveCover_s);
        dest.writeString(this.liveId);
        dest.writeInt(this.liveType);
        dest.writeString(this.playbackAddress);
        dest.writeString(this.m3u8Path);
        dest.writeString(this.reportImg1);
        dest.writeString(this.reportImg1_s);
        dest.writeString(this.reportImg2);
        dest.writeString(this.reportImg2_s);
        dest.writeString(this.reportImg3);
        dest.writeString(this.reportImg3_s);
        dest.writeString(this.reportImg4);
        dest.writeString(this.reportImg4_s);
        dest.writeInt(this.reportType);
        dest.writeString(this.reporterName);
        dest.writeString(this.siteId);
        dest.writeString(this.timeStr);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.videoCover);
        dest.writeString(this.videoCover_s);
        dest.writeString(this.videoPath);
        // Each boolean takes one byte here, 1 or 0. The readers compare that byte with 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.reportUrl);
        dest.writeString(this.watermark);
        // widgetCfg sits between watermark and the isPlaying byte in the stream, matching both
        // readers.
        dest.writeString(this.widgetCfg);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        // duration is written after isPlaying rather than near the other live fields. Keep this
        // position in step with the readers.
        dest.writeInt(this.duration);
        dest.writeInt(this.isTop);
    }

    /**
     * Overwrites every field of an existing instance from a parcel in the same order as the
     * constructor. The parcel must be positioned at the start of data written by writeToParcel;
     * otherwise each field receives a neighbour's value.
     */
    public void readFromParcel(Parcel source) {
        this.auditState = source.readInt();
        this.begintime = source.readString();
        this.content = source.readString();
        this.createtime = source.readString();
        this.h5LiveAddress = source.readString();
        this.id = source.readString();
        this.imgType = source.readString();
        this.isLiveCover = source.readInt();
        this.liveAddress = source.readString();
        this.liveCover = source.readString();
        this.liveCover_s = source.readString();
        this.liveId = source.readString();
        this.liveType = source.readInt();
        this.playbackAddress = source.readString();
        this.m3u8Path = source.readString();
        this.reportImg1 = source.readString();
        this.reportImg1_s = source.readString();
        this.reportImg2 = source.readString();
        this.reportImg2_s = source.readString();
        this.reportImg3 = source.readString();
        this.reportImg3_s = source.readString();
        this.reportImg4 = source.readString();
        this.reportImg4_s = source.readString();
        this.reportType = source.readInt();
        this.reporterName = source.readString();
        this.siteId = source.readString();
        this.timeStr = source.readString();
        this.title = source.readString();
        this.userId = source.readString();
        this.userName = source.readString();
        this.videoCover = source.readString();
        this.videoCover_s = source.readString();
        this.videoPath = source.readString();
        // Reads the isSelect byte that writeToParcel writes after videoPath.
        this.isSelect = source.readByte() != 0;
        this.reportUrl = source.readString();
        this.watermark = source.readString();
        this.widgetCfg = source.readString();
        // Same byte encoding as isSelect. isPlaying is read after widgetCfg and before the
        // duration int.
        this.isPlaying = source.readByte() != 0;
        this.duration = source.readInt();
        // Last read, which consumes the final int written by writeToParcel. After this the
        // parcel's position sits just past this object's data.
        this.isTop = source.readInt();
    }
}
