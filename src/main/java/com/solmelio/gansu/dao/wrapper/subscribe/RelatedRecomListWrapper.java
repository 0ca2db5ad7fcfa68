/*
 * Contract for a related-recommendation list with one flow. getRecommendList takes
 * GetRelatedRecomListParams and returns void, so handleResult with its NewsContentResult is the
 * only way the list reaches the View.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public interface RelatedRecomListWrapper {

    interface View extends IBaseView<Presenter> {


        /**
         * 相关推荐
         */
        void handleResult(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 相关推荐
         */
        void getRecommendList(GetRelatedRecomListParams params);
    }
}
