/*
 * Lists the streets of one group and follows a street. requestGroupStreetList and addFollowStreet
 * forward their params to request with the matching logic class. handleSuccessReply tells the
 * replies apart by that class name and passes each typed response to its own view callback. Errors
 * from both requests go unchanged to the view's generic handler, and start and stop only forward
 * the lifecycle to the base class.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.community.AddFollowStreetLogic;
import com.solmelio.gansu.dao.logic.community.RequestGroupStreetListLogic;
import com.solmelio.gansu.dao.model.params.community.FollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.RequestGroupStreetListParams;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.StreetsWrapper;

/**
* 类的描述： 关注街道列表
*/
public class StreetsPresenter extends BasePresenter implements StreetsWrapper.Presenter{

    private StreetsWrapper.View view;

    public StreetsPresenter(Context context, StreetsWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        view.handleError(isLogicError, logicName, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String eventCode, T reply, P params) {
        if (AddFollowStreetLogic.class.getName().equals(eventCode)) {
            // The follow params come back with the reply, so the view can tell which street was
            // followed. The cast relies on them being the FollowCommunityParams that
            // addFollowStreet sends.
            FollowCommunityParams followParams = (FollowCommunityParams) params;
            view.handleFollowStreet((CommonResponse) reply, followParams);
        } else if (RequestGroupStreetListLogic.class.getName().equals(eventCode)) {
            // The group's street list is read as StreetListResponse, the same type the
            // followed-street list uses.
            view.handleGroupStreetListResult((StreetListResponse) reply);
        }
    }

    @Override
    public void requestGroupStreetList(RequestGroupStreetListParams params) {
        request(params, RequestGroupStreetListLogic.class);
    }

    @Override
    public void addFollowStreet(FollowCommunityParams params) {
        request(params,AddFollowStreetLogic.class);
    }

    @Override
    public void start() {
        // Unlike most presenters here, start does not register itself with the view through
        // setPresenter.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
