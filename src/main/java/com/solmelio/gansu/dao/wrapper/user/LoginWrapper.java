/*
 * Declares the contract between a login screen and the object that serves it. Presenter requests
 * take parameter objects and return void, so each result reaches the screen only through a View
 * callback that takes the matching response type. View is bound to this nested Presenter through
 * IBaseView's type argument. The pair covers phone, third-party and code login, verification and
 * invite codes, site info, mini-app version, and account and integral queries.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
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
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LoginWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLoginResult(LoginResult result);
        void handleThirdLoginResult(ThirdLoginResult result);
        void handleUserInfo(UserInfoBean userInfoBean);
        /**
         * handleSendCodeResult and handleSetInviteCodeResult both get a plain CommonResponse, so
         * the method name, not the argument type, tells which request answered.
         */
        void handleSendCodeResult(CommonResponse result);
        void handleSetInviteCodeResult(CommonResponse result);//设置邀请码结果
        void handleSiteInfoResult(RequestSiteInfoResult result);//请求站点信息
        void handleMiniAppVersion(CheckVersionResponse result);

        /**
         * Same signature as MyAccountWrapper.View.handleQueryMyAccount, so a class implementing
         * both views satisfies both with one method and cannot tell from the call which presenter
         * sent the response.
         */
        void handleQueryMyAccount(MyAccountResponse response);
        void handlePersonalIntegral(PersonalIntegralResponse result);
    }

    interface Presenter extends IBasePresenter {
        void loginByPhone(LoginParams loginParams);
        void loginByThirdParty(ThirdLoginParams loginParams);
        void getUserInfoDetail(UserInfoParams userInfoParams);

        /**
         * Same signature as sendCode in ModifyUserInfoWrapper and SetPassWrapper presenters.
         */
        void sendCode(SendCodeParams loginParams);
        void setInviteCode(SetInviteCodeParams params);//设置邀请码
        /**
         * Takes no arguments, so the request carries no caller-supplied input.
         */
        void requestSiteInfo();//请求站点信息
        void requestMiniAppVersion(CheckVersionParams params);


        void queryMyAccount(MyAccountParams myAccountParams);
        void getPersonalIntegral(PersonalIntegralParams params);
        void loginByCode(LoginByCodeParams params);
    }
}
