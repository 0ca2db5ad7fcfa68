/*
 * Copies the router arguments into a RftSearchFragment, taking the "searchKey" string and the
 * "type" int from its arguments bundle.
 */
package com.solmelio.gansu.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RftSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RftSearchFragment substitute = (RftSearchFragment)target;
    substitute.searchKey = substitute.getArguments().getString("searchKey");
    // A missing "type" argument gives 0.
    substitute.type = substitute.getArguments().getInt("type");
  }
}
