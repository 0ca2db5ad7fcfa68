/*
 * Loads the current user's answers page by page and feeds them to its view. refresh always
 * requests page 1 and loadMore requests the inherited pageNum. On success, the page number carried
 * back in the reply's AnswerParams decides whether the list replaces the view's content or is
 * appended, and it also moves pageNum on for the next loadMore.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.VAnswerListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerParams;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AnswerWrapper;

public class AnswerPresenter extends BasePresenter implements AnswerWrapper.Presenter {
    private AnswerWrapper.View mView;

    public AnswerPresenter(Context context, AnswerWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void refresh() {
        // The user id is read from UserManager on every call, so a change of user takes effect on
        // the next refresh.
        request(new AnswerParams(UserManager.getInstance().getUserId(), 1, pageSize), VAnswerListByUserLogic.class);
    }

    @Override
    public void loadMore() {
        request(new AnswerParams(UserManager.getInstance().getUserId(), pageNum, pageSize), VAnswerListByUserLogic.class);
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String
                                                                                             className, T _baseResponse, P parcelable) {
        if (VAnswerListByUserLogic.class.getName().equals(className)) {
            // Example: refresh sends page 1 and its reply sets pageNum to 2, then loadMore sends 2
            // and its reply makes it 3. handleError here leaves pageNum as it is, so after a
            // failed load-more the next loadMore asks for the same page again.
            if (((AnswerParams) parcelable).getPageNum() == 1) {
                pageNum = 2;
                mView.handleRefreshList(((AnswerResponse) _baseResponse).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((AnswerResponse) _baseResponse).getList());
            }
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
