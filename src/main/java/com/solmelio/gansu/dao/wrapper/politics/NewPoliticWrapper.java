/*
 * Contract for a home carousel and an online-interaction list. getPoliticCarouses takes no
 * parameters and has a NewsContentResult callback. getQaIndexList takes GetQaIndexListParams and
 * has a GetQaIndexListResponse callback. Both requests return void, so data arrives only through
 * the View.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewPoliticWrapper {

    interface View extends IBaseView<Presenter> {


        /**
         * 首页政务轮播图
         */
        void handlePoliticCarouses(NewsContentResult result);


        /**
         * 在线互动
         */
        void handleQaIndexList(GetQaIndexListResponse result);


    }

    interface Presenter extends IBasePresenter {




        /**
         * 首页政务轮播图
         */
        void getPoliticCarouses();

        /**
         * 获取在线互动
         */
        void getQaIndexList(GetQaIndexListParams params);


    }
}
