/*
 * Fills ServiceActivity's newsItem from the "newsItemBean" parcelable extra of its launch intent
 * whenever ARouter injection runs on it.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceActivity substitute = (ServiceActivity)target;
    // Yields null when the extra is absent, and ServiceActivity checks for that.
    substitute.newsItem = substitute.getIntent().getParcelableExtra("newsItemBean");
  }
}
