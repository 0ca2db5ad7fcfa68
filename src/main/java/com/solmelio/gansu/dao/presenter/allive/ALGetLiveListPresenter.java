/*
 * Loads live-stream lists and checks whether the user may go live. Each of the three request
 * methods pairs its params object with one Logic class and passes them to the inherited request.
 * Replies return through handleSuccessReply, which picks the view callback by comparing the tag
 * with those class names. Errors are passed unchanged to the view.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.CanLiveLogic;
import com.solmelio.gansu.dao.logic.allive.GetLiveListLogic;
import com.solmelio.gansu.dao.logic.allive.GetMediaLiveListLogic;
import com.solmelio.gansu.dao.model.params.allive.ALCanLiveParams;
import com.solmelio.gansu.dao.model.params.allive.ALMediaLiveListParams;
import com.solmelio.gansu.dao.model.params.allive.GetALLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGetLiveListWrapper;

public class ALGetLiveListPresenter extends BasePresenter implements ALGetLiveListWrapper.Presenter{
    private ALGetLiveListWrapper.View mView;

    public ALGetLiveListPresenter(Context context, ALGetLiveListWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        mView.handleError( isServerDataError,  codeOrUrl,  errNo,  errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {
        // Replies from GetLiveListLogic and GetMediaLiveListLogic both reach handleLiveList as
        // ALLiveListResponse, so that callback alone does not tell the view which list request
        // produced them. A reply of another type under either tag throws ClassCastException at the
        // cast.
        if(GetLiveListLogic.class.getName().equalsIgnoreCase(tag)
                || GetMediaLiveListLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleLiveList((ALLiveListResponse) resultCode);
        }else if (CanLiveLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleCanLive((CommonResponse) resultCode);
        }
    }

    @Override
    public void getLiveList(GetALLiveListParams params) {
        request( params,  GetLiveListLogic.class);
    }

    @Override
    public void getMediaLiveList(ALMediaLiveListParams params) {
        request( params,  GetMediaLiveListLogic.class);
    }

    @Override
    public void canLive(ALCanLiveParams params) {
        request( params,  CanLiveLogic.class);
    }

    @Override
    public void start() {
        // setPresenter runs before onStart, so the view already holds this presenter when the base
        // start-up runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
