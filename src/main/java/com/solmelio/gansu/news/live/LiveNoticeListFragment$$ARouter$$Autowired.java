/*
 * Fills the routed LiveNoticeListFragment's searchKey and isFirstClass fields from its arguments
 * Bundle when ARouter.inject runs on it.
 */
package com.solmelio.gansu.news.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveNoticeListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveNoticeListFragment substitute = (LiveNoticeListFragment)target;
    // The fragment must already have arguments; a missing key reads as null for the string and
    // false for the boolean.
    substitute.searchKey = substitute.getArguments().getString("searchKey");
    substitute.isFirstClass = substitute.getArguments().getBoolean("isFirstClass");
  }
}
