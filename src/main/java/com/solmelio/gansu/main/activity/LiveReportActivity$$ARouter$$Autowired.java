/*
 * Copies the route's intent extras into LiveReportActivity's autowired fields when the activity
 * calls ARouter inject. If the "contentType" extra is missing, the field keeps its current value,
 * which is 0 unless it was set earlier.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveReportActivity substitute = (LiveReportActivity)target;
    substitute.mediaId = substitute.getIntent().getStringExtra("mediaId");
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
