/*
 * When ARouter injection runs on a SubscribeFragment, copies the int "type" argument into its type
 * field. The fragment must have an arguments Bundle, because getArguments() is used unchecked.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeFragment substitute = (SubscribeFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
  }
}
