/*
 * Copies the launch intent's extras into SearchActivity's routed fields by name. Missing string
 * and parcelable extras leave null, while type and isSearch keep their current field values as
 * defaults. SearchActivity.initData calls ARouter.getInstance().inject(this) before it reads any
 * of these fields.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.toolType = substitute.getIntent().getStringExtra("toolType");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.hideSearchKey = substitute.getIntent().getStringExtra("hideSearchKey");
    // The cast assumes the parcelable under "HotSearchListResponse" is a GetHotSearchListResponse.
    substitute.hotSearchListResponse = (GetHotSearchListResponse) substitute.getIntent().getParcelableExtra("HotSearchListResponse");
    substitute.isSearch = substitute.getIntent().getBooleanExtra("isSearch", substitute.isSearch);
  }
}
