/*
 * Fills TbsReaderActivity's officeUrl from the intent's "officeUrl" string extra when ARouter
 * injects into it, and fetches ARouter's serialization service.
 */
package com.solmelio.gansu.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TbsReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TbsReaderActivity substitute = (TbsReaderActivity)target;
    substitute.officeUrl = substitute.getIntent().getStringExtra("officeUrl");
  }
}
