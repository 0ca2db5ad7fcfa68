/*
 * When ARouter injects into a TopicChannelListActivity, fills its topicBean and topicDetail from
 * the launching intent's Parcelable extras named "topicBean" and "topicDetail".
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;

public class TopicChannelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicChannelListActivity substitute = (TopicChannelListActivity)target;
    // getParcelableExtra yields null for an absent extra, so a missing argument leaves the field
    // null rather than failing here.
    substitute.topicBean = (NewsTopicBean)substitute.getIntent().getParcelableExtra("topicBean");
    substitute.topicDetail = (TopicDetailResult)substitute.getIntent().getParcelableExtra("topicDetail");
  }
}
