/*
 * Searches via searchRtf on DataRepository's extra repository using RTFSearchParams captured at
 * construction, with ChoiceListResult as the result type. invokeLogic wraps the search in a
 * ConcurrentTask tied to the inherited defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.RTFSearchParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RTFSearchLogic extends BaseLogic {

  private RTFSearchParams params;

  public RTFSearchLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();
  }

  protected RTFSearchLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    // The search terms are whatever getCommonParams returned at construction, so a new search
    // needs a new instance.
    fireConcurrenceTask(new ConcurrentTask<ChoiceListResult>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().searchRtf(params);
      }
    });
  }
}
