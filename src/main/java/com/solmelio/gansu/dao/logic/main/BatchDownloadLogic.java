/*
 * Starts a multi-file download as a ConcurrentTask. call reads the folder and the URL list by key
 * from param and hands them, with downloadProcessCallback, to the channel repository's
 * downloadFiles; unlike most logic classes, no params object is cast here.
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
 * Downloads a list of files (download_url) into the folder download_file_path, one after another.
 */
public class BatchDownloadLogic extends BaseLogic {

    /**
     * Only passes its arguments to super; all inputs are read from param inside call.
     */
    public BatchDownloadLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    protected BatchDownloadLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        // download_url is read as a string list here, while DownloadLogic reads the same key as a
        // single string, so the two classes expect different values under it.
        fireConcurrenceTask(new ConcurrentTask<DownloadResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // download_file_path is the target folder here; each file keeps its own name.
                return DataRepository.getInstance(context).getChannelRepository()
                        .downloadFiles(param.getString("download_file_path"),
                                param.getStringArrayList("download_url"), downloadProcessCallback);
            }
        });
    }
}
