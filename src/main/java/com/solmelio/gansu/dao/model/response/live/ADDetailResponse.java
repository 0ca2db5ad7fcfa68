/*
 * Models an advertisement detail response on top of BaseResponse, with an int ad type, a list of
 * images that each have a path and summary, a description, a video path, a link and a text. The
 * subclass writes its own fields after whatever BaseResponse writes and reads them back in the
 * same order after super(in), so the base part always comes first in the Parcel. The nested
 * ADImgResponse Parcelable holds each image in imgList.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ADDetailResponse extends BaseResponse {
    /**
     * An int that defaults to 0, and the class does not restrict which values it may take.
     */
    private int adType;
    private List<ADImgResponse> imgList;
    private String imgDesc;
    private String videoPath;
    private String linkUrl;
    private String imgText;

    public ADDetailResponse() {
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public List<ADImgResponse> getImgList() {
        return imgList;
    }

    public void setImgList(List<ADImgResponse> imgList) {
        this.imgList = imgList;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgText() {
        return imgText;
    }

    public void setImgText(String imgText) {
        this.imgText = imgText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call has to come first so the layout matches the constructor, which also runs
        // super(in) before reading adType.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.adType);
        // writeTypedList writes a count and then each image through ADImgResponse.writeToParcel,
        // and a null imgList is written as a count of -1 and read back as null.
        dest.writeTypedList(this.imgList);
        dest.writeString(this.imgDesc);
        dest.writeString(this.videoPath);
        dest.writeString(this.linkUrl);
        dest.writeString(this.imgText);
    }

    protected ADDetailResponse(Parcel in) {
        // The base part must be read before adType, since writeToParcel placed it first.
        super(in);
        this.adType = in.readInt();
        this.imgList = in.createTypedArrayList(ADImgResponse.CREATOR);
        this.imgDesc = in.readString();
        this.videoPath = in.readString();
        this.linkUrl = in.readString();
        this.imgText = in.readString();
    }

    public static final Creator<ADDetailResponse> CREATOR = new Creator<ADDetailResponse>() {
        @Override
        public ADDetailResponse createFromParcel(Parcel source) {
            return new ADDetailResponse(source);
        }

        @Override
        public ADDetailResponse[] newArray(int size) {
            return new ADDetailResponse[size];
        }
    };

    /**
     * Each image entry has a path and a summary string, parcelled path first. The class is static,
     * so it can be created without an enclosing ADDetailResponse.
     */
    public static class ADImgResponse implements Parcelable {
        private String path;
        private String summary;

        public ADImgResponse() {
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.path);
            dest.writeString(this.summary);
        }

        protected ADImgResponse(Parcel in) {
            this.path = in.readString();
            this.summary = in.readString();
        }

        public static final Creator<ADImgResponse> CREATOR = new Creator<ADImgResponse>() {
            @Override
            public ADImgResponse createFromParcel(Parcel source) {
                return new ADImgResponse(source);
            }

            @Override
            public ADImgResponse[] newArray(int size) {
                return new ADImgResponse[size];
            }
        };
    }
}
