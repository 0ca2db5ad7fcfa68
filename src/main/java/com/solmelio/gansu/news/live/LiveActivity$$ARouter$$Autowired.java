/*
 * Copies the contentId, detailJsonPath and liveState extras of the launching Intent into a
 * LiveActivity when ARouter injection runs, reading the first two as strings and liveState as an
 * int.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActivity substitute = (LiveActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.detailJsonPath = substitute.getIntent().getStringExtra("detailJsonPath");
    // Passing the field itself as the default leaves liveState unchanged when the Intent carries
    // no such extra.
    substitute.liveState = substitute.getIntent().getIntExtra("liveState", substitute.liveState);
  }
}
