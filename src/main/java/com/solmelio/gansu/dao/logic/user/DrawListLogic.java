/*
 * Loads the draw list. MyAccountListParams are cast from BaseLogic's common params in the
 * constructor, and invokeLogic submits a ConcurrentTask, tied to defaultCallBack, whose call()
 * passes them to getDrawList on the comment repository.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.DrawListResponse;

/**
 * description: 记录列表
 *
 * @name DrawListLogic.
 */
public class DrawListLogic extends BaseLogic {

    /**
     * Shares MyAccountListParams with the cash and coin list logics, so one params shape drives
     * all these account lists.
     */
    private MyAccountListParams params;

    public DrawListLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    protected DrawListLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<DrawListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Executed inside call(), so both the DataRepository lookup and the request happen
                // when call() is invoked.
                return DataRepository.getInstance(context).getCommentRepository().getDrawList(params);
            }
        });
    }
}
