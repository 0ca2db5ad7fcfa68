/*
 * Uploads a neighbourhood post. The cast NeighborPublicParams and the inherited
 * uploadProcessCallback go to uploadCommunityInfo inside a ConcurrentTask, and the CommonResponse
 * it returns reaches defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.NeighborPublicParams;

/**
 * 社区发布信息上传
 */
public class CommunityUploadfoLogic extends BaseLogic {
    private NeighborPublicParams params = (NeighborPublicParams) getCommonParams();

    protected CommunityUploadfoLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // As in the burst upload, uploadProcessCallback is the only extra argument. The
                // repository gets it for the upload itself, apart from the final result path
                // through defaultCallBack.
                return DataRepository.getInstance(context).getSettingsRepository().uploadCommunityInfo(params ,uploadProcessCallback);
            }
        });
    }

    public CommunityUploadfoLogic(Context context, RemoteCallbackList remote, Bundle bundle) {
        super(context, remote, bundle);
    }
}
