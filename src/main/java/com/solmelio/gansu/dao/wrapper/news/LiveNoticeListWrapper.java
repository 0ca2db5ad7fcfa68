/*
 * Pairs a View with a Presenter for a list that also supports booking and cancelling a booking.
 * The Presenter takes LiveNoticeListParams or DoAdvanceParams, and the View accepts a
 * LiveNoticeListResponse or a DoAdvanceResult.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 即将直播列表接口
 */
public interface LiveNoticeListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveNoticeList(LiveNoticeListResponse result);

        //预约
        void handleDoAdvance(DoAdvanceResult result);

        //取消预约
        void handleCancelAdvance(DoAdvanceResult result);
    }


    interface Presenter extends IBasePresenter {

        void requestLiveNoticeList(LiveNoticeListParams params);

        /**
         * requestDoAdvance and requestCancelAdvance take the same DoAdvanceParams type. Only the
         * method called separates the two actions.
         */
        void requestDoAdvance(DoAdvanceParams params);

        void requestCancelAdvance(DoAdvanceParams params);
    }
}
