/*
 * Loads the notice list of a live stream by passing the stored params to
 * DataRepository.getLiveNoticeList. The call runs in a task, typed as LiveNoticeListResponse, that
 * fireConcurrenceTask runs with defaultCallBack. Both constructors pass their Bundle to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 获取 直播公告
 */
public class GetLiveNoticeListLogic extends BaseLogic {

    /**
     * Initialized after super(...) returns, because field initializers run after the superclass
     * constructor. Params of another class throw ClassCastException here.
     */
    private LiveNoticeListParams params = (LiveNoticeListParams) getCommonParams();

    protected GetLiveNoticeListLogic(Context context, Messenger reply,
                                     Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LiveNoticeListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getLiveNoticeList(params);
            }
        });
    }

    /**
     * This public constructor takes a RemoteCallbackList, while the protected one takes a
     * Messenger.
     */
    public GetLiveNoticeListLogic(Context context, RemoteCallbackList list,
                                  Bundle param) {
        super(context, list, param);
    }
}
