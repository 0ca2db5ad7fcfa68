/*
 * Drives an activity-level news detail screen. It loads the article, collects and uncollects it,
 * praises and unpraises it, and fetches related recommendations and the article's text info. Each
 * request method sends its params through BasePresenter.request with one logic class, and
 * handleSuccessReply passes the reply to the view callback whose branch matches that class name.
 * Errors go straight to the view. The view receives this presenter in the constructor and again in
 * start, and start then runs the base onStart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.GetArticlesTxtInfoLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsDetailActivityWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public class NewsDetailActivityPresenter extends BasePresenter implements NewsDetailActivityWrapper.Presenter {


    private NewsDetailActivityWrapper.View mView;
    /**
     * Set through setContentType; the requests and the reply routing here do not depend on it.
     */
    private int mContentType;

    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context);
        this.mView = view;
        // Registering here means the view already holds the presenter before start; start repeats
        // the same call.
        mView.setPresenter(this);
    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        // An unmatched or null tag falls through every branch silently. A reply whose runtime type
        // differs from its cast throws ClassCastException.
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(tag)) {
            mView.handleAddCollect((CommonResponse) response);
        } else if (CancelCollectLogic.class.getName().equals(tag)) {
            mView.handleCancelCollect((CommonResponse) response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(tag)) {
            // Related recommendations arrive as a NewsContentResult, the same type used for news
            // lists.
            NewsContentResult result = (NewsContentResult) response;
            mView.handleRelatedContent(result);
        } else if (NewsAddPraiseLogic.class.getName().equals(tag)) {   //点赞
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            mView.handleAddPraise(newsPraiseBean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(tag)) {
            // Cancel-praise replies are cast to NewsPraiseBean just like add-praise replies, so
            // both praise callbacks receive the same reply type.
            mView.handleCancelPraise((NewsPraiseBean) response);
        }else if(GetArticlesTxtInfoLogic.class.getName().equals(tag)){
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        }
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) {
        // When BaseApplication reports that it contains "TCAudienceActivity", the call returns
        // without sending anything. For that call handleRelatedContent is never invoked and no
        // error is reported either.
        if(!BaseApplication.instance().isContains("TCAudienceActivity")) {
            request(params, GetRelatedRecomListLogic.class);
        }
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // Cancelling a praise takes the same NewsAddPraiseParams type as adding one; only the
        // logic class differs.
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void setContentType(int mContentType) {
        this.mContentType = mContentType;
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

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        // Its reply reaches handleArticlesTxtInfo as a GetArticlesTxtInfoResponse.
        request(params, GetArticlesTxtInfoLogic.class);
    }
}
