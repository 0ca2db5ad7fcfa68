/*
 * Loads shop item lists for a live room in three ways: for the anchor, for a customer, or from a
 * JSON URL. Each request method gives the inherited request a params object and its own Logic
 * class. Every successful reply, whichever of the three tags it carries, is cast to
 * ShopListResponse and delivered to the single handleShopList. Errors are forwarded unchanged.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.allive.ShopAnchorLogic;
import com.solmelio.gansu.dao.logic.allive.ShopCustomerLogic;
import com.solmelio.gansu.dao.logic.allive.ShopListLogic;
import com.solmelio.gansu.dao.model.params.allive.LiveShopListParams;
import com.solmelio.gansu.dao.model.params.allive.ShopJsonParams;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveShopWrapper;

public class ALLiveShopPresenter extends BasePresenter implements ALLiveShopWrapper.Presenter {
    private ALLiveShopWrapper.View mView;

    public ALLiveShopPresenter(Context context, ALLiveShopWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void getAnchorShopList(LiveShopListParams params) {
        request(params, ShopAnchorLogic.class);
    }

    @Override
    public void getCustomerShopList(LiveShopListParams params) {
        request(params, ShopCustomerLogic.class);
    }

    @Override
    public void getShopList(String url) {
        // The URL is placed in a new ShopJsonParams through setJsonUrl, because request takes a
        // params object rather than a string. Nothing here checks the url for null or empty.
        ShopJsonParams params = new ShopJsonParams();
        params.setJsonUrl(url);
        request(params, ShopListLogic.class);
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        mView.handleError(isServerDataError, codeOrUrl, errNo, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {
        // These are three separate ifs, not an else-if chain. The three class names differ, so at
        // most one matches a given tag. Each match sends the cast ShopListResponse to the same
        // handleShopList, so the view cannot tell which list was requested.
        if(ShopAnchorLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleShopList((ShopListResponse) resultCode);
        }
        if(ShopCustomerLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleShopList((ShopListResponse) resultCode);
        }
        if(ShopListLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleShopList((ShopListResponse) resultCode);
        }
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
