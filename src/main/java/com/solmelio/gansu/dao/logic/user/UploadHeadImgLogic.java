/*
 * Uploads a head image: the constructors cast the inherited common params to UploadHeadImgParams,
 * and invokeLogic fires a ConcurrentTask typed with UploadHeadImgResult whose call() passes them
 * to the comment repository's uploadHeadImg.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 头像上传
 */
public class UploadHeadImgLogic extends BaseLogic {
    /**
     * Set once at construction and sent unchanged on each invokeLogic call; null if
     * getCommonParams returned null.
     */
    private UploadHeadImgParams params;


    protected UploadHeadImgLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        params = (UploadHeadImgParams) getCommonParams();
    }

    public UploadHeadImgLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (UploadHeadImgParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<UploadHeadImgResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository call is made only when call() runs, not when invokeLogic is
                // entered.
                return DataRepository.getInstance(context).getCommentRepository().uploadHeadImg(params);
            }
        });
    }
}
