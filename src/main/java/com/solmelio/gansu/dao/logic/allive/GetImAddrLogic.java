/*
 * Calls getImAddr on the collect repository with the bundle's GetImAddrParams inside a
 * ConcurrentTask typed for ALImAddrResponse and built on defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.GetImAddrParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetImAddrLogic extends BaseLogic {

    /**
     * Read once per instance after the base constructor; a null result passes the cast and is
     * handed on to getImAddr.
     */
    private GetImAddrParams params=(GetImAddrParams)getCommonParams();

    protected GetImAddrLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context,uiMessenger,bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ALImAddrResponse>(defaultCallBack){
            @Override
            public Object call()  {
                // The return type is Object, so ALImAddrResponse is not checked against this
                // value.
                return DataRepository.getInstance(context).getCollectRepository().getImAddr(params);
            }
        });
    }


    /**
     * Public RemoteCallbackList entry; the Messenger constructor is protected.
     */
    public GetImAddrLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex, remoteCallbackList,data);
    }


}
