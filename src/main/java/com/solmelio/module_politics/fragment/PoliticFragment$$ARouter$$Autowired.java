/*
 * Reads the int stored under "type" in a PoliticFragment's argument Bundle into its politicType
 * field; newInstance writes under the same key.
 */
package com.solmelio.module_politics.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoliticFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoliticFragment substitute = (PoliticFragment)target;
    substitute.politicType = substitute.getArguments().getInt("type");
  }
}
