/*
 * Copies the routed extras of the launching intent into a VideoDetailActivity. contentId is read
 * as a string extra, and contentType as an int extra that keeps the field's current value when
 * absent. A SerializationService is first fetched through ARouter.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailActivity substitute = (VideoDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
