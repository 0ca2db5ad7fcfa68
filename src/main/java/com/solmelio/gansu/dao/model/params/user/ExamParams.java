/*
 * Supplies exam request parameters that carry the current user's id read from the local cache.
 * getMap loads the cached UserInfoBean on each call, puts its id when present and then runs the
 * parent getMap. There are no fields of its own, so the parcel holds only what the parent writes.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.model.params.PublicCloudBaseParam;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;

import java.util.HashMap;

public class ExamParams extends PublicCloudBaseParam {

    public ExamParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // A new LocalCacheRepository is built on the application context every call, so the id
        // reflects the cache at request time.
        LocalCacheRepository localCacheRepository = new LocalCacheRepository(AppContext.getContext());
        UserInfoBean userInfoBean = localCacheRepository.getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            map.put("userId", userInfoBean.getId());
        }
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ExamParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamParams> CREATOR = new Parcelable.Creator<ExamParams>() {
        @Override
        public ExamParams createFromParcel(Parcel source) {
            return new ExamParams(source);
        }

        @Override
        public ExamParams[] newArray(int size) {
            return new ExamParams[size];
        }
    };
}
