/*
 * When ARouter injection runs, this copies the "searchKey" string from the target fragment's
 * arguments Bundle into its searchKey field. getArguments() is not null-checked, so the fragment
 * must have arguments set before inject runs.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeSearchFragment substitute = (SubscribeSearchFragment)target;
    substitute.searchKey = substitute.getArguments().getString("searchKey");
  }
}
