/*
 * Fills AgreeMentActivity's agreement field from the launching intent's "agreement" string extra
 * when ARouter injects the activity. It also fetches the SerializationService from ARouter first.
 */
package com.solmelio.gansu.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreeMentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreeMentActivity substitute = (AgreeMentActivity)target;
    substitute.agreement = substitute.getIntent().getStringExtra("agreement");
  }
}
