/*
 * Adds a praise to a live show by sending the bundle's AddShowLivePraiseParams to the collect
 * repository's addLivePraise from a ConcurrentTask; the task is built on defaultCallBack, so this
 * class handles neither the result nor failures itself.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.AddShowLivePraiseParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class AddShowLivePraiseLogic extends BaseLogic {
    /**
     * Java sets this field after the base constructor finishes, whichever constructor was used, so
     * getCommonParams runs against an already initialized base.
     */
    private AddShowLivePraiseParams params = (AddShowLivePraiseParams) getCommonParams();

    protected AddShowLivePraiseLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // DataRepository is fetched only when the task's call() executes.
                return DataRepository.getInstance(context).getCollectRepository().addLivePraise(params);
            }
        });
    }

    public AddShowLivePraiseLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }

}
