/*
 * On ARouter injection, fills DrawTypeActivity's payConfig and drawType from the Intent extras of
 * the same names.
 */
package com.solmelio.gansu.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;

public class DrawTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawTypeActivity substitute = (DrawTypeActivity)target;
    substitute.payConfig = substitute.getIntent().getParcelableExtra("payConfig");
    // A missing "drawType" keeps the field's current value; a missing "payConfig" gives null.
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
  }
}
