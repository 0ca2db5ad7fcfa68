/*
 * Contract for a live news list: requestLiveNewsList takes RequestLiveListParams, and the view
 * receives a NewsLiveListResult through handleLiveNewsList, one method on each side, with the view
 * typed to this Presenter.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LiveFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveNewsList(NewsLiveListResult data);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveNewsList(RequestLiveListParams request);
    }
}
