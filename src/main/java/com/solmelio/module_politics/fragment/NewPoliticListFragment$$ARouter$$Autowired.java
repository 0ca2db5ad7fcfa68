/*
 * Copies a NewPoliticListFragment's route arguments into its fields. inject first looks up the
 * serialization service, then reads the "keyword" string and the "politicType" int from the
 * fragment's argument Bundle.
 */
package com.solmelio.module_politics.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPoliticListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPoliticListFragment substitute = (NewPoliticListFragment)target;
    // The fragment must already hold an argument Bundle, since getArguments() is dereferenced
    // directly; a missing int key would read as 0.
    substitute.keyword = substitute.getArguments().getString("keyword");
    substitute.politicType = substitute.getArguments().getInt("politicType");
  }
}
