/*
 * Fetches a ReportPhoneBean through the collect repository's getReportPhone, which takes no
 * arguments. The call is wrapped in a ConcurrentTask that carries the inherited defaultCallBack
 * and is passed to fireConcurrenceTask. Both constructors cast the base class's common params to
 * CommonParams.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;

/**
 * 举报电话查询
 */
public class ReportPhoneLogic extends BaseLogic {
        private CommonParams params;
        protected ReportPhoneLogic(Context context, Messenger messenger, Bundle data) {
                super(context, messenger, data);
                // The cast throws ClassCastException if getCommonParams returns any other type. A
                // null result passes the cast and is stored as null.
                params = (CommonParams) getCommonParams();

        }
        @Override
        public void invokeLogic() {
                // invokeLogic creates a new ConcurrentTask on every call, so calling it twice
                // submits two separate tasks.
                fireConcurrenceTask(new ConcurrentTask<ReportPhoneBean>(defaultCallBack) {
                        @Override
                        public ReportPhoneBean call() {
                                //在这里调用CollectRepository
                                        return DataRepository.getInstance(context).getCollectRepository().getReportPhone();
                        }
                });
        }

        public ReportPhoneLogic(Context context, RemoteCallbackList list, Bundle data) {
                super(context, list, data);
                params = (CommonParams) getCommonParams();
        }
}
