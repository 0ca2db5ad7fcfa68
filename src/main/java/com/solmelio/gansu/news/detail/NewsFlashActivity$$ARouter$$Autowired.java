/*
 * Fills the activity's `contentId` and `styleCardBean` fields from its launch intent. `inject`
 * runs when `ARouter.getInstance().inject(this)` is called, so the fields hold their values only
 * after that call. The serialization service is fetched but not used for either field.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class NewsFlashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsFlashActivity substitute = (NewsFlashActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.styleCardBean = (StyleCardBean)substitute.getIntent().getParcelableExtra("styleCardBean");
  }
}
