/*
 * Copies the int stored under "type" in the target MediaFragment's arguments Bundle into its
 * mediaType field, after first fetching a SerializationService from ARouter.
 */
package com.solmelio.gansu.subscribe.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaFragment substitute = (MediaFragment)target;
    substitute.mediaType = substitute.getArguments().getInt("type");
  }
}
