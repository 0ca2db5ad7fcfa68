/*
 * Feeds the co-host link list with two lists: online fans and subscribed media. Each getter sends
 * its params through the inherited request with its own logic class. handleSuccessReply matches
 * the reply tag case-insensitively against those class names and hands the typed response to the
 * view. Errors pass through unchanged, and start registers this presenter with the view before the
 * base start hook.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.allive.OnlineFansLogic;
import com.solmelio.gansu.dao.logic.allive.SubscribeMediaLogic;
import com.solmelio.gansu.dao.model.params.allive.OnlineFansParams;
import com.solmelio.gansu.dao.model.params.allive.SubscribeMediaParams;
import com.solmelio.gansu.dao.model.response.allive.OnlineFansResponse;
import com.solmelio.gansu.dao.model.response.allive.SubscribeMediaListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.LinkListWrapper;

public class LinkListPresenter extends BasePresenter implements LinkListWrapper.Presenter{

    private LinkListWrapper.View mView;
    public LinkListPresenter(Context context, LinkListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean cancel, String logic, int code, String msg) {
        mView.handleError(cancel,logic,code,msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T logic, P list) {
        // Each cast assumes the logic returns that response type, so a mismatch throws
        // ClassCastException. A tag matching neither class is dropped.
        if(SubscribeMediaLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleSubscribeMedia((SubscribeMediaListResponse) logic);
        }else if(OnlineFansLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleOnlineFans((OnlineFansResponse) logic);
        }
    }

    @Override
    public void getOnlineFans(OnlineFansParams onlineFansParams) {
        request(onlineFansParams,OnlineFansLogic.class);
    }

    @Override
    public void getSubscribeMedia(SubscribeMediaParams subscribeMediaParams) {
        request(subscribeMediaParams,SubscribeMediaLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
