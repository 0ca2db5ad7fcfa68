/*
 * Fetches a media rank list as a MediaListBean from the subscribe repository. Unlike most of its
 * neighbours it keeps no params field: the extras go only to the base constructor, and nothing in
 * this class calls getCommonParams().
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.MediaRankParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;

public class RequestMediaRankListLogic extends BaseLogic {


    protected RequestMediaRankListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaListBean>(defaultCallBack) {
            @Override
            public MediaListBean call() {
                // A fresh MediaRankParams is built on every call, and the constructor's extras are
                // not passed into it here.
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaRank(new MediaRankParams());
            }
        });
    }

    public RequestMediaRankListLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
    }
}
