/*
 * When ARouter injects a PictureChannelFragment, this fills the fragment's channel field with the
 * ChannelBean parcelable stored under the "channel" key of its arguments.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.ChannelBean;

public class PictureChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PictureChannelFragment substitute = (PictureChannelFragment)target;
    // Throws a NullPointerException if the fragment has no arguments bundle.
    substitute.channel = (ChannelBean)substitute.getArguments().getParcelable("channel");
  }
}
