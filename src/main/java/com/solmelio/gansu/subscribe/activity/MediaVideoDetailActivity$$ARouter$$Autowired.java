/*
 * Copies the route extras into the target activity: the parcelable media bean under
 * "live_media_bean", the category id under "cId" and the small-video switch. The activity reads
 * these fields only after inject has run.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class MediaVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaVideoDetailActivity substitute = (MediaVideoDetailActivity)target;
    substitute.mediaBean = (com.solmelio.gansu.dao.model.response.subscribe.MediaBean) substitute.getIntent().getParcelableExtra("live_media_bean");
    substitute.contentCategoryId = substitute.getIntent().getStringExtra("cId");
    // If the extra is absent, the field's current value is passed as the default, so the field
    // stays as it was.
    substitute.smallVideoSwitch = substitute.getIntent().getBooleanExtra("SMALL_VIDEO_SWITCH", substitute.smallVideoSwitch);
  }
}
