/*
 * Pairs a Presenter contract that requests a broadcast's details and its comment list with a View
 * contract that receives LiveDetailResponse and CommentListResponse objects. View is
 * IBaseView<Presenter>, so setPresenter takes exactly this Presenter type, and both sides inherit
 * handleError, whose api argument names the request that failed.
 */
package com.solmelio.gansu.dao.wrapper;

import com.solmelio.gansu.dao.model.params.txlive.GetLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;

/**
 * Describe: 直播回放
 */
public interface PlayLiveBackWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * 获取直播详情
         *
         * @param getLiveDetailParams getLiveDetailParams
         */
        void getTxLiveInfo(GetLiveDetailParams getLiveDetailParams);

        /**
         * 获取评论列表
         *
         * @param getLiveCommentParams getLiveCommentParams
         */
        void getCommentList(GetLiveCommentParams getLiveCommentParams);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * 获取直播详情
         *
         * @param liveDetailResponse liveDetailResponse
         */
        void handleLiveDetail(LiveDetailResponse liveDetailResponse);

        /**
         * 获取评论列表
         *
         * @param commentListResponse commentListResponse
         */
        void handleCommentList(CommentListResponse commentListResponse);

    }
}
