/*
 * Extends the news-fragment contract with vote and topic-finance calls. Its View inherits every
 * NewsFragmentWrapper.View method, and with them IBaseView bound to NewsFragmentWrapper.Presenter,
 * not the Presenter declared here. That Presenter extends no base interface.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;

import java.util.List;

public interface HomeNewsFragmentWrapper {

    interface View extends NewsFragmentWrapper.View {
        void handleVoteDetail(VoteDetailListBean result, int position);

        void handleVoteResult(CommonResponse result);

        void handleTopicFinanceResult(NewsContentResult res, int position);
    }


    interface Presenter {
        /**
         * Takes the current VoteItemBean list and a position along with the params.
         * handleVoteDetail receives that int position back beside its result.
         */
        void requestVoteDetail(NewsVoteParams params, List<VoteItemBean> list, int position);

        void requestVoteResult(NewsVoteIdsParams params);

        void requestTopicFinanceInfo(TopicInfoParams params);
    }

}
