/*
 * Starts payment of a question fee. CreateQuestionFeeParams come from the common params at
 * construction, and invokeLogic gives fireConcurrenceTask a ConcurrentTask, typed for a
 * PayResponse, whose call() sends them to payQuestionFee on the comment repository.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;

/**
 * description: 创建问题支付
 *
 * @name CreateQuestionFeeLogic.
 */
public class CreateQuestionFeeLogic extends BaseLogic {

    /**
     * Cast from getCommonParams() in both constructors; a different class there throws
     * ClassCastException before any payment call is made.
     */
    private CreateQuestionFeeParams params;

    public CreateQuestionFeeLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (CreateQuestionFeeParams) getCommonParams();
    }

    protected CreateQuestionFeeLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (CreateQuestionFeeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() makes no checks of its own before payQuestionFee, and the repository
                // result is returned as is.
                return DataRepository.getInstance(context).getCommentRepository().payQuestionFee(params);
            }
        });
    }
}
