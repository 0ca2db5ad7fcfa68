/*
 * Copies the routing arguments into a TopicDetailWithChannelFragment. inject casts the target,
 * then reads the parcelables keyed "topicDetail" and "topicDetailJsonResponse" from its arguments
 * Bundle into the fragment's fields of the same names.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;

public class TopicDetailWithChannelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailWithChannelFragment substitute = (TopicDetailWithChannelFragment)target;
    // getArguments() must be non-null here, so the fragment has to be created with an arguments
    // Bundle.
    substitute.topicDetail = substitute.getArguments().getParcelable("topicDetail");
    substitute.topicDetailJsonResponse = substitute.getArguments().getParcelable("topicDetailJsonResponse");
  }
}
