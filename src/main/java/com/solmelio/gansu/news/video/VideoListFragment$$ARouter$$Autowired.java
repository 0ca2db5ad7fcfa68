/*
 * Fills VideoListFragment.searchKey from the fragment's arguments under the key searchKey when
 * inject is called, after looking up ARouter's SerializationService.
 */
package com.solmelio.gansu.news.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoListFragment substitute = (VideoListFragment)target;
    substitute.searchKey = substitute.getArguments().getString("searchKey");
  }
}
