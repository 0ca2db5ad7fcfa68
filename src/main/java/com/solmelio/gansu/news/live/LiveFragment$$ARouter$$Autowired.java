/*
 * Fills LiveFragment's keyword from its "searchKey" argument when ARouter injection runs, after
 * first looking up ARouter's SerializationService. The fragment must already have arguments.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveFragment substitute = (LiveFragment)target;
    substitute.keyword = substitute.getArguments().getString("searchKey");
  }
}
