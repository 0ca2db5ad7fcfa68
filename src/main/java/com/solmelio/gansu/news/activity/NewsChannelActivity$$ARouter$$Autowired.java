/*
 * Fills NewsChannelActivity's channelResult from the intent's parcelable extra "channel"; target
 * must be a NewsChannelActivity, otherwise the cast throws ClassCastException.
 */
package com.solmelio.gansu.news.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.ChannelListResult;

public class NewsChannelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsChannelActivity substitute = (NewsChannelActivity)target;
    // channelResult becomes null when the intent has no "channel" extra.
    substitute.channelResult = (ChannelListResult) substitute.getIntent().getParcelableExtra("channel");
  }
}
