/*
 * Contract for a live detail page. It covers loading the detail and its comment list, posting a
 * comment, and adding or removing praise and collection. Each of the seven requests has one View
 * handler.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.user.AddReporterCommentParams;
import com.solmelio.gansu.dao.model.params.user.ReporterLiveCommentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ReporterLiveWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveDetail(MediaBean mediaBean);
        void handleDanmukuList(ReporterLiveCommentListResponse reporterLiveCommentListResponse);
        /**
         * Adding and removing praise both answer with a NewsPraiseBean. Both requests take
         * AddPraiseParams.
         */
        void handleAddPrise(NewsPraiseBean newsPraiseBean);
        void handleDelPrise(NewsPraiseBean newsPraiseBean);
        /**
         * Collect changes and posting a comment answer with a plain CommonResponse only, so the
         * view must remember what it asked for.
         */
        void handleAddCollect(CommonResponse commonResponse);
        void handleDelCollect(CommonResponse commonResponse);
        void handleAddComment(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void addReporterLiveComment(AddReporterCommentParams params);
        /**
         * Adding and removing a collection take the same MediaAddCollectParams type.
         */
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void mediaDelPraise(AddPraiseParams params);
        /**
         * The comment list arrives through handleDanmukuList as a ReporterLiveCommentListResponse.
         */
        void requestDanmakuList(ReporterLiveCommentListParams params);
        void requestLiveDetail(MediaContentDetailParams params);
    }
}
