/*
 * Contract for the main news page. The Presenter requests the channel list and hot searches,
 * caches a channel result and sets an invite code. The View gets the channel list, the hot search
 * list and the invite code result.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MainNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        //工具栏的返回数据数据显示
        void handleChannelResult(ChannelListResult response);

        void handleHotSearchResult(GetHotSearchListResponse heatSearchResponse);

        void handleSetInviteCodeResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

        void requestHotSearch(GetHotSearchListParams params);

        void requestChannelResult(ChannelListParams channelParams);

        /**
         * Takes both the params and the result, so the cached entry can be tied to the request
         * that produced it; no View callback matches it.
         */
        void cacheChannelResult(ChannelListParams channelParams, ChannelListResult response);

        void setInviteCode(SetInviteCodeParams setInviteCodeParams);
    }
}
