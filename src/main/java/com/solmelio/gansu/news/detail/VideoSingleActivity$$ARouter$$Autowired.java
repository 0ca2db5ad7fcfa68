/*
 * Fills the single-video activity's fields from its route extras during ARouter injection; missing
 * strings become null, and showSmall keeps its current value, false unless set earlier, when the
 * boolean extra is absent.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoSingleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoSingleActivity substitute = (VideoSingleActivity)target;
    substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
    substitute.videoImg = substitute.getIntent().getStringExtra("videoImg");
    substitute.showSmall = substitute.getIntent().getBooleanExtra("showSmall", substitute.showSmall);
  }
}
