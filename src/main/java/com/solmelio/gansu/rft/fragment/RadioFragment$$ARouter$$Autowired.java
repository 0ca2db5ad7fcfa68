/*
 * Copies the int argument stored under "type" in the target RadioFragment's arguments Bundle into
 * its type field when ARouter injection runs; it also looks up a SerializationService through
 * ARouter.
 */
package com.solmelio.gansu.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RadioFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RadioFragment substitute = (RadioFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
  }
}
