/*
 * Sets PresentListActivity's detailBean from the Parcelable intent extra "detailBean" when ARouter
 * autowiring runs. The target passed to inject must be that activity, or the cast throws
 * ClassCastException.
 */
package com.solmelio.gansu.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PresentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PresentListActivity substitute = (PresentListActivity)target;
    substitute.detailBean = substitute.getIntent().getParcelableExtra("detailBean");
  }
}
