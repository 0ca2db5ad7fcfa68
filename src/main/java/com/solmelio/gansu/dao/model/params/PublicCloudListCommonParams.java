/*
 * Adds paging and the cached user id to the signed public-cloud parameters. getMap puts pageNum,
 * pageSize and userId into the shared map first. Only then does it call the parent, which adds the
 * common keys and signs every value present. The paging values follow the parent's fields in the
 * Parcel.
 */
package com.solmelio.gansu.dao.model.params;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

public class PublicCloudListCommonParams extends PublicCloudBaseParam {

    private int pageNum;
    private int pageSize;
    
    
    public PublicCloudListCommonParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The keys below are put before super.getMap() computes the signature, so it covers them.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // userId is added only when the cached user has a non-empty id. Because this happens
        // before signing, a change of user changes the signature.
        UserInfoBean bean = new LocalCacheRepository(AppContext.getContext()).getUserInfo();
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            map.put("userId", bean.getId());
        }
        super.getMap();

        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads the parent's fields, then pageNum and pageSize, in writeToParcel order.
     */
    protected PublicCloudListCommonParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<PublicCloudListCommonParams> CREATOR = new Creator<PublicCloudListCommonParams>() {
        @Override
        public PublicCloudListCommonParams createFromParcel(Parcel source) {
            return new PublicCloudListCommonParams(source);
        }

        @Override
        public PublicCloudListCommonParams[] newArray(int size) {
            return new PublicCloudListCommonParams[size];
        }
    };
}
