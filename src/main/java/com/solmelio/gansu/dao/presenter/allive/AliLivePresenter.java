/*
 * Drives the live room screen. Each public action sends its params through the inherited request
 * call, paired with one logic class. Replies come back through handleSuccessReply, which picks the
 * view callback by comparing the reply tag with that class's fully qualified name. Errors from any
 * request go straight to the view unchanged. The view is the only state held here, and start and
 * stop hand the inherited context to the base lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.CancelKickMemberLogic;
import com.solmelio.gansu.dao.logic.allive.FansJoinAVRoomInfoLogic;
import com.solmelio.gansu.dao.logic.allive.GetLivePushUrlLogic;
import com.solmelio.gansu.dao.logic.allive.PKIntoLogic;
import com.solmelio.gansu.dao.logic.user.FinishCastLogic;
import com.solmelio.gansu.dao.model.params.allive.FansJoinAVRoomParams;
import com.solmelio.gansu.dao.model.params.allive.KickMemberParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.allive.PKIntoParams;
import com.solmelio.gansu.dao.model.params.user.FinishCastParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlLiveWrapper;

public class AliLivePresenter extends BasePresenter implements AlLiveWrapper.Presenter{

    /**
     * View that receives every result and error. It is set once in the constructor and never
     * null-checked, so a null view fails on the first callback.
     */
    private AlLiveWrapper.View mView;

    public AliLivePresenter(Context context, AlLiveWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void cancelKickMember(KickMemberParams params) {
        // The success reply for this request is routed by the CancelKickMemberLogic branch in
        // handleSuccessReply.
        request(params, CancelKickMemberLogic.class);
    }

    @Override
    public void fansJoinAVRoom(FansJoinAVRoomParams params) {
        request(params, FansJoinAVRoomInfoLogic.class);
    }

    @Override
    public void getPushUrl(LiveDetailParams params) {
        request(params,GetLivePushUrlLogic.class);
    }

    @Override
    public void handleError(boolean cancel, String logic, int code, String msg) {
        mView.handleError(cancel,logic,code,msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T logic, P list) {
        // TextUtils.equals is case-sensitive and treats two nulls as equal, while the last branch
        // uses equalsIgnoreCase. A tag matching no branch is dropped with no view call. Each cast
        // assumes the logic returns that response type and throws ClassCastException otherwise.
        if(TextUtils.equals(tag,FinishCastLogic.class.getName())){//结束视频播放
            mView.handleStopCastResult((CommonResponse) logic);
        }else if(TextUtils.equals(tag,GetLivePushUrlLogic.class.getName())){//获取推流地址
            mView.handlePushUrl((CreateLiveResponse) logic);
        }else if(TextUtils.equals(tag, FansJoinAVRoomInfoLogic.class.getName())){//加入房间
            // The join reply passes no data to the view, only the fact that it succeeded.
            this.mView.handleFansJoinAVRoom();
        }else if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(tag)) {//取消踢人
            mView.handleCancelKickMember((CommonResponse) logic);
        }
    }

    @Override
    public void pkInto(PKIntoParams params) {
        request(params, PKIntoLogic.class);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void stopCast(FinishCastParams params) {
        request(params, FinishCastLogic.class);
    }

}
