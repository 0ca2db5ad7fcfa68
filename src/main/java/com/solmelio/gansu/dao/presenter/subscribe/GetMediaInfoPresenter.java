/*
 * Looks up media details through one of two requests, and follows or unfollows a media, reporting
 * each outcome to its view. It overrides handleReply rather than handleSuccessReply and checks
 * each reply's _success flag itself, so both outcomes of all four requests pass through one
 * dispatcher keyed by logic class name. Every failure is reported to the view with success passed
 * as false, along with the reply's own code and message.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.GetMediaInfoWarpper;

public class GetMediaInfoPresenter extends BasePresenter implements GetMediaInfoWarpper.Presenter {
    private final Context mContext;
    private GetMediaInfoWarpper.View mView;

    public GetMediaInfoPresenter(Context context, GetMediaInfoWarpper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String className, T _baseResponse, P parcelable) {
        // For GetMediaInfoLogic, a successful reply is further split by its status field, and only
        // statuses 601 and 200 reach a success callback.
        if(TextUtils.equals(className,GetMediaInfoLogic.class.getName())){
            if (_baseResponse._success){
                // 601: the media belongs to another site
                int status = _baseResponse.status;
                if (status==601){
                    mView.handleOtherSiteMedia((MediaBean)_baseResponse);
                }else if (status==200){
                    mView.handleMediaInfo((MediaBean)_baseResponse);
                }else {
                    // Example: a reply with _success true but status 500 is still reported as an
                    // error, with success passed as false.
                    mView.handleError(false, className, _baseResponse._responseCode, _baseResponse._response);
                }
            }else{
                mView.handleError(false, className, _baseResponse._responseCode, _baseResponse._response);
            }

        }else if (TextUtils.equals(className,GetMediaInfoByCodeLogic.class.getName())){
            // The by-code lookup checks only _success and not status, so a reply with status 601
            // here still goes to handleMediaInfo.
            if (_baseResponse._success){
                mView.handleMediaInfo((MediaBean) _baseResponse);
            }else{
                mView.handleError(false, className, _baseResponse._responseCode, _baseResponse._response);
            }

        }else if (TextUtils.equals(className,FollowMediaLogic.class.getName())){
            // Follow and unfollow send the same FollowMediaParams type, so only the logic class
            // tells their replies apart.
            if (_baseResponse._success){
                mView.handleAddSubscribe((CommonResponse) _baseResponse);
            }else{
                mView.handleError(false, className, _baseResponse._responseCode, _baseResponse._response);
            }

        }else if (TextUtils.equals(className,DelFollowMediaLogic.class.getName())){
            if (_baseResponse._success){
                mView.handleDelSubscribe((CommonResponse) _baseResponse);
            }else{
                mView.handleError(false, className, _baseResponse._responseCode, _baseResponse._response);
            }
        }
    }

    @Override
    public void getMediaInfo(GetMediaInfoParams getMediaInfoParams) {
        request(getMediaInfoParams, GetMediaInfoLogic.class);
    }

    @Override
    public void getMediaInfoByCode(GetMediaInfoByCodeParams getMediaInfoParams) {
        request(getMediaInfoParams, GetMediaInfoByCodeLogic.class);
    }

    @Override
    public void addSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void delSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, DelFollowMediaLogic.class);
    }


    @Override
    public void start() {
        // Registers this presenter with the view first, then runs onStart with the Context kept at
        // construction.
        mView.setPresenter(this);
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
