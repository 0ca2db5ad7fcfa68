/*
 * Presenter for following and unfollowing recommended media accounts, with no view of its own. A
 * successful follow or unfollow is broadcast on the default EventBus as a MediaFollowEvent
 * carrying the media id. The event carries 1 for followed or 0 for unfollowed, so any subscribed
 * screen can update. A failed request only shows a short toast with the error message.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.SubRecommendWrapper;

import org.greenrobot.eventbus.EventBus;

public class SubRecommendPresenter extends BasePresenter implements SubRecommendWrapper.Presenter {

    private String mediaId;

    /**
     * Context kept here to pass to onStart and onStop.
     */
    private final Context mContext;

    public SubRecommendPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }


    @Override
    public void handleError(boolean stopLoad, String methodName, int code, String errorMsg) {
        // Errors are not forwarded anywhere; the user only sees the toast, and stopLoad,
        // methodName and code are not used.
        ToastUtils.showShort(errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String methodName, T response, P params) {
        // The cast runs before the methodName check, so every reply reaching this method must
        // carry FollowMediaParams; both requests here send that type.
        FollowMediaParams followMediaParams = (FollowMediaParams) params;
        if (FollowMediaLogic.class.getName().equals(methodName)) {
            /*添加订阅成功*/
            EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 1));
        } else if (DelFollowMediaLogic.class.getName().equals(methodName)) {
            EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 0));
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // Holds the id from the latest follow request; unfollow requests leave it unchanged.
        mediaId = params.getMediaId();
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
