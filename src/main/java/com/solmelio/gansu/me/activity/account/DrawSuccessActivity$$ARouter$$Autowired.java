/*
 * When ARouter injects a DrawSuccessActivity, reads the five values its result screen shows from
 * the Intent that opened it: payConfig, drawTarget, drawCount, drawType and drawRadio.
 */
package com.solmelio.gansu.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;

public class DrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawSuccessActivity substitute = (DrawSuccessActivity)target;
    substitute.payConfig = substitute.getIntent().getParcelableExtra("payConfig");
    // Each primitive read falls back to the field's current value, so an absent extra leaves 0 or
    // 0.0 in place instead of failing.
    substitute.drawTarget = substitute.getIntent().getIntExtra("drawTarget", substitute.drawTarget);
    substitute.drawCount = substitute.getIntent().getDoubleExtra("drawCount", substitute.drawCount);
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
    substitute.drawRadio = substitute.getIntent().getIntExtra("drawRadio", substitute.drawRadio);
  }
}
