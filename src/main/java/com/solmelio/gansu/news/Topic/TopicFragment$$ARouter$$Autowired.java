/*
 * Copies the "searchKey" string from the fragment's argument bundle into TopicFragment.keyword
 * when ARouter injects into the fragment; getArguments() must not be null here, or the call
 * throws.
 */
package com.solmelio.gansu.news.Topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicFragment substitute = (TopicFragment)target;
    substitute.keyword = substitute.getArguments().getString("searchKey");
  }
}
