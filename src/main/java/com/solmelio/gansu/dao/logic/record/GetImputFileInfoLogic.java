/*
 * Asks DataRepository.getAlFileInfo for the file details described by GetALFileInfoParams and
 * expects an ALImputFileInfoResponse. The constructors capture params, and invokeLogic submits the
 * lookup through fireConcurrenceTask as a ConcurrentTask tied to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.alrecord.GetALFileInfoParams;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 获取输入视频文件信息 Logic
 */

public class GetImputFileInfoLogic extends BaseLogic {
    private GetALFileInfoParams params;

    public GetImputFileInfoLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
        super(context, remoteList, data);
        params = getCommonParams();
    }

    protected GetImputFileInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Nothing in call() catches errors, so any exception from getAlFileInfo, along with its
        // normal return value, is left to ConcurrentTask and fireConcurrenceTask to handle.
        fireConcurrenceTask(new ConcurrentTask<ALImputFileInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getAlFileInfo(params);
            }
        });


    }
}
