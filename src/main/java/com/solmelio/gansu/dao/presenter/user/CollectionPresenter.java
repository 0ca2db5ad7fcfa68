/*
 * Pages through the current user's collected news and removes entries. refresh always asks for
 * page 1 and loadMore for the inherited pageNum, both through CollectionListByUserLogic with the
 * user id from UserManager. handleSuccessReply reads the page back from the request params to
 * choose between replacing and appending, then moves pageNum on. deleteCollection sends
 * CancelNewsCollectionParams, and the reply goes to the view along with the content ids from those
 * params. getPraisedCollectedNews sends the given CommonParams through
 * GetPraisedCollectedNewsLogic.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.solmelio.gansu.dao.logic.user.CancelNewsCollectionLogic;
import com.solmelio.gansu.dao.logic.user.CollectionListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.params.user.CancelNewsCollectionParams;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.model.response.user.CollectionResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionWrapper;

import java.util.ArrayList;

/**
 * <p>描述：新闻收藏列表</p>
 */
public class CollectionPresenter extends BasePresenter implements CollectionWrapper.Presenter {
    private CollectionWrapper.View mView;

    public CollectionPresenter(Context context, CollectionWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        if (TextUtils.equals(CollectionListByUserLogic.class.getName(), source)) {
            // The branch depends on the page sent, so a first-page reply resets paging whatever
            // pageNum was. For example, after a refresh and two more loads pageNum is 4, and the
            // next refresh reply sets it back to 2.
            if (((MineCollectionParams) request).getPageNum() == 1) {
                ArrayList<CollectionBean> list = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    CollectionBean object = new CollectionBean();
                    list.add(object);
                }
                pageNum = 2;
                mView.handleRefreshList(((CollectionResponse) response).getList());
            } else {
                // Each later reply moves the counter on by one, so a reply for page 2 makes the
                // next loadMore ask for page 3.
                pageNum++;
                mView.handleLoadMoreList(((CollectionResponse) response).getList());
            }
        } else if (TextUtils.equals(source, CancelNewsCollectionLogic.class.getName())) {
            CancelNewsCollectionParams params = (CancelNewsCollectionParams) request;
            // The ids come from the params built in deleteCollection, tying this reply to the
            // entries that were asked to be removed.
            mView.handleDeleteSuccess((CommonResponse) response, params.getContentIds());
        }
    }

    @Override
    public void deleteCollection(String newsIds) {
        // The user id is fetched from UserManager each time, so the current user at call time owns
        // the removal.
        CancelNewsCollectionParams params = new CancelNewsCollectionParams(newsIds, UserManager.getInstance().getUserId());
        request(params, CancelNewsCollectionLogic.class);
    }

    public void getPraisedCollectedNews(CommonParams params) {
        request(params, GetPraisedCollectedNewsLogic.class);
    }

    @Override
    public void loadMore() {
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionListByUserLogic.class);
    }

    @Override
    public void refresh() {
        // Unlike CollectionMediaPresenter, refresh does not reset pageNum itself; the page-1 reply
        // sets it to 2, so until that reply arrives a loadMore still uses the old value.
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), 1, pageSize);
        request(params, CollectionListByUserLogic.class);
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
