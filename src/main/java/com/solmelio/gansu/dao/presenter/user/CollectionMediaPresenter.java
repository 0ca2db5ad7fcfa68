/*
 * Pages through the current user's media collections and deletes entries from them. refresh and
 * loadMore build MineCollectionParams from UserManager's user id, the inherited pageNum and
 * pageSize, and send them through CollectionMediaListByUserLogic. The reply handler reads the page
 * number back from the request params to decide between replacing the list and appending to it,
 * and pageNum then holds the next page to fetch. deleteCollection sends
 * CancelMediaCollectionParams, and its reply goes to the view with the content id taken from those
 * params.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.solmelio.gansu.dao.logic.user.CollectionMediaListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.params.user.CancelMediaCollectionParams;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionMediaWrapper;

/**
 * <p>描述：媒体收藏列表</p>
 */
public class CollectionMediaPresenter extends BasePresenter implements CollectionMediaWrapper.Presenter {
    private CollectionMediaWrapper.View mView;

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        if (TextUtils.equals(CollectionMediaListByUserLogic.class.getName(), source)) {
            // The page of the finished request, not the current pageNum, chooses the branch.
            // Example: refresh sends page 1 and its reply sets pageNum to 2; loadMore then sends
            // page 2, and that reply raises pageNum to 3.
            if (((MineCollectionParams) request).getPageNum() == 1) {
                pageNum = 2;
                mView.handleRefreshList(((CollectionMediaResponse) response).getList());
            } else {
                // In this class pageNum moves on only when a reply arrives, so a loadMore that
                // fails leaves the counter where it was.
                pageNum++;
                mView.handleLoadMoreList(((CollectionMediaResponse) response).getList());
            }
        } else if (TextUtils.equals(source, CancelMediaCollectionLogic.class.getName())) {
            CancelMediaCollectionParams params = (CancelMediaCollectionParams) request;
            // The content id comes from the params built in deleteCollection, which lets the view
            // match this reply to the entry it asked to delete.
            mView.handleDeleteSuccess((CommonResponse) response, params.getContentId());
        }
    }

    @Override
    public void deleteCollection(String newsIds, String placeId) {
        // The user id is read from UserManager on each call rather than stored, so the request
        // uses whichever user is current at that moment.
        CancelMediaCollectionParams params = new CancelMediaCollectionParams(newsIds, UserManager.getInstance().getUserId(), placeId);
        request(params, CancelMediaCollectionLogic.class);
    }

    @Override
    public void loadMore() {
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionMediaListByUserLogic.class);
    }

    @Override
    public void refresh() {
        // pageNum is reset before the params are built, so a refresh always asks for the first
        // page whatever was loaded before.
        pageNum = 1;
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionMediaListByUserLogic.class);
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
