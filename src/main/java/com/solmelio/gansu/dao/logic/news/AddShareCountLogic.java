/*
 * Increments the share count of a news item through DataRepository.addShareCount, in a task run by
 * fireConcurrenceTask with defaultCallBack. Unlike the other logic classes in this package, it
 * reads its params straight from the Bundle inside each constructor and does not use
 * getCommonParams().
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 增加分享数量
 */
public class AddShareCountLogic extends BaseLogic {

    /**
     * Set only in the constructors, after super(...) returns. It stays null if the Bundle holds
     * nothing under the key.
     */
    AddShareCountParams params ;
    protected AddShareCountLogic(Context context, Messenger reply,
                                 Bundle param) {
        super(context, reply, param);
        // Reads the parcelable stored under "logic_param_key"; param must be non-null here.
        params = param.getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).addShareCount(params);
            }
        });
    }

    public AddShareCountLogic(Context context, RemoteCallbackList list,
                              Bundle param) {
        super(context, list, param);
        // Repeats the lookup from the Messenger constructor so both entry points fill params.
        params = param.getParcelable("logic_param_key");
    }
}
