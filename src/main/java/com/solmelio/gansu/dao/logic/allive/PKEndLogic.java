/*
 * Calls the collect repository's endPkBattle inside a ConcurrentTask typed to CommonResponse.
 * Either constructor casts the PKEndParams it sends from the common params, and invokeLogic fires
 * the task with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.PKEndParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().endPkBattle.
 */
public class PKEndLogic extends BaseLogic {

    private PKEndParams params;

    /**
     * A null from getCommonParams is stored and later passed to endPkBattle as is.
     */
    public PKEndLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (PKEndParams) getCommonParams();
    }

    protected PKEndLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (PKEndParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Calls endPkBattle, not endPk; PKCloseLogic takes the same PKEndParams but
                // reaches endPk.
                return DataRepository.getInstance(context).getCollectRepository().endPkBattle(params);
            }
        });
    }
}
