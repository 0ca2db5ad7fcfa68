/*
 * Declares the Presenter and View pair for a vertical video screen that loads news or media
 * content detail and handles praise, collect, comment, follow and delete actions on it. Each
 * Presenter method returns void and takes one params object, except setContentType, which takes an
 * int. Results come back through the View's handle methods. Several operations appear twice, once
 * with a news params type and once with a media one, so callers must pick the variant that matches
 * the content being shown.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface VerticalVideoWrapper {
    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams params);

        /**
         * requestMediaAddPraise and mediaAddPraise share the AddPraiseParams type, as do their
         * delete counterparts, so both spellings accept the same input. The View has one media add
         * praise callback and one media delete praise callback.
         */
        void requestMediaAddPraise(AddPraiseParams params);

        void requestMediaDelPraise(AddPraiseParams params);

        void addComment(AddCommentParams params);

        void requestFollowMedia(FollowMediaParams params);

        void requestMediaContentDetail(MediaContentDetailParams params);

        /**
         * News praise uses NewsAddPraiseParams for both add and cancel. Both of its View callbacks
         * receive NewsPraiseBean, the same type the media praise callbacks get.
         */
        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void deletePaiPai(DeletePaiPaiParams params);

        void requestMediaAddCollect(MediaAddCollectParams params);

        void requestMediaDelCollect(MediaAddCollectParams params);

        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void setContentType(int type);
    }

    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);

        void handleMediaContentDetail(MediaBean mediaBean);

        void handleAddPraise(NewsPraiseBean data);

        void handleCancelPraise(NewsPraiseBean data);

        void handleCancelCollect(CommonResponse data);

        void handleAddCollect(CommonResponse data);

        void handleAddComment(CommonResponse data);

        void handleMediaAddPraise(NewsPraiseBean mediaPraiseBean);

        void handleFollowMedia(CommonResponse res, FollowMediaParams params);

        void handleDeletePai(CommonResponse data);

        void handleMediaDelPraise(NewsPraiseBean mediaPraiseBean);
    }
}
