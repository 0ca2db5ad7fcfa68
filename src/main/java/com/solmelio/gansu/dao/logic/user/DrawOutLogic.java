/*
 * Requests a draw-out through the repository layer. Both constructors pass their arguments to
 * BaseLogic and then read the shared request parameters as DrawOutParams. invokeLogic wraps the
 * repository call in a ConcurrentTask built with defaultCallBack and hands it to
 * fireConcurrenceTask, naming CommonResponse as the expected result type.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.DrawOutParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class DrawOutLogic extends BaseLogic {
    private DrawOutParams params;

    public DrawOutLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        // The cast runs after super(...) has received the bundle; parameters of any other type
        // throw ClassCastException here, at construction, rather than later inside call().
        this.params = (DrawOutParams) this.getCommonParams();
    }

    protected DrawOutLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        this.params = (DrawOutParams) this.getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .drawOut(params);
            }


        });
    }
}
