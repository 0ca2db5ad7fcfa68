/*
 * Copies the BIND_PHONE boolean intent extra into LoginByPhoneActivity.bindPhone when ARouter
 * injects the activity, keeping the field's current value as the default when the extra is absent,
 * and also looks up ARouter's SerializationService.
 */
package com.solmelio.gansu.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginByPhoneActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginByPhoneActivity substitute = (LoginByPhoneActivity)target;
        substitute.bindPhone = substitute.getIntent().getBooleanExtra("BIND_PHONE", substitute.bindPhone);
    }
}
