/*
 * Loads the channels of an area as a GanSuAreaListResponse through channelInArea on
 * DataRepository's extra repository. Unlike most sibling logics, it stores no field: each
 * invokeLogic call reads GetChannelInAreaParams afresh. All three constructors are protected and
 * differ only in how results are routed back.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetChannelInAreaLogic extends BaseLogic {

  protected GetChannelInAreaLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
  }

  protected GetChannelInAreaLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
  }

  /**
   * This third constructor takes a DefaultCallback directly instead of a RemoteCallbackList or
   * Messenger, and passes it to BaseLogic.
   */
  protected GetChannelInAreaLogic(Context context, DefaultCallback defaultCallback, Bundle data) {
    super(context, defaultCallback, data);
  }

  @Override
  public void invokeLogic() {
    // Declared final so the anonymous task can capture it; reading it here picks up the current
    // common params on every invocation instead of freezing them at construction.
    final GetChannelInAreaParams params = getCommonParams();
    fireConcurrenceTask(new ConcurrentTask<GanSuAreaListResponse>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().channelInArea(params);
      }
    });
  }
}
