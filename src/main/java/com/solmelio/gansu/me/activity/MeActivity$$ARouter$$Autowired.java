/*
 * Copies the "type" string extra of the launching intent into MeActivity's toolType when ARouter
 * injects it. The target must be a MeActivity, or the cast throws ClassCastException.
 */
package com.solmelio.gansu.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeActivity substitute = (MeActivity)target;
    substitute.toolType = substitute.getIntent().getStringExtra("type");
  }
}
