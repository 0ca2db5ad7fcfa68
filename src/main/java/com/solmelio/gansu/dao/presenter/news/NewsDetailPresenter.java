/*
 * Backs a news detail view with the same request set as NewsDetailActivityPresenter except article
 * text info: detail loading, collect and uncollect, praise and unpraise, and related
 * recommendations. Each request goes through BasePresenter.request with a logic class whose name
 * later picks the view callback in handleSuccessReply. Errors pass to the view unchanged.
 * requestHtml stands apart from this request and reply path: it fetches a URL with UarApi on a new
 * background thread and parses the body into a UarBaseResponse.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.DetailWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.response.UarBaseResponse;

import app.uar.http.api.UarApi;

public class NewsDetailPresenter extends BasePresenter implements DetailWrapper.Presenter {


    private DetailWrapper.View mView;
    /**
     * Set through setContentType and not read by any request here.
     */
    private int mContentType;

    public NewsDetailPresenter(Context context, DetailWrapper.View view) {
        super(context);
        this.mView = view;
        // The view gets this presenter already in the constructor; start calls setPresenter again
        // before onStart.
        mView.setPresenter(this);
    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        // Branches compare the tag with each logic class's fully qualified name, and an unmatched
        // tag produces no view call.
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(tag)) {
            mView.handleAddCollect((CommonResponse) response);
        } else if (CancelCollectLogic.class.getName().equals(tag)) {
            mView.handleCancelCollect((CommonResponse) response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(tag)) {
            NewsContentResult result = (NewsContentResult) response;
            mView.handleRelatedContent(result);
        } else if (NewsAddPraiseLogic.class.getName().equals(tag)) {   //点赞
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            mView.handleAddPraise(newsPraiseBean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(tag)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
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
        // If BaseApplication reports that it contains "TCAudienceActivity", nothing is sent, and
        // the view gets neither a result nor an error for this call.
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
        // Uses NewsAddPraiseParams just like addPraise; the logic class alone decides cancel
        // versus add.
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
    public void requestHtml(String url) {
        // execute blocks, so it runs on a freshly started Thread. Each call starts another thread,
        // and nothing limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // url is captured from the method parameter and handed straight to the builder, so
                // a new request object is built on every call.
                UarApi request = new UarApi.Builder().setUrl(url).build();
                UarBaseResponse result = JsonUtils.fromJson(request.execute(), UarBaseResponse.class);
            }
        }).start();
    }
}
