/*
 * Presenter for a screen listing "pai" items. View calls become network requests: each request
 * method pairs a params object with a logic class and hands both to the inherited request method.
 * Replies come back through handleReply, which picks a branch by matching the reply's logic name
 * against those classes' fully qualified names. Each branch applies its own status check and then
 * calls either a typed view handler or the view's handleError, so the success rules differ by
 * request kind.
 */
package com.solmelio.gansu.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.RegisterMediaLogic;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiListWrapper;

/**
 * ========================================================
 * 描 述：拍拍列表Presenter层
 * ========================================================
 */
public class PaiListPresenter extends BasePresenter implements PaiListWrapper.Presenter {

    /**
     * Every outcome of every request is pushed to this view, both results and errors.
     */
    private PaiListWrapper.View mView;

    public PaiListPresenter(Context mContext, PaiListWrapper.View mView) {
        super(mContext);
        this.mView = mView;
    }

    @Override
    public void start() {
        // Binds the view back to this presenter before the base lifecycle start runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Errors are passed to the view unchanged.
     */
    @Override
    public void handleError(boolean success, String logicName, int responseCode, String response) {
        this.mView.handleError(success, logicName, responseCode, response);
    }

    /**
     * A logicName that matches none of the four classes reaches neither handlePaiList nor
     * handleError, so the reply is silently dropped.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName, T response, P params) {
        if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), logicName)) {
            // Both 203 and 200 count as usable here: status 203 still reaches handleCanPaipai,
            // while a status such as 500 goes to handleError.
            if (response.status == 203 || response.status == 200) {
                this.mView.handleCanPaipai((CanPaiPaiResponse) response);
            } else {
                // This branch passes the response's msg field as the message text, while the other
                // branches pass _response.
                this.mView.handleError(response._success, logicName, response._responseCode, response.msg);
            }
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), logicName)) {
            NewsContentResult result = (NewsContentResult) response;
            // All three conditions must hold. A reply with _success true and status 200 but a null
            // list still goes to handleError, so handlePaiList is never given a null list.
            if (result._success && result.status == 200 && result.getList() != null) {
                this.mView.handlePaiList(result);
            } else {
                this.mView.handleError(result._success, logicName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), logicName)) {
            // Uses the same checks and the same handlePaiList callback as the personal list, so
            // the view receives both list kinds through one method.
            NewsContentResult result = (NewsContentResult) response;
            if (result._success && result.status == 200 && result.getList() != null) {
                this.mView.handlePaiList(result);
            } else {
                this.mView.handleError(result._success, logicName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(RegisterMediaLogic.class.getName(), logicName)) {
            MediaIdCreateResponse mediaIdCreateResponse = (MediaIdCreateResponse) response;
            // Only status 200 is tested; _success is not consulted before the media id response is
            // handed over.
            if (mediaIdCreateResponse.status == 200) {
                this.mView.handleRegisterMediaId(mediaIdCreateResponse);
            } else {
                this.mView.handleError(mediaIdCreateResponse._success, logicName, mediaIdCreateResponse._responseCode, mediaIdCreateResponse._response);
            }
        }
    }

    /**
     * The request methods only choose a logic class; the matching reply returns through
     * handleReply under that class's name.
     */
    @Override
    public void requestCanPaiPai(CommonParams params) {
        request(params, CanPaiPaiMediaLogic.class);
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestMediaId(CommonParams params) {
        request(params, RegisterMediaLogic.class);
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        request(params, ObtainAllPaiLogic.class);
    }
}
