/*
 * Presenter for the login screen. Each public request method passes its params and a logic class
 * to the inherited request. Later, handleSuccessReply routes the reply to the matching
 * LoginWrapper.View callback by comparing the reply tag with that logic class's getName(). Errors
 * go straight to the view's handleError unchanged. The view is fixed at construction; start()
 * registers this presenter with it before onStart, and stop() calls onStop with the same inherited
 * context.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.main.RequestSiteInfoLogic;
import com.solmelio.gansu.dao.logic.stat.CheckVersionLogic;
import com.solmelio.gansu.dao.logic.user.LoginByCodeLogic;
import com.solmelio.gansu.dao.logic.user.LoginLogic;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.logic.user.QueryMyAccountLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.logic.user.SetInviteCodeLogic;
import com.solmelio.gansu.dao.logic.user.ThirdLoginLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;

public class LoginPresenter extends BasePresenter implements LoginWrapper.Presenter {
    /**
     * View that receives every result and error; it is set once in the constructor and not
     * replaced anywhere in this class.
     */
    private LoginWrapper.View mView;

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getPersonalIntegral(PersonalIntegralParams params) {
        this.request(params, PersonalIntegralLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        this.request(params, UserInfoLogic.class);
    }

    @Override
    public void handleError(boolean isFromDB, String tag, int recode, String message) {
        // Passes all four values on as given, so the view must tell requests apart by the tag
        // itself.
        mView.handleError(isFromDB, tag, recode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Both login logics feed the same handleLoginResult, so the view cannot tell from the call
        // which login ran. TextUtils.equals treats a null tag as matching nothing, and a tag that
        // matches no branch is dropped silently.
        if (TextUtils.equals(LoginLogic.class.getName(), tag) || TextUtils.equals(LoginByCodeLogic.class.getName(), tag)) {
            mView.handleLoginResult((LoginResult) result);

        } else if (TextUtils.equals(ThirdLoginLogic.class.getName(), tag)) {
            mView.handleThirdLoginResult((ThirdLoginResult) result);
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), tag)) {
            // These are the params sent with getUserInfoDetail, and their us value is copied onto
            // the bean before it reaches the view. If either is null the copy is skipped, but
            // handleUserInfo is still called, possibly with null.
            UserInfoParams userInfoParams=(UserInfoParams)params;
            UserInfoBean bean=(UserInfoBean)result;
            if (bean != null&&userInfoParams!=null) {
                bean.setUs(userInfoParams.us);
            }
            mView.handleUserInfo(bean);
        } else if (TextUtils.equals(tag, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) result);
        } else if (TextUtils.equals(tag, RequestSiteInfoLogic.class.getName())) {
            mView.handleSiteInfoResult((RequestSiteInfoResult) result);

        } else if (QueryMyAccountLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleQueryMyAccount((MyAccountResponse) result);

        } else if (SendCodeLogic.class.getName().equals(tag)) {
            mView.handleSendCodeResult((CommonResponse) result);
        } else if (SetInviteCodeLogic.class.getName().equals(tag)) {
            mView.handleSetInviteCodeResult((CommonResponse) result);
        }else if(TextUtils.equals(tag, CheckVersionLogic.class.getName())){
            mView.handleMiniAppVersion((CheckVersionResponse) result);
        }
    }

    @Override
    public void loginByCode(LoginByCodeParams params) {
        this.request(params, LoginByCodeLogic.class);
    }

    @Override
    public void loginByPhone(LoginParams params) {
        this.request(params, LoginLogic.class);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams params) {
        this.request(params, ThirdLoginLogic.class);
    }

    @Override
    public void queryMyAccount(MyAccountParams params) {
        this.request(params, QueryMyAccountLogic.class);
    }

    @Override
    public void requestMiniAppVersion(CheckVersionParams params) {
        this.request(params, CheckVersionLogic.class);
    }

    @Override
    public void requestSiteInfo() {
        // Site info takes no input, so the single-argument request overload is used.
        this.request(RequestSiteInfoLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        this.request(params, SendCodeLogic.class);
    }

    @Override
    public void setInviteCode(SetInviteCodeParams params) {
        this.request(params, SetInviteCodeLogic.class);
    }

    @Override
    public void start() {
        // The view is given this presenter before onStart runs, so it holds the presenter before
        // any startup work in the base class.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
