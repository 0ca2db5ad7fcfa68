/*
 * Fetches a code list from the menu repository inside a ConcurrentTask whose GetCodeListResponse
 * is delivered to defaultCallBack. The params come from the bundle at construction time and are
 * sent as they are, and no upload callback is involved.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.GetCodeListParams;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getCodeList.
 */
public class GetCodeListLogic extends BaseLogic {

    /**
     * Read only when call() runs, so it carries whatever getCommonParams() returned in the
     * constructor.
     */
    private GetCodeListParams params;

    public GetCodeListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetCodeListParams) getCommonParams();
    }

    protected GetCodeListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetCodeListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetCodeListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is reached through the stored context each time the task runs.
                return DataRepository.getInstance(context).getMenuRepository().getCodeList(params);
            }
        });
    }
}
