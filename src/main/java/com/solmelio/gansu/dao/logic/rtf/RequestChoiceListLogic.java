/*
 * Lists choices for a category by passing ChoiceListParams to choiceListByCategory on
 * DataRepository's extra repository, with ChoiceListResult as the result type. Both constructors
 * fix params through getCommonParams, and invokeLogic submits the request as a ConcurrentTask tied
 * to defaultCallBack via fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RequestChoiceListLogic extends BaseLogic {

  private ChoiceListParams params;

  public RequestChoiceListLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();
  }

  protected RequestChoiceListLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    // Each invokeLogic call builds a fresh task but sends the same params, so paging or switching
    // category needs a new instance.
    fireConcurrenceTask(new ConcurrentTask<ChoiceListResult>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().choiceListByCategory(params);
      }
    });


  }
}
