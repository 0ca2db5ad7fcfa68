/*
 * A two-button popup. Confirm opens the route "/me/activity/account/WxSettingActivity" through
 * ARouter and then dismisses; cancel only dismisses.
 */
package com.solmelio.gansu.me.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.me.R;

import razerdp.basepopup.BasePopupWindow;

public class WxBindPopup extends BasePopupWindow {

    private TextView cancelButton, confirmButton;

    public WxBindPopup(Context context) {
        super(context);
        setContentView(R.layout.pop_wx_bing);

        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);

        bindView();


    }


    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                int id = view.getId();
                if (id == R.id.confirm) {
                    // The path must match a route registered with ARouter; navigation() is called
                    // without a context.
                    ARouter.getInstance().build("/me/activity/account/WxSettingActivity").navigation();
                    dismiss();
                } else if (id == R.id.cancel) {
                    dismiss();
                }

            }
        }, confirmButton, cancelButton);


    }
}
