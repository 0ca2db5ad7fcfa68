/*
 * Requests an instant-messaging address as an ALImAddrResponse by passing LiveImAddrParams to
 * liveImAddr on DataRepository's extra repository. Both constructors are protected and capture
 * params once, and invokeLogic submits the lookup as a ConcurrentTask tied to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetRftImAddrLogic extends BaseLogic{

  /**
   * Package-private rather than private, so classes in this package can read or replace it before
   * invokeLogic runs.
   */
  LiveImAddrParams params;
  protected GetRftImAddrLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();
  }

  protected GetRftImAddrLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
   fireConcurrenceTask(new ConcurrentTask<ALImAddrResponse>(defaultCallBack) {
     @Override
     public Object call() {
       return DataRepository.getInstance(context).getExtraRepository().liveImAddr(params);
     }
   });

  }
}
