/*
 * Backs the after-live screen with one network action, submitting an appraisal. The params go
 * through the inherited request call tied to AlLiveAppraiseLogic, and the reply comes back to
 * handleSuccessReply as a CommonResponse for the view. Errors are forwarded unchanged.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.AlLiveAppraiseLogic;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.FinishLiveWrapper;

public class FinishLivePresenter extends BasePresenter implements FinishLiveWrapper.Presenter{

    private FinishLiveWrapper.View mView;

    public FinishLivePresenter(Context context, FinishLiveWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void appraise(AlLiveAppraiseParams appraiseParams) {
        request(appraiseParams, AlLiveAppraiseLogic.class);
    }




    @Override
    public void handleError(boolean cancel, String logic, int code, String msg) {
        mView.handleError(cancel,logic,code,msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T logic, P list) {
        // equalsIgnoreCase returns false for a null tag, so a reply without a tag reaches no view
        // callback.
        if(AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleAppraise((CommonResponse) logic);
        }
    }

    @Override
    public void start() {
        // Registers itself with the view before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
