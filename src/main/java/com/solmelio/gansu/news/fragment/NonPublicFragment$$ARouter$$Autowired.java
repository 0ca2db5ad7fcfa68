/*
 * Copies the fragment's arguments into its fields: type keeps its current value when the arguments
 * have no "type" key, and otherSite becomes null when that key is absent.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NonPublicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NonPublicFragment substitute = (NonPublicFragment)target;
    substitute.type = substitute.getArguments().getInt("type", substitute.type);
    substitute.otherSite = substitute.getArguments().getString("otherSite");
  }
}
