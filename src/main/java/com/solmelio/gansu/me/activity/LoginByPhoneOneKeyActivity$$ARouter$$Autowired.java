/*
 * Copies the "BIND_PHONE" boolean extra from the target activity's launching intent into its
 * bindPhone field, keeping the field's current value when the extra is absent. It first looks up a
 * SerializationService through ARouter.
 */
package com.solmelio.gansu.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginByPhoneOneKeyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginByPhoneOneKeyActivity substitute = (LoginByPhoneOneKeyActivity)target;
    substitute.bindPhone = substitute.getIntent().getBooleanExtra("BIND_PHONE", substitute.bindPhone);
  }
}
