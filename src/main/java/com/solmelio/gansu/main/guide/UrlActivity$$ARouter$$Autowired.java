/*
 * Copies the launching Intent's extras into UrlActivity's annotated fields when inject is called,
 * reading each field under its own extra key. A field whose extra is missing is set to null,
 * except htmlTitle.
 */
package com.solmelio.gansu.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;

public class UrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrlActivity substitute = (UrlActivity)target;
    // Reads the key "webBean". UrlActivity.startAction stores the bean under "web_bean", so
    // initData falls back to that key when this leaves the field null.
    substitute.webBean = substitute.getIntent().getParcelableExtra("webBean");
    substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // If there is no "getHtmlTitle" extra, the field keeps the value it already had.
    substitute.htmlTitle = substitute.getIntent().getBooleanExtra("getHtmlTitle", substitute.htmlTitle);
    substitute.pageInfo = substitute.getIntent().getParcelableExtra("page_info");
  }
}
