/*
 * Contract for an audio screen that loads lists and details and handles praise. The presenter
 * declares ten requests but the view only five handlers, so several requests have no handler of
 * their own. Only handleAudioListResult takes a list result, and only handleAddPraise and
 * handleCancelPraise take a praise result.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AudioListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAudioListResult(NewsContentResult contentResult);
        /**
         * The request's params are passed back beside the result, and the two praise handlers
         * likewise get the articleId, so a handler can tell which item a result belongs to.
         */
        void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params);
        void handleAddPraise(NewsPraiseBean praiseBean, String articleId);
        void handleCancelPraise(NewsPraiseBean praiseBean, String articleId);
        void handleMediaDetail(MediaBean mediaBean, MediaContentDetailParams params);
    }

    interface Presenter extends IBasePresenter {
        void requestAudioList(GetAudioListParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        /**
         * News praise uses NewsAddPraiseParams while media praise uses AddPraiseParams. Within
         * each add and cancel pair, both directions take the same parameter type.
         */
        void requestAddMediaPraise(AddPraiseParams params);
        void requestCancelMediaPraise(AddPraiseParams params);
        void requestMediaDetail(MediaContentDetailParams params);
        /**
         * These three list requests each take a different parameter type from requestAudioList and
         * from one another.
         */
        void requestTopicAudioList(GetTopicAudioAroundParams params);
        void getAudiosByAttention(GetAudiosByAttentionParams params);
        void getAudiosByLatest(GetSubscribeAudioAroundParams params);
    }
}
