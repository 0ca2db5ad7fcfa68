/*
 * Presenter that starts single or batch file downloads through BasePresenter's request path and
 * forwards progress and errors to its view. Each download method notifies the view first, then
 * builds a bundle with the target path, the URL or URLs and the logic class name, and passes it to
 * requestData. Progress reaches the view through handleDownloadProcess, and success replies
 * produce no view call.
 */
package com.solmelio.gansu.dao.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.main.BatchDownloadLogic;
import com.solmelio.gansu.dao.logic.main.DownloadLogic;
import com.solmelio.gansu.dao.wrapper.user.DownloadWrapper;

import java.util.ArrayList;

public class DownloadPresenter extends BasePresenter implements DownloadWrapper.Presenter {

    private DownloadWrapper.View mView;

    public DownloadPresenter(Context context, DownloadWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void batchDownload(String filePath, ArrayList<String> urls) {
        // The view hears about the start before the request is sent or cached, even if the service
        // is not bound yet.
        mView.handleStartDownload();
        Bundle bundle = new Bundle();
        bundle.putString("download_file_path", filePath);
        // "download_url" holds a String list here but a single String in download, so its type
        // depends on which logic is named.
        bundle.putStringArrayList("download_url", urls);
        bundle.putString("request_logic", BatchDownloadLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void download(String filePath, String url) {
        mView.handleStartDownload();
        Bundle bundle = new Bundle();
        bundle.putString("download_file_path", filePath);
        bundle.putString("download_url", url);
        bundle.putString("request_logic", DownloadLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected void handleDownloadProcess(String logic, long currentSize, long totalSize, boolean done) {
        // Called with the logic name, which lets the view tell single and batch progress apart.
        mView.handleDownloadProcess(logic, currentSize, totalSize, done);
    }

    @Override
    public void handleError(boolean showJuhFlag, String logic, int error, String errMsg) {
        mView.handleError(showJuhFlag, logic, error, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P param) {

        if (DownloadLogic.class.getName().equals(logic)) {

        } else if (BatchDownloadLogic.class.getName().equals(logic)) {

        }

    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {

        this.onStop(context);
    }
}
