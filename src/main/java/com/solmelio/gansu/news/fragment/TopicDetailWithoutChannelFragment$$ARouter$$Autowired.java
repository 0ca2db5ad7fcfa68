/*
 * Fills the two routed fields of a TopicDetailWithoutChannelFragment from its arguments Bundle
 * when ARouter's inject runs on it, which the fragment's initView does. It reads the Parcelables
 * stored under the keys topicDetail and topicDetailJsonResponse.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailWithoutChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailWithoutChannelFragment substitute = (TopicDetailWithoutChannelFragment)target;
    // A key absent from the Bundle leaves the field null, and initView then treats that field as
    // not supplied.
    substitute.topicDetail = (com.solmelio.gansu.dao.model.response.topic.TopicDetailResult)substitute.getArguments().getParcelable("topicDetail");
    substitute.topicDetailJsonResponse = (com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse)substitute.getArguments().getParcelable("topicDetailJsonResponse");
  }
}
