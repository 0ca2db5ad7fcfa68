/*
 * Downloads a single file as a ConcurrentTask. call takes the target path and URL from param by
 * key and passes them, with downloadProcessCallback, to the channel repository's downloadFile,
 * whose result is what the task yields.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Downloads one file (download_url) to download_file_path, reporting progress (134).
 */
public class DownloadLogic extends BaseLogic {

    /**
     * No params field; the constructor only forwards to super, and input is read from param later.
     */
    public DownloadLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    protected DownloadLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        // download_url is read as a single string here, while BatchDownloadLogic reads the same
        // key as a list.
        fireConcurrenceTask(new ConcurrentTask<DownloadResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The target path and the address come in the bundle, not as params.
                return DataRepository.getInstance(context).getChannelRepository()
                        .downloadFile(param.getString("download_file_path"), param.getString("download_url"),
                                downloadProcessCallback);
            }
        });
    }
}
