/*
 * Requests a channel list by code and passes the reply to the view when the reply type matches the
 * name of the logic class used for the request; other reply types are dropped. start links the
 * view to this presenter and calls onStart, and stop calls onStop.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.main.RequestChannelListByCodeLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.ChildChannelWrapper;

public class ChildChannelPresenter extends BasePresenter implements ChildChannelWrapper.Presenter {
  private ChildChannelWrapper.View mView;

  public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
    super(context);
    this.mView = view;
  }

  @Override
  public void handleError(boolean mode, String code, int msg, String msgCode) {
    // Forwards all four error arguments to the view in the order received, without checking which
    // request failed.
    mView.handleError(mode, code, msg, msgCode);
  }

  @Override
  protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String code, T msg, P msgCode) {
    if (RequestChannelListByCodeLogic.class.getName().equals(code)) {
      mView.handleChannelListByCode((ChannelListResult) msg);
    }
  }

  @Override
  public void requestChannelListByCode(ChannelListParams params) {
    request(params, RequestChannelListByCodeLogic.class);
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
