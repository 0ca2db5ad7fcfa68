/*
 * Contract for downloading one or several urls into a file path. The View is told when a download
 * starts and then receives progress reports.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import java.util.ArrayList;

public interface DownloadWrapper {
    interface View extends IBaseView<Presenter> {
        void handleStartDownload();
        /**
         * Sizes are long, so files larger than 2 GB do not overflow. The done flag marks the
         * report that ends a download.
         */
        void handleDownloadProcess(String logic, long currentSize, long totalSize, boolean done);
    }

    interface Presenter extends IBasePresenter {
        void batchDownload(String filePath, ArrayList<String> urls);
        void download(String filePath, String url);
    }
}
