/*
 * Fetches a MySubsHistoryBean for a SubsDetailsParams value from DataRepository's media
 * repository. Both constructors capture params up front, and invokeLogic hands a ConcurrentTask
 * tied to the inherited defaultCallBack to fireConcurrenceTask, which runs the lookup.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.SubsDetailsParams;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RequestSubsDetailsLogic extends BaseLogic {
  private SubsDetailsParams params;

  public RequestSubsDetailsLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();
  }

  protected RequestSubsDetailsLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    // The type argument names the expected response type, but call() returns Object, so the
    // repository result passes on without a compile-time check against MySubsHistoryBean.
    fireConcurrenceTask(new ConcurrentTask<MySubsHistoryBean>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getMediaRepository().getMySubsHistoryBean(params);
      }
    });


  }
}
