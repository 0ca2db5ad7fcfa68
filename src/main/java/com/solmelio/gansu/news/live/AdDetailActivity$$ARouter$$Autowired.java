/*
 * Fills AdDetailActivity's adDetailResponse field from the Parcelable extra stored under the key
 * "ADDetailResponse" in that activity's intent; target must be an AdDetailActivity, or the cast
 * throws.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.live.ADDetailResponse;

public class AdDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdDetailActivity substitute = (AdDetailActivity)target;
    // If the intent carries no such extra, the field is set to null.
    substitute.adDetailResponse = (ADDetailResponse) substitute.getIntent().getParcelableExtra("ADDetailResponse");
  }
}
