/*
 * Obtains a user signature as a NewsLiveUserSigBean by passing LiveUserSignParams to liveUserSign
 * on DataRepository's extra repository. The params are fixed in either protected constructor, and
 * invokeLogic hands the request to fireConcurrenceTask as a ConcurrentTask built on
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetRftImUserSignLogic extends BaseLogic{
  /**
   * Package-private, so code in the same package can change it between construction and
   * invokeLogic; the task reads it only when call() runs.
   */
  LiveUserSignParams params;
  protected GetRftImUserSignLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();

  }

  protected GetRftImUserSignLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    fireConcurrenceTask(new ConcurrentTask<NewsLiveUserSigBean>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().liveUserSign(params);
      }
    });
  }


}
