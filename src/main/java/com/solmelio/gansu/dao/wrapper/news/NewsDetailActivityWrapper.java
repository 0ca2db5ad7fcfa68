/*
 * Defines the news-detail activity contract. Its Presenter has the same detail, related-content,
 * content-type, collect and praise methods as DetailWrapper, omits requestHtml, and adds an
 * article-text-info request. The View adds handleArticlesTxtInfo to accept that response. Collect
 * results use CommonResponse and praise results use NewsPraiseBean.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public interface NewsDetailActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleRelatedContent(NewsContentResult result);

        void handleAddCollect(CommonResponse newsAddCollectResult);

        void handleCancelCollect(CommonResponse commonResponse);

        void handleAddPraise(NewsPraiseBean newsAddPraiseResult);

        void handleCancelPraise(NewsPraiseBean commonResponse);

        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse commonResponse);
    }


    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams newsDetailParams);

        /**
         * GetRelatedRecomListParams comes from the module_uar bean package rather than the app's
         * own params packages, as in DetailWrapper.
         */
        void requestRelatedContent(GetRelatedRecomListParams params);

        /**
         * Takes a plain int and returns nothing; unlike the other Presenter methods, it passes no
         * params object.
         */
        void setContentType(int contentType);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        /**
         * addPraise and cancelPraise both take NewsAddPraiseParams, and the View receives
         * NewsPraiseBean for each.
         */
        void addPraise(NewsAddPraiseParams commonResponse);

        void cancelPraise(NewsAddPraiseParams commonResponse);

        /**
         * Takes GetArticlesTxtInfoParams. Its response type, GetArticlesTxtInfoResponse, is what
         * handleArticlesTxtInfo accepts.
         */
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams shareInfoParams);
    }
}
