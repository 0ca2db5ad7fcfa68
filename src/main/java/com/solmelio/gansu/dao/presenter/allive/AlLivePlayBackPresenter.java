/*
 * Presenter for a live playback screen: comments, read counts, appraisals, subscriptions, praise,
 * gifts, a shop list, recharge presets, points and fans ranking. Each request method passes its
 * params and a logic class to the inherited request. handleReply screens out transport and status
 * failures. handleSuccessReply then matches the reply's logic name to a class and casts the model
 * for the matching view callback. start and stop only forward the inherited context to the base
 * onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.allive.AddShowLivePraiseLogic;
import com.solmelio.gansu.dao.logic.allive.AlLiveAppraiseLogic;
import com.solmelio.gansu.dao.logic.allive.AlLiveCancelAppraiseLogic;
import com.solmelio.gansu.dao.logic.allive.GetRechargePresetLogic;
import com.solmelio.gansu.dao.logic.allive.IsSubscribeLogic;
import com.solmelio.gansu.dao.logic.allive.LiveGiftListLogic;
import com.solmelio.gansu.dao.logic.allive.PlayBackCommentLogic;
import com.solmelio.gansu.dao.logic.allive.QueryFansRankLogic;
import com.solmelio.gansu.dao.logic.allive.QueryMyAccountLogic;
import com.solmelio.gansu.dao.logic.allive.SendGiftLogic;
import com.solmelio.gansu.dao.logic.allive.ShopListLogic;
import com.solmelio.gansu.dao.logic.news.AddReadCountLogic;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.model.params.allive.AddShowLivePraiseParams;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.model.params.allive.GetGiftListParams;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.PlayBackCommentParams;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.params.allive.RechargePresetParams;
import com.solmelio.gansu.dao.model.params.allive.ShopJsonParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryMyAccountResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlLivePlayBackWrapper;

public class AlLivePlayBackPresenter extends BasePresenter implements AlLivePlayBackWrapper.Presenter {

    /**
     * Target for every callback and error; it is assigned once in the constructor.
     */
    private AlLivePlayBackWrapper.View view;

    public AlLivePlayBackPresenter(Context context, AlLivePlayBackWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void queryFansRank(QueryFansRankParams queryFansRankParams) {
        // The reply returns to handleQueryFansRank as a QueryFansRankResponse.
        request(queryFansRankParams, QueryFansRankLogic.class);

    }

    @Override
    public void handleError(boolean isNetError, String logic, int errCode, String errMsg) {
        // The flag arrives as set in handleReply: false when _success failed and true when status
        // is not 200.
        view.handleError(isNetError, logic, errCode, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String logic, T model, P extra) {
        // Gift-send replies reach handleSuccessReply without any check, so handleSendGift also
        // sees failed and non-200 replies.
        if (SendGiftLogic.class.getName().equalsIgnoreCase(logic)) {
            handleSuccessReply(logic, model, extra);
        } else if (!model._success) {
            handleError(false, logic, model._responseCode, model._response);
        } else if (model.status != 200) {
            handleError(true, logic, model.status, model.msg);
        } else {
            handleSuccessReply(logic, model, extra);
        }
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T model, P extra) {
        // The first two branches call equalsIgnoreCase on logic itself, so a null logic throws
        // here. The later branches call it on the class name and simply do not match. Each cast
        // must fit the logic's response type or a ClassCastException follows, and unmatched names
        // get no callback.
        if (logic.equalsIgnoreCase(PlayBackCommentLogic.class.getName())) {
            view.handleCommentList((CommentListResponse) model);
        } else if (logic.equalsIgnoreCase(AddReadCountLogic.class.getName())) {
            view.handleAddViewCount((CommonResponse) model);
        } else if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(logic)) {
            view.handleAppraise((CommonResponse) model);
        } else if (AlLiveCancelAppraiseLogic.class.getName().equalsIgnoreCase(logic)) {
            view.handleCancelAppraise((CommonResponse) model);
        } else if (IsSubscribeLogic.class.getName().equalsIgnoreCase(logic)) {
            view.handleIsSubscribe((IsSubscribeResponse) model);
        } else if (AddShowLivePraiseLogic.class.getName().equalsIgnoreCase(logic)) {
            // All remaining branches, including PersonalIntegral and QueryMyAccount, match
            // case-insensitively. Each maps one logic to one view callback.
            view.handleAddShowLivePraise((CommonResponse) model);
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(logic))
            view.handleGetGiftList((GiftListResponse) model);
        else if (SendGiftLogic.class.getName().equalsIgnoreCase(logic))
            view.handleSendGift((SendGiftResponse) model);
        else if (ShopListLogic.class.getName().equalsIgnoreCase(logic))
            view.handleShopList((ShopListResponse) model);
        else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(logic))
            view.handleRechargePreset((RechargePresetResponse) model);
        else if (PersonalIntegralLogic.class.getName().equalsIgnoreCase(logic))
            view.handlePersonalIntegral((PersonalIntegralResponse) model);
        else if (QueryMyAccountLogic.class.getName().equalsIgnoreCase(logic))
            view.handleMyAccount((QueryMyAccountResponse) model);
        else if (QueryFansRankLogic.class.getName().equalsIgnoreCase(logic))
            view.handleQueryFansRank((QueryFansRankResponse) model);
    }

    @Override
    public void getCommentList(PlayBackCommentParams commentParams) {
        // The reply comes back as a CommentListResponse to handleCommentList.
        request(commentParams, PlayBackCommentLogic.class);
    }

    @Override
    public void addViewCount(AddReadCountParams addReadCountParams) {
        // Uses the news AddReadCountLogic; its CommonResponse reply reaches handleAddViewCount.
        request(addReadCountParams, AddReadCountLogic.class);
    }

    @Override
    public void appraise(AlLiveAppraiseParams appraiseParams) {
        // Takes the same params as cancelAppraise; only the logic class decides whether
        // handleAppraise or handleCancelAppraise receives the reply.
        request(appraiseParams, AlLiveAppraiseLogic.class);
    }

    @Override
    public void cancelAppraise(AlLiveAppraiseParams appraiseParams) {
        request(appraiseParams, AlLiveCancelAppraiseLogic.class);
    }

    @Override
    public void isSubscribe(IsSubscribeParams isSubscribeParams) {
        request(isSubscribeParams, IsSubscribeLogic.class);
    }

    @Override
    public void addShowLivePraise(AddShowLivePraiseParams addShowLivePraiseParams) {
        request(addShowLivePraiseParams, AddShowLivePraiseLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams getGiftListParams) {
        request(getGiftListParams, LiveGiftListLogic.class);
    }

    @Override
    public void sendGift(LiveSendGiftParams sendGiftParams) {
        // This reply bypasses the _success and status checks in handleReply.
        request(sendGiftParams, SendGiftLogic.class);
    }

    @Override
    public void getShopList(String jsonUrl) {
        // Wraps the raw URL string in ShopJsonParams; the reply arrives at handleShopList as a
        // ShopListResponse.
        ShopJsonParams shopJsonParams = new ShopJsonParams();
        shopJsonParams.setJsonUrl(jsonUrl);
        request(shopJsonParams, ShopListLogic.class);
    }

    @Override
    public void getRechargePreset() {
        // Requested only when UserManager reports a user id. Otherwise there is no request and no
        // view callback.
        if (UserManager.getInstance().isUserIdPresent()) {
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }

    @Override
    public void queryIntegral() {
        // Same user-id gate as getRechargePreset.
        if (UserManager.getInstance().isUserIdPresent()) {
            request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
        }
    }

    @Override
    public void queryMyAccount() {
        MyAccountParams requestBean = new MyAccountParams();
        requestBean.setClientType(2);

    }

    @Override
    public void start() {
        // Forwards the inherited context to the base onStart; the view is not given this presenter
        // here.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
