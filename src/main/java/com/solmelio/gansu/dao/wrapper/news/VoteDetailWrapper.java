/*
 * Declares the contract for a vote detail screen. The presenter fetches a vote by VoteDetailParams
 * and makes a parameterless request for a TimeStampResult, the same result type
 * SurveyDetailWrapper uses. The view has one callback for each result.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface VoteDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVoteDetailResult(VoteDetailResult result);
        void handleVoteTimeStamp(TimeStampResult timeStamp);
    }

    interface Presenter extends IBasePresenter {
        void requestVoteDetailResult(VoteDetailParams voteDetailParams);
        void requestVoteTimeStamp();
    }
}
