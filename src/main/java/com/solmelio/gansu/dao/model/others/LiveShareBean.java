/*
 * Collects what a share action needs and makes it Parcelable: a link, a title, a summary, a
 * picture string, an optional Bitmap, content ids, a publish time, a type and the target
 * SHARE_MEDIA platform. The enum is parcelled by its ordinal, with -1 for null, and the Bitmap
 * through its own Parcelable support. Both sides must therefore run with the same SHARE_MEDIA
 * constant order.
 */
package com.solmelio.gansu.dao.model.others;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class LiveShareBean implements Parcelable {
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String sharePic;
    /**
     * May be null; writeParcelable records null, and readParcelable returns null for it.
     */
    private Bitmap bitmap;
    private String id;
    private String channelId;
    private String pubTime;
    private int type;
    private SHARE_MEDIA shareMedia;

    public LiveShareBean() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getId() {
        return id;
    }

    public String getPubTime() {
        return pubTime;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSummary);
        dest.writeString(this.sharePic);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.pubTime);
        dest.writeInt(this.type);
        // Stores the enum as its ordinal, or -1 when shareMedia is null; for example, the constant
        // at ordinal 3 is written as 3 and read back as SHARE_MEDIA.values()[3].
        dest.writeInt(this.shareMedia == null ? -1 : this.shareMedia.ordinal());
    }

    /**
     * Reads in writeToParcel's order, shareUrl through type, then the enum ordinal last.
     */
    protected LiveShareBean(Parcel in) {
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareSummary = in.readString();
        this.sharePic = in.readString();
        // Bitmap's class loader lets readParcelable find Bitmap's CREATOR.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.id = in.readString();
        this.channelId = in.readString();
        this.pubTime = in.readString();
        this.type = in.readInt();
        int tmpShareMedia = in.readInt();
        // Reverses the ordinal encoding: -1 gives null, and any other value indexes values(). A
        // value outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
        this.shareMedia = tmpShareMedia == -1 ? null : SHARE_MEDIA.values()[tmpShareMedia];
    }

    /**
     * Rebuilds instances through the Parcel constructor when the platform unparcels this type.
     */
    public static final Parcelable.Creator<LiveShareBean> CREATOR = new Parcelable.Creator<LiveShareBean>() {
        @Override
        public LiveShareBean createFromParcel(Parcel source) {
            return new LiveShareBean(source);
        }

        @Override
        public LiveShareBean[] newArray(int size) {
            return new LiveShareBean[size];
        }
    };
}
