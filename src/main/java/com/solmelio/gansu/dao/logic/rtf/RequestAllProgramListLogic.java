/*
 * Loads the full program list by passing ProgramListParams to programList on DataRepository's
 * extra repository, typed as ChoiceListResult. Params are read once in the constructor, and
 * invokeLogic submits the call as a ConcurrentTask bound to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RequestAllProgramListLogic extends BaseLogic {
  private ProgramListParams params;

  public RequestAllProgramListLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();
  }

  protected RequestAllProgramListLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    // It shares ChoiceListResult with the search and category-list logics, so the same consumer
    // can handle all three results.
    fireConcurrenceTask(new ConcurrentTask<ChoiceListResult>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().programList(params);
      }
    });


  }
}
