/*
 * Reads the "userAccount" parcelable extra from the launching intent into the activity's account
 * field. The field stays null when the extra is missing, so inject has to run before the header
 * reads it.
 */
package com.solmelio.gansu.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;

public class RewardGoldListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewardGoldListActivity substitute = (RewardGoldListActivity)target;
    substitute.account = (AccountDetailResponse) substitute.getIntent().getParcelableExtra("userAccount");
  }
}
