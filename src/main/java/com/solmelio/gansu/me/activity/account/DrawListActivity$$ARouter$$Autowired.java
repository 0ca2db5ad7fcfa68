/*
 * Copies the extras of the Intent that opened a DrawListActivity into its drawType, payConfig and
 * accountDetail fields when ARouter injects it; the looked-up serialization service is stored but
 * not read here.
 */
package com.solmelio.gansu.me.activity.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;

public class DrawListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawListActivity substitute = (DrawListActivity)target;
    // A missing "drawType" extra keeps the field's current value, 0 for a fresh int field; a
    // missing parcelable extra gives null.
    substitute.drawType = substitute.getIntent().getIntExtra("drawType", substitute.drawType);
    substitute.payConfig = substitute.getIntent().getParcelableExtra("payConfig");
    substitute.accountDetail = substitute.getIntent().getParcelableExtra("userAccount");
  }
}
