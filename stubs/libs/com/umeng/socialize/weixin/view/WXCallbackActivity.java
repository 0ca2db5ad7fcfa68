// Stand-in for Umeng Share (com.umeng.umsdk:share-core/share-wx/share-qq/share-sina). The real SDK
// hands content to the WeChat/QQ/Weibo apps and their servers, which are not available here: sharing
// and sign-in through it report "not available" via the listener's onError, never success.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Base of the app's WXEntryActivity: WeChat calls back here. With no Umeng WeChat handler, a
 * response just closes the screen.
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
