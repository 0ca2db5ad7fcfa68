/*
 * Presenter for program search. searchProgram sends its params under RTFSearchLogic, and a reply
 * with that goalName is cast to ChoiceListResult and handed to handleSearchProgramList. Errors are
 * forwarded to the view untouched. start gives the view this presenter before starting the base,
 * and stop stops it with the same stored context.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.RTFSearchLogic;
import com.solmelio.gansu.dao.model.params.rft.RTFSearchParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftSearchWrapper;

public class RftSearchPresenter extends BasePresenter implements RftSearchWrapper.Presenter {

    private RftSearchWrapper.View mView;
    private final Context mContext;

    public RftSearchPresenter(Context mContext, RftSearchWrapper.View mView) {
        super(mContext);
        this.mContext=mContext;
        this.mView = mView;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        mView.handleError(ifCommonError,goalName,errorCode,errorMsg);
    }

    /**
     * Only an exact match on RTFSearchLogic's full name is handled, and a mismatched response type
     * makes the cast throw.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if(RTFSearchLogic.class.getName().equals(goalName)){
            mView.handleSearchProgramList((ChoiceListResult)response);
        }
    }



    @Override
    public void searchProgram(RTFSearchParams params) {
        request(params,RTFSearchLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(mContext);

    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
