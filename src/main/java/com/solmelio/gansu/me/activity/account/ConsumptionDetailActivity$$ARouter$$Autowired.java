/*
 * Copies the routed extra "detailBean" into ConsumptionDetailActivity when ARouter.inject is
 * called on it, which that activity does at the start of initData.
 */
package com.solmelio.gansu.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsumptionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsumptionDetailActivity substitute = (ConsumptionDetailActivity)target;
    // With no such extra in the Intent, getParcelableExtra returns null.
    substitute.detailBean = substitute.getIntent().getParcelableExtra("detailBean");
  }
}
