/*
 * Shows the 24-hour hot list of one card, with the card id read from the "id" argument.
 * initRecyclerView starts NewsFragmentPresenter, turns off pull-refresh and load-more, and issues
 * one hot-24 request; a tap on the empty layout re-issues that request. handleHot24Response fills
 * the adapter and handleError shows a network error, while the other presenter callbacks are
 * empty. Tapping an item turns its Hot24Response into a NewsItemBean and opens it together with an
 * audio bean.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.Hot24Response;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.HotNewsAdapter;

/**
 * Description: 新闻列表（新闻24小时那里作为fragment来用）
 */
@Route(path = "/news/HotNewsFragment")
public class HotNewsFragment extends BaseRecyclerViewFragment implements NewsFragmentWrapper.View {

    /**
     * Created in initRecyclerView and remains null when the fragment has no arguments.
     */
    private NewsFragmentPresenter presenter;
    /**
     * Used both as the request's card id and inside its JSON path.
     */
    private String cardId;

    @Override
    protected BaseItemAdapter createAdapter() {
        // Passes false to setRefreshOnClick on the adapter before returning it.
        HotNewsAdapter adapter = new HotNewsAdapter(requireActivity());
        adapter.setRefreshOnClick(false);
        return adapter;
    }

    /**
     * Left empty because load-more is disabled and the list arrives in one request.
     */
    @Override
    protected void loadMore() {

    }

    /**
     * Left empty because initRecyclerView triggers the single load itself.
     */
    @Override
    protected void loadFirstPage() {
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Without arguments the empty layout shows no-data, and no presenter or request is
        // created.
        if (null == getArguments()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        cardId = getArguments().getString("id");
        presenter = new NewsFragmentPresenter(requireActivity(), this);
        presenter.start();

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Retry switches back to loading before the new request is sent.
        emptyLayout.setOnLayoutClickListener(view -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadHot24List();
        });
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // 加载热点新闻列表
        loadHot24List();
    }

    /**
     * 加载新闻24小时列表
     */
    private void loadHot24List() {
        Hot24Params params = new Hot24Params();
        params.setCardId(cardId);
        // The card id is also formatted into STYLE_CARD_DETAIL_URL_FORMAT to build the JSON path.
        params.setJsonPath(String.format(ApiConstants.STYLE_CARD_DETAIL_URL_FORMAT, cardId));
        presenter.requestHot24List(params);
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse result) {

    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleInstituteList(MyInstituteResponse instituteResponse) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse liveProgramResponse) {

    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult) {

    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse result) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {

    }

    @Override
    public void handleStyleCardResult(NewsContentResult result) {

    }

    @Override
    public void handleError(boolean isLogicSuccess, String logicName, int errorType, String responseMsg) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleHot24Response(Hot24ListBean paramsResult, Hot24Params params) {
        // An empty list selects error type 9 and any other size selects type 4; the adapter then
        // receives the list.
        emptyLayout.setErrorType(paramsResult.getList().size() == 0 ? 9 : 4);
        adapter.updateItems(true, paramsResult.getList());
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void itemClick(int position, Object itemData) {
        // Assumes each adapter item is a Hot24Response.
        Hot24Response response = (Hot24Response) itemData;
        NewsItemBean newsItemBean = new NewsItemBean(response.getObjectId(), response.getContentType());
        newsItemBean.setTitle(response.getObjectName());
        newsItemBean.setListpattern(response.getmListPattern());
        // Content types 1 and 11 open without a URL. For example, type 5 gets the publish URL,
        // which is also copied into the article bean when one exists.
        if (response.getContentType() != 1 && response.getContentType() != 11) {
            newsItemBean.setUrl(response.getPubUrl());
            if (newsItemBean.getArticleBean() != null) {
                newsItemBean.getArticleBean().setRelNewsUrl(response.getPubUrl());
            }
        }
        AudioBean bean = new AudioBean();
        // Marks the audio bean with from-type 1 before the item is opened.
        bean.setFromType(1);
        NavigationUtils.openNewsItemWithAudio(newsItemBean, bean);
    }

    @Override
    public void onDestroy() {
        // Stops and drops the presenter before the base class tears down.
        if (presenter != null) {
            presenter.stop();
        }
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the list a fixed background color from the resources once the view exists.
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_bg_ff_1d1d1e));
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not consume the back press itself.
        return false;
    }

}
