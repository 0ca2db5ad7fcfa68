/*
 * Posts a comment by passing AddRTFCommandParams to addRtfCommand on DataRepository's extra
 * repository and expects a CommonResponse. The constructors store params, and invokeLogic submits
 * the request through fireConcurrenceTask as a ConcurrentTask tied to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 发评论
 */

public class AddRTFCommentLogic extends BaseLogic {

  private AddRTFCommandParams params;

  public AddRTFCommentLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
    super(context, remoteList, data);
    params = getCommonParams();
  }

  protected AddRTFCommentLogic(Context context, Messenger messenger, Bundle data) {
    super(context, messenger, data);
    params = getCommonParams();
  }

  @Override
  public void invokeLogic() {
    // The task captures no local state; it reads the params field from the enclosing instance when
    // call() runs.
    fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
      @Override
      public Object call() {
        return DataRepository.getInstance(context).getExtraRepository().addRtfCommand(params);
      }
    });


  }
}
