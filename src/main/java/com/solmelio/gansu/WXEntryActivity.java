/*
 * Receives callbacks from the WeChat SDK. Both onCreate and onNewIntent pass the intent to
 * handleIntent, which calls back into onReq or onResp. onReq reads a push payload from the
 * message's ext field. If MainActivity is already open, the payload is opened as a notification;
 * otherwise it is forwarded to the splash screen. Mini-program launch responses are handled here,
 * and all other responses go to the superclass.
 */
package com.solmelio.gansu;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.common.util.WxApiHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.notification.PushBean;
import com.solmelio.gansu.dao.model.notification.PushCustomBean;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.solmelio.gansu.main.guide.SplashActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * Copies the push fields into a NotifyMessage. listPattern and isChild arrive as strings and
     * are parsed only when non-empty; a non-numeric value throws NumberFormatException, which
     * onReq's catch absorbs.
     */
    private NotifyMessage toNotifyMessage(PushCustomBean customBean) {
        String id = customBean.getId();
        int contentType = customBean.getContentType();
        String listPattern = customBean.getmListpattern();
        String pubUrl = customBean.getPubUrl();
        String isChild = customBean.getIsChild();
        String msgCode = customBean.getMsgCode();
        String content = customBean.getContent();
        int msgType = customBean.getMsgType();
        String messageId = customBean.getMessageId();

        NotifyMessage notifyMessage = new NotifyMessage();
        notifyMessage.setId(id);
        notifyMessage.setContentType(contentType);
        if (!TextUtils.isEmpty(listPattern)) {
            notifyMessage.setListpattern(Integer.valueOf(listPattern));
        }
        if (!TextUtils.isEmpty(isChild)) {
            notifyMessage.setIsChild(Integer.valueOf(isChild));
        }
        notifyMessage.setPubUrl(pubUrl);
        notifyMessage.setMsgType(msgType);
        notifyMessage.setMsgCode(msgCode);
        notifyMessage.setMessageId(messageId);
        notifyMessage.setContent(content);
        return notifyMessage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches synchronously to onReq or onResp on this handler.
        WxApiHolder.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleIntent, because onReq's splash branch copies extras
        // from getIntent().
        setIntent(intent);
        WxApiHolder.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        super.onReq(req);
        // The cast sits outside the try, so any request that is not ShowMessageFromWX.Req throws
        // out of onReq uncaught.
        String messageExt = ((ShowMessageFromWX.Req) req).message.messageExt;
        try {
            boolean isContains = BaseApplication.instance().isContains("MainActivity");
            if (isContains) {
                // MainActivity 已经堆栈
                PushBean pushBean = JsonUtils.fromJson(messageExt, PushBean.class);;
                NotifyMessage notifyMessage = toNotifyMessage(pushBean.getCustom());
                NavigationUtils.openNotifyMessage(notifyMessage);
            } else {
                Intent intent = new Intent(this, SplashActivity.class);
                // Extras are copied from this activity's intent after the payload is added under
                // "data", so the splash screen receives the original extras plus the message.
                getIntent().putExtra("data", messageExt);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        } catch (Exception e) {
             e.printStackTrace();
            }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only the mini-program launch response is intercepted; login, share and other responses
        // keep the superclass handling.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;

            String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
        } else {

            super.onResp(baseResp);
        }
    }

}
