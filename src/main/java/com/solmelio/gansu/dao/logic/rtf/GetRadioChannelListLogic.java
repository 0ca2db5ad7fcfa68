/*
 * Requests a radio channel list as an RtfChannelListResponse by casting the common params to
 * BaseListParam and passing them to channelList on DataRepository's extra repository. Params are
 * read on each invokeLogic call, not stored, and the three protected constructors differ only in
 * the return route they give BaseLogic.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetRadioChannelListLogic extends BaseLogic {
  protected GetRadioChannelListLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
  }

  protected GetRadioChannelListLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
  }

  protected GetRadioChannelListLogic(Context context, DefaultCallback defaultCallback, Bundle data) {
    super(context, defaultCallback, data);
  }

  @Override
  public void invokeLogic() {
    // A params object of another type throws ClassCastException here, before any task is fired; a
    // null result passes the cast and reaches channelList as null.
    final BaseListParam params = (BaseListParam) getCommonParams();
    fireConcurrenceTask(new ConcurrentTask<RtfChannelListResponse>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().channelList(params);
      }
    });
  }
}
