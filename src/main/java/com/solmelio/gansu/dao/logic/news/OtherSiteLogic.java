/*
 * Requests other-site data: invokeLogic gives fireConcurrenceTask a ConcurrentTask bound to
 * defaultCallBack whose call() passes OtherSiteParams to DataRepository.getOtherSite and returns
 * the OtherSiteResult.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;

public class OtherSiteLogic extends BaseLogic {

    /**
     * Held as a field so the anonymous task can read it in call(); it is assigned once, after the
     * BaseLogic constructor, and throws ClassCastException then if getCommonParams yields another
     * type.
     */
    private OtherSiteParams requestParam = (OtherSiteParams) getCommonParams();

    protected OtherSiteLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public OtherSiteLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<OtherSiteResult>(defaultCallBack) {

            @Override
            public OtherSiteResult call() {
                return DataRepository.getInstance(context).getOtherSite(requestParam);
            }

        });
    }

}
