/*
 * Carries the data for a share action (title, text, target link, icon link and a list of integer
 * share types) and makes it Parcelable so it can travel between Android components. writeToParcel
 * and the Parcel constructor form a pair that must handle the fields in exactly the same order,
 * and CREATOR is the hook the framework calls to rebuild instances from a Parcel.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareElectorBean implements Parcelable {

    private List<Integer> shareType;
    private String shareIconUrl;
    private String content;
    private String shareUrl;
    private String title;


    public ShareElectorBean() {
    }

    public String getContent() {
        return content;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public List<Integer> getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public void setShareType(List<Integer> shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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
        // The written order is title, content, shareUrl, shareIconUrl, shareType, which is not the
        // declaration order; any field added here must be read at the same position in the Parcel
        // constructor.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareIconUrl);
        dest.writeList(this.shareType);
    }

    protected ShareElectorBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.shareUrl = in.readString();
        this.shareIconUrl = in.readString();
        // The list is created before readList fills it, so a rebuilt bean holds a new ArrayList
        // whose elements are loaded with Integer's class loader.
        this.shareType = new ArrayList<Integer>();
        in.readList(this.shareType, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareElectorBean> CREATOR = new Parcelable.Creator<ShareElectorBean>() {
        @Override
        public ShareElectorBean createFromParcel(Parcel source) {
            return new ShareElectorBean(source);
        }

        @Override
        public ShareElectorBean[] newArray(int size) {
            return new ShareElectorBean[size];
        }
    };
}
