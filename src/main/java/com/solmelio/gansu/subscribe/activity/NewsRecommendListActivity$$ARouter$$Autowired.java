/*
 * Fills NewsRecommendListActivity's routed fields from its launching Intent: contentId from the
 * string extra "contentId" and articleDetail from the parcelable extra "result". ARouter calls
 * inject when the activity calls ARouter.getInstance().inject(this).
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsRecommendListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsRecommendListActivity substitute = (NewsRecommendListActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.articleDetail = substitute.getIntent().getParcelableExtra("result");
  }
}
