/*
 * Reports a play through DataRepository's extra repository by passing AddPlayCountParams to
 * addPlayCount, with a CommonResponse as the result type. Params are taken once in the
 * constructor, and invokeLogic fires the call as a ConcurrentTask bound to the inherited
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 增加播放量
 */

public class AddPlayCountLogic extends BaseLogic {
    private AddPlayCountParams params;

    public AddPlayCountLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
        super(context, remoteList, data);
        params = getCommonParams();
    }

    protected AddPlayCountLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Calling invokeLogic more than once fires another addPlayCount request with the same
        // params each time.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().addPlayCount(params);
            }
        });


    }
}
