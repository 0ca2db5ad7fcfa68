/*
 * Copies the contentId, contentType and webUrl intent extras into the matching fields of
 * EntryDetailActivity when ARouter injects that activity.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EntryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntryDetailActivity substitute = (EntryDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    // When the contentType extra is absent, the field keeps whatever value it already holds,
    // because that value is passed as the default.
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
  }
}
