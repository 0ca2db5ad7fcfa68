/*
 * Lets the main news fragment request its channel list, hot-search list and invite-code setting
 * through the base presenter's request. Each reply is passed to the matching view callback, chosen
 * in handleSuccessReply by logic class name, and every error goes to the view unchanged. Channel
 * results can also be written to the local cache, keyed by the params they were requested with.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.main.RequestChannelListLogic;
import com.solmelio.gansu.dao.logic.uar.RequestHotSearchLogic;
import com.solmelio.gansu.dao.logic.user.SetInviteCodeLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;

public class MainNewsFragmentPresenter extends BasePresenter implements MainNewsFragmentWrapper.Presenter {

    private MainNewsFragmentWrapper.View mView;

    private boolean isFirst;

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View fragmentView) {
        super(context);
        mView = fragmentView;
        isFirst = true;
    }

    @Override
    public void start() {
        // The view gets this presenter before the base onStart runs.
        mView.setPresenter(this);
                onStart(context);
    }

    @Override
    public void stop() {

        onStop(context);
    }


    @Override
    public void handleError(boolean isLogic, String logicName, int responseCode, String error) {
        mView.handleError(isLogic, logicName, responseCode, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T result, P requestParams) {
        // Replies from any other logic class match no branch and are dropped without a callback.
        if (RequestChannelListLogic.class.getName().equals(logicName)) {
            mView.handleChannelResult((ChannelListResult) result);
        } else if (SetInviteCodeLogic.class.getName().equals(logicName)) {
            mView.handleSetInviteCodeResult((CommonResponse) result);
        } else if (RequestHotSearchLogic.class.getName().equals(logicName)) {
            mView.handleHotSearchResult((GetHotSearchListResponse) result);
        }
    }

    @Override
    public void requestChannelResult(ChannelListParams params) {
        request(params, RequestChannelListLogic.class);
    }

    /**
     * Stores the result against its request params so a later read can find the channel list for
     * the same params. A new repository is built on each call.
     */
    @Override
    public void cacheChannelResult(ChannelListParams params, ChannelListResult result) {
        LocalCacheRepository localCacheRepository = new LocalCacheRepository(context);
        localCacheRepository.saveChannelListResult(params, result);
    }

    @Override
    public void requestHotSearch(GetHotSearchListParams params) {
        request(params, RequestHotSearchLogic.class);
    }


    @Override
    public void setInviteCode(SetInviteCodeParams params) {
        request(params, SetInviteCodeLogic.class);
    }

}
