/*
 * Loads a TeamBean through DataRepository's media repository, using the PracticeDetailsParams
 * obtained when the object is built. invokeLogic wraps the getTeam lookup in a ConcurrentTask tied
 * to defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.response.practice.TeamBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RequestTeamDetailsLogic extends BaseLogic {
  private PracticeDetailsParams params;

  /**
   * The RemoteCallbackList constructor is public while the Messenger one is protected; both pass
   * their arguments to BaseLogic first, as Java requires, and only then fetch params.
   */
  public RequestTeamDetailsLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();
  }

  protected RequestTeamDetailsLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    fireConcurrenceTask(new ConcurrentTask<TeamBean>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getMediaRepository().getTeam(params);
      }
    });
  }
}
