/*
 * Fetches download page data. PromotionParams read from BaseLogic at construction are passed to
 * getDownloadPage on the comment repository, inside a ConcurrentTask typed for
 * GetDownloadPageResult that invokeLogic submits with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetDownloadPageLogic extends BaseLogic {

    /**
     * This field is package-private rather than private, so other classes in this package can read
     * or replace it before invokeLogic runs; call() reads whatever value is current at that
     * moment.
     */
    PromotionParams params;
    public GetDownloadPageLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        params = (PromotionParams) getCommonParams();
    }

    protected GetDownloadPageLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (PromotionParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ConcurrentTask<GetDownloadPageResult>(defaultCallBack) {

            @Override
            public Object call() {
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .getDownloadPage(params);
            }


        });
    }
}
