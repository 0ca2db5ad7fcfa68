/*
 * Copies the extras of a DrawDetailActivity's launching Intent into its route-injected fields, and
 * runs when the activity calls ARouter's inject on itself.
 */
package com.solmelio.gansu.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;

public class DrawDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawDetailActivity substitute = (DrawDetailActivity)target;
    // Read as a Parcelable; if the extra is absent the field ends up null.
    substitute.paySetConfig = (PaySetResponse) substitute.getIntent().getParcelableExtra("payConfig");
    // The field's current value is the default, so an int extra that is not passed leaves 0.
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
    substitute.drawTarget = substitute.getIntent().getIntExtra("drawTarget", substitute.drawTarget);
  }
}
