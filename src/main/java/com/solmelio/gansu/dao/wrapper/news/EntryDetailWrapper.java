/*
 * Contract for an entry detail screen with two pairs: EntryDetailParams leads to an
 * EntryDetailResult, and a timestamp request with no parameters has its TimeStampResult delivered
 * to handleEntryTimeStamp.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface EntryDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleEntryDetailResult(EntryDetailResult entryDetailResult);
        void handleEntryTimeStamp(TimeStampResult timeStampResult);
    }

    interface Presenter extends IBasePresenter {
        void requestEntryDetailResult(EntryDetailParams request);
        /**
         * The only request here without a parameter object.
         */
        void requestVoteTimeStamp();
    }
}
