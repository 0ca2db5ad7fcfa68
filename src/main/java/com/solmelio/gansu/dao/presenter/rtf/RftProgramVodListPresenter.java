/*
 * Presenter for a VOD program list. requestVodProgramList forwards its params under
 * RequestVodProgramListLogic, and a reply with that goalName is cast to VodProgramListResult and
 * given to the view. Errors pass through to the view unchanged, and start and stop only start and
 * stop the base with the stored context.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.RequestVodProgramListLogic;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftProgramVodListWrapper;

public class RftProgramVodListPresenter extends BasePresenter implements RftProgramVodListWrapper.Presenter {

    private RftProgramVodListWrapper.View mView;
    private final Context mContext;

    public RftProgramVodListPresenter(Context mContext, RftProgramVodListWrapper.View mView) {
        super(mContext);
        this.mContext=mContext;
        this.mView = mView;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        mView.handleError(ifCommonError, goalName, errorCode, errorMsg);
    }

    /**
     * Other goalNames are ignored, and a response of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if (RequestVodProgramListLogic.class.getName().equals(goalName)) {
            mView.handleVodProgramList((VodProgramListResult) response);
        }
    }

    /**
     * The parameter named languageNow is the VodProgramListParams instance, passed as is to
     * request.
     */
    @Override
    public void requestVodProgramList(VodProgramListParams languageNow) {
        request(languageNow,RequestVodProgramListLogic.class);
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
