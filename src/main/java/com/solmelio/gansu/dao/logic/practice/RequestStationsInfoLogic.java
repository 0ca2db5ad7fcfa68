/*
 * Requests station data for a StationInfoParams value from DataRepository's media repository and
 * expects a StationBean back. Each constructor reads params once with getCommonParams, so every
 * later invokeLogic call sends that same object. invokeLogic wraps the lookup in a ConcurrentTask
 * built on the inherited defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.response.practice.StationBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RequestStationsInfoLogic extends BaseLogic {
  private StationInfoParams params;

  public RequestStationsInfoLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    // Read only after super returns, because getCommonParams is an inherited instance method; the
    // anonymous task reads this field through the enclosing instance when call() runs.
    params = getCommonParams();
  }

  protected RequestStationsInfoLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    fireConcurrenceTask(new ConcurrentTask<StationBean>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getMediaRepository().getStation(params);
      }
    });
  }
}
