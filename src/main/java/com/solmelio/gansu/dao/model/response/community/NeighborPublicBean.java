/*
 * Pairs one picked LocalMedia item with an int type and parcels the two. Unlike the
 * BaseResponse-based classes, it writes only its own two fields.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

public class NeighborPublicBean implements Parcelable {
    private LocalMedia localMedia;
    private int type;

    public NeighborPublicBean() {
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public int getType() {
        return type;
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
        // writeValue records a type tag before the media, so readValue can rebuild it without
        // naming a Creator. A null media is written as a null tag and read back as null.
        dest.writeValue(this.localMedia);
        dest.writeInt(this.type);
    }

    protected NeighborPublicBean(Parcel in) {
        // The class loader of this bean's own class is passed so that readValue can find the
        // LocalMedia class when unparceling.
        this.localMedia = (LocalMedia) in.readValue(getClass().getClassLoader());
        this.type = in.readInt();
    }

    public static final Creator<NeighborPublicBean> CREATOR = new Creator<NeighborPublicBean>() {
        @Override
        public NeighborPublicBean createFromParcel(Parcel source) {
            return new NeighborPublicBean(source);
        }

        @Override
        public NeighborPublicBean[] newArray(int size) {
            return new NeighborPublicBean[size];
        }
    };
}
