/*
 * Fetches channels filtered by region: the common params are cast to
 * GetRftChannelListByRegionParams and sent to channelListByRegion on the extra repository, with an
 * RtfChannelListResponse as the result type. The params are read inside invokeLogic, so each call
 * uses the current values, and all three constructors are protected.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetRftChannelListByRegionLogic extends BaseLogic {
  protected GetRftChannelListByRegionLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
  }

  protected GetRftChannelListByRegionLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
  }

  protected GetRftChannelListByRegionLogic(Context context, DefaultCallback defaultCallback, Bundle data) {
    super(context, defaultCallback, data);
  }

  @Override
  public void invokeLogic() {
    // The cast runs on the calling thread, so a params object of the wrong type fails with
    // ClassCastException before fireConcurrenceTask is reached; null passes through to the
    // repository.
    final GetRftChannelListByRegionParams params = (GetRftChannelListByRegionParams) getCommonParams();
    fireConcurrenceTask(new ConcurrentTask<RtfChannelListResponse>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().channelListByRegion(params);
      }
    });
  }
}
