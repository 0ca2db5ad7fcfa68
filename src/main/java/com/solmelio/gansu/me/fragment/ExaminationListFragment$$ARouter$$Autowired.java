/*
 * When ARouter.inject runs on ExaminationListFragment, copies the int argument "type" into its
 * type field; getArguments() must be non-null, and a missing key gives 0.
 */
package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExaminationListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExaminationListFragment substitute = (ExaminationListFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
  }
}
