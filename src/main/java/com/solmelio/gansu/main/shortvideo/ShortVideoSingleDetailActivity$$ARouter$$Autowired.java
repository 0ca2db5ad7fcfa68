/*
 * Copies the launching intent's extras into a ShortVideoSingleDetailActivity. contentId is read as
 * a string, and contentType as an int that keeps the field's current value when the extra is
 * absent.
 */
package com.solmelio.gansu.main.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoSingleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoSingleDetailActivity substitute = (ShortVideoSingleDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
