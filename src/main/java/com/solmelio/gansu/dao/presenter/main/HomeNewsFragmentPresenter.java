/*
 * Adds vote and topic-finance requests to the news fragment presenter for the home content
 * fragment. requestVoteDetail stores the caller's vote item list under the hash of the vote id and
 * records the list position on the params. When the detail reply arrives, matching items in that
 * stored list are updated in place, and the view is told which position to refresh. Each reply
 * goes through the parent's handling first.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.NewsVoteDetailLogic;
import com.solmelio.gansu.dao.logic.news.NewsVoteLogic;
import com.solmelio.gansu.dao.logic.news.RequestTopicFinanceInfoLogic;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;
import com.solmelio.gansu.dao.wrapper.news.HomeNewsFragmentWrapper;

import java.util.List;

/**
 * describe：首页的内容fragment的Presenter
 **/
public class HomeNewsFragmentPresenter extends NewsFragmentPresenter implements HomeNewsFragmentWrapper.Presenter {

  /**
   * Vote item lists awaiting detail replies, keyed by the hashCode of the vote id; created on
   * first use.
   */
  private SparseArray<List<VoteItemBean>> voteItems;

  public HomeNewsFragmentPresenter(Context context, HomeNewsFragmentWrapper.View view) {
    super(context, view);
  }

  @Override
  protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T result, P params) {
    // The parent handles its own reply types first, so this class only adds the branches below.
    super.handleSuccessReply(type, result, params);
    if (NewsVoteLogic.class.getName().equals(type)) {
      ((HomeNewsFragmentWrapper.View) mView).handleVoteResult((CommonResponse) result);
    } else if (NewsVoteDetailLogic.class.getName().equals(type)) {
      VoteDetailListBean bean = (VoteDetailListBean) result;
      NewsVoteParams vote = (NewsVoteParams) params;
      List<VoteItemBean> items = voteItems.get(vote.getVoteId().hashCode());
      if (items != null && bean.getList() != null) {
        for (VoteItemBean detailBean : bean.getList()) {
          // Each reply item updates at most one stored item with the same id, because the break
          // ends the inner scan there.
          for (VoteItemBean listBean : items) {
            if (TextUtils.equals(detailBean.getId(), listBean.getId())) {
              listBean.setAmountShow(detailBean.getAmountShow());
              listBean.setAmountShowS(detailBean.getAmountShowS());
              listBean.setVoteId(detailBean.getVoteId());
              // Every matched item gets the same flag from the whole reply: a vote user count of 2
              // gives true, 0 gives false.
              listBean.setUserJoinVote(bean.getVoteUserTimes() > 0);
              break;
            }
          }
        }
      }
      ((HomeNewsFragmentWrapper.View) mView).handleVoteDetail(bean, vote.getPosition());
    } else if (RequestTopicFinanceInfoLogic.class.getName().equals(type)) {
      NewsContentResult financeResult = (NewsContentResult) result;
      TopicInfoParams topicInfoParams = (TopicInfoParams) params;
      ((HomeNewsFragmentWrapper.View) mView).handleTopicFinanceResult(financeResult, topicInfoParams.getP());
    }
  }

  @Override
  public void requestTopicFinanceInfo(TopicInfoParams params) {
    request(params, RequestTopicFinanceInfoLogic.class);
  }

  @Override
  public void requestVoteDetail(NewsVoteParams vote, List<VoteItemBean> items, int position) {
    if (voteItems == null) voteItems = new SparseArray<>();
    // A second request for the same vote id replaces the earlier list.
    voteItems.put(vote.getVoteId().hashCode(), items);
    // The position travels on the params, so the reply, which hands the params back, can report
    // which row to redraw.
    vote.setPosition(position);
    request(vote, NewsVoteDetailLogic.class);
  }

  @Override
  public void requestVoteResult(NewsVoteIdsParams params) {
    request(params, NewsVoteLogic.class);
  }
}
