/*
 * Requests a channel list from the channel repository's getChannelList as a ConcurrentTask typed
 * to ChannelListResult, sending the ChannelListParams cast at construction.
 * RequestChannelListByCodeLogic makes the identical call.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().getChannelList.
 */
public class RequestChannelListLogic extends BaseLogic {

    /**
     * Set by whichever constructor runs and afterwards only read, from inside the anonymous task.
     */
    private ChannelListParams params;

    public RequestChannelListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ChannelListParams) getCommonParams();
    }

    protected RequestChannelListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ChannelListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ChannelListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository instance is looked up each time call executes and is not held by
                // this class.
                return DataRepository.getInstance(context).getChannelRepository().getChannelList(params);
            }
        });
    }
}
