/*
 * Asks DataRepository.addIntegral to add integral points, using the params held by the base class.
 * The call runs as a task handed to fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class AddIntegralResultLogic extends BaseLogic {

    /**
     * Initialized only after the superclass constructor has finished, since field initializers run
     * after super(...). Params of another type make this cast throw ClassCastException.
     */
    private AddIntegralParam integralParams = (AddIntegralParam) getCommonParams();
    protected AddIntegralResultLogic(Context context, Messenger reply, Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AddIntegralResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).addIntegral(integralParams);
            }
        });
    }

    /**
     * This public variant takes a RemoteCallbackList instead of the single Messenger. Both
     * variants pass the same Bundle to BaseLogic.
     */
    public AddIntegralResultLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
    }
}
