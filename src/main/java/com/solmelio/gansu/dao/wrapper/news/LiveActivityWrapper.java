/*
 * Defines the live-activity contract between a screen and its presenter. The Presenter's void
 * methods take params for the activity record, the news detail, the praise count, adding and
 * cancelling praise, posting a live comment, the chosen-live list, booking and cancelling a
 * booking, and the report list. The View declares a handle method typed for each of these results.
 * Booking and cancelling share DoAdvanceParams going in and DoAdvanceResult coming out.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LiveActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(LiveActivityBaseResult newsDetailResult);

        /**
         * Reuses the news package's NewsDetailResult, the same type DetailWrapper and
         * NewsDetailActivityWrapper views accept.
         */
        void handleNewsDetailResult(NewsDetailResult result);

        void handlePraiseCountResult(LivePraiseCountResult result);

        void handleAddPraise(NewsPraiseBean newsAddPraiseResult);

        void handleCancelPraise(NewsPraiseBean commonResponse);

        /**
         * The result is the shared CommonResponse type, so the AddLiveCommentParams is passed
         * alongside it to tie the outcome to the comment that was sent.
         */
        void handleLiveComment(CommonResponse result, AddLiveCommentParams params);

        void handleLiveChoseList(LiveChoseListResponse result);

        //预约
        void handleDoAdvance(DoAdvanceResult result);

        //取消预约
        void handleCancelAdvance(DoAdvanceResult result);

        //获取在线列表接口
        void handleLiveReportList(LiveReportListResult result);

    }


    interface Presenter extends IBasePresenter {
        void requestActivityResult(LiveActivityParams params);

        void requestNewsDetailResult(NewsDetailParams newsDetailParams);

        void requestPraiseCountResult(LivePraiseCountParams params);

        /**
         * Praise here takes LiveAddPraiseParams, while the View side reuses NewsPraiseBean from
         * the news package for both add and cancel.
         */
        void addPraise(LiveAddPraiseParams params);

        void cancelPraise(LiveAddPraiseParams params);

        void addLiveComment(AddLiveCommentParams params);

        /**
         * Takes CarouseListParams, the same type the news fragment's banner request uses; its
         * result type on the View side is LiveChoseListResponse.
         */
        void requestLiveChooseList(CarouseListParams params);

        /**
         * Booking and cancelling take the same DoAdvanceParams type; at this interface, only the
         * method called tells them apart.
         */
        void requestDoAdvance(DoAdvanceParams params);

        void requestCancelAdvance(DoAdvanceParams params);

        /**
         * Takes LiveReportParams, whose response type LiveReportListResult is what
         * handleLiveReportList accepts.
         */
        void requestLiveReportList(LiveReportParams params);
    }
}
