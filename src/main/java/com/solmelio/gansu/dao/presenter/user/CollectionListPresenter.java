/*
 * Lists the user's news collections and cancels collections. requestCollectionList and
 * cancelCollection each hand their params to the base request with their own logic class.
 * handleSuccessReply maps the returning source name back to the view, sending list replies as
 * CollectListResult and cancel replies as a plain CommonResponse. The presenter keeps no paging or
 * list state of its own, so each CollectListParams arrives fully built from the caller. start only
 * runs the base onStart and does not give itself to the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.RequestCollectListLogic;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CollectListParams;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionListWrapper;

/**
 * <p>描述：新闻收藏列表逻辑</p>
 */
public class CollectionListPresenter extends BasePresenter implements CollectionListWrapper.Presenter {

    /**
     * Final and fixed by the constructor, so every reply and error is delivered to this view.
     */
    private final CollectionListWrapper.View mView;

    public CollectionListPresenter(Context context, CollectionListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        String sourceName = source;
        if (RequestCollectListLogic.class.getName().equals(sourceName)) {
            mView.handleCollectionListResult((CollectListResult) response);
        } else if (CancelCollectLogic.class.getName().equals(sourceName)) {
            // Only the cancel response is passed on; the request params, and so the ids that were
            // cancelled, are not handed to the view here, unlike CollectionMediaPresenter, which
            // passes the content id along.
            mView.handleCancelCollectionResult((CommonResponse) response);
        }
    }

    @Override
    public void cancelCollection(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);

    }

    @Override
    public void requestCollectionList(CollectListParams params) {
        request(params, RequestCollectListLogic.class);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
