/*
 * Serves newspaper data: the latest issue list, issue details and single article info. Each method
 * sends its params, or default CommonParams, through the inherited PaperApi service and parses the
 * reply with FileDownloader.executeForResponse; nothing is cached or stored.
 */
package com.solmelio.gansu.dao.repository;

import android.content.Context;

import com.solmelio.gansu.dao.api.FileDownloader;
import com.solmelio.gansu.dao.api.PaperApi;
import com.solmelio.gansu.dao.model.params.paper.PaperArticleInfoParams;
import com.solmelio.gansu.dao.model.params.paper.PaperPeriodParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.paper.PaperArticleResult;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.model.response.paper.PaperPeriodResult;

public class PaperRepository extends BaseApi<PaperApi> {

    public PaperRepository(Context context) {
        super(context, PaperApi.class);
    }

    public PaperArticleResult getPaperArticle(PaperArticleInfoParams params) {
        return FileDownloader.executeForResponse(PaperArticleResult.class,
                service.getArticleInfo(params.getMapNotNull()));
    }

    /**
     * Needs no input beyond the default common params.
     */
    public PaperLastPeriodResult getLastPaperPeriod() {
        return FileDownloader.executeForResponse(PaperLastPeriodResult.class,
                service.getLastPeriodList(new CommonParams().getMapNotNull()));
    }

    public PaperPeriodResult getPaperPeriods(PaperPeriodParams params) {
        return FileDownloader.executeForResponse(PaperPeriodResult.class,
                service.getPeriodInfo(params.getMapNotNull()));
    }
}
