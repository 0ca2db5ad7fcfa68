/*
 * Loads shot lists for a view. requestShotList and requestMyShotList send the same ListParams type
 * through different logic classes, and both replies are cast to ShotListResoponse and delivered
 * through the single handleShotList callback. Errors go to the view unchanged, and start and stop
 * pass the stored context to the inherited lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.shot.RequestMyShotListLogic;
import com.solmelio.gansu.dao.logic.shot.RequestShotListLogic;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.shot.ShotListWrapper;

public class ShotListPresenter extends BasePresenter implements ShotListWrapper.Presenter {
   private final Context mContext;
   private ShotListWrapper.View mView;

    public ShotListPresenter(Context context, ShotListWrapper.View view){
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSystemError, String requestName, int code, String error) {
        mView.handleError(isSystemError, requestName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T data, P params) {
        // Both branches call the same view method and the params are not passed on, so the view
        // cannot tell from the callback which of the two requests a list came from.
        if (RequestShotListLogic.class.getName().equals(requestName)) {
            mView.handleShotList((ShotListResoponse) data);
        } else if (RequestMyShotListLogic.class.getName().equals(requestName)) {
            mView.handleShotList((ShotListResoponse) data);
        }
    }

    @Override
    public void requestMyShotList(ListParams params) {
        request(params, RequestMyShotListLogic.class);
    }

    @Override
    public void requestShotList(ListParams params) {
        request(params, RequestShotListLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
