/*
 * Copies the launch intent's "contentId" string and "styleCardBean" parcelable into the activity's
 * fields; ARouter's inject runs this before the activity reads either field. It also looks up
 * SerializationService. A missing extra leaves its field null.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class NewsFlashMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsFlashMoreActivity substitute = (NewsFlashMoreActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
    substitute.styleCardBean = substitute.getIntent().getParcelableExtra("styleCardBean");
  }
}
