/*
 * Applies a follow, unfollow or clear to the SubscriptionCache singleton and reports success
 * without any repository call. Params are cast to FollowMediaParams at construction. invokeLogic
 * still goes through a ConcurrentTask on defaultCallBack, so this local update is submitted the
 * same way as the request-backed logics.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.repository.SubscriptionCache;

/**
 * Updates the local followed-media cache (clear, follow or unfollow) without a request.
 */
public class NotifyFollowMediaLogic extends BaseLogic {

    private FollowMediaParams params;

    public NotifyFollowMediaLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (FollowMediaParams) getCommonParams();
    }

    protected NotifyFollowMediaLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (FollowMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Local only: keeps the followed-media cache in step, no request is sent.
                SubscriptionCache cache = SubscriptionCache.getInstance();
                // Clear takes precedence over the subscribe flag: when isClear is true, the media
                // id and the flag are ignored.
                if (params.isClear()) {
                    cache.clearFollowed();
                } else if (params.getIsSubscribe() == 1) {
                    cache.addFollowedSub(params.getMediaId());
                } else {
                    cache.removeFollowed(params.getMediaId());
                }
                // Every branch ends with a new CommonResponse marked OK, because nothing returned
                // by the cache calls is checked.
                CommonResponse response = new CommonResponse();
                response.statusOK();
                return response;
            }
        });
    }
}
