/*
 * ARouter navigation callback that closes the page it was created with once navigation reaches its
 * target. Only onArrival acts; the found, lost and interrupt events are ignored, so a failed or
 * interrupted navigation leaves the page open.
 */
package com.solmelio.gansu.core.navigation;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 跳转后自动关闭当前页面的回调
 */
public class FinishOnArrivalCallback implements NavigationCallback {

    private Context context;

    public FinishOnArrivalCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        // A null context or a non-Activity context, such as an application context, is skipped,
        // since only an Activity can be finished.
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
