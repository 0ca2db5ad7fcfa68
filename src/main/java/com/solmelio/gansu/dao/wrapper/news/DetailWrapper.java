/*
 * Declares the news-detail contract. The Presenter takes detail params, a URL string,
 * related-recommendation params, an int content type, and collect and praise params. The View
 * accepts the detail, related-content, collect and praise results. requestHtml has no View method
 * typed for its outcome in this interface.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public interface DetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);

        void handleRelatedContent(NewsContentResult res);

        void handleAddCollect(CommonResponse commonResponse);

        void handleCancelCollect(CommonResponse commonResponse);

        void handleAddPraise(NewsPraiseBean newsAddPraiseResult);

        void handleCancelPraise(NewsPraiseBean commonResponse);

    }


    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams newsDetailParams);

        /**
         * Takes a bare URL String rather than a params object, and no View handle method here is
         * named for its result.
         */
        void requestHtml(String url);

        void requestRelatedContent(GetRelatedRecomListParams params);

        /**
         * The only Presenter method taking a plain int instead of a params object; it is a setter
         * rather than a request.
         */
        void setContentType(int contentType);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        /**
         * addPraise and cancelPraise share NewsAddPraiseParams, and the View gets NewsPraiseBean
         * for both. The collect pair uses CommonResponse instead.
         */
        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);
    }
}
