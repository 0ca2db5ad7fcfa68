/*
 * Sets FastNewsActivity.styleCard from the Parcelable intent extra "styleCardBean" when ARouter
 * injects into the activity; getParcelableExtra returns null when that extra is absent.
 */
package com.solmelio.gansu.news.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class FastNewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FastNewsActivity substitute = (FastNewsActivity)target;
    substitute.styleCard = (StyleCardBean) substitute.getIntent().getParcelableExtra("styleCardBean");
  }
}
