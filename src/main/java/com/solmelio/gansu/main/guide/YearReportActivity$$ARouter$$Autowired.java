/*
 * Copies the launching Intent's extras into YearReportActivity's annotated fields when inject is
 * called. It uses the same keys as UrlActivity's injector plus "action". A field whose extra is
 * missing becomes null, except htmlTitle, which keeps its current value.
 */
package com.solmelio.gansu.main.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;

public class YearReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YearReportActivity substitute = (YearReportActivity)target;
    // Reads "webBean", while startAction stores the bean under "web_bean"; initData covers that
    // key when this leaves the field null.
    substitute.webBean = substitute.getIntent().getParcelableExtra("webBean");
    substitute.webUrl = substitute.getIntent().getStringExtra("web_url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.htmlTitle = substitute.getIntent().getBooleanExtra("getHtmlTitle", substitute.htmlTitle);
    substitute.pageInfo = substitute.getIntent().getParcelableExtra("page_info");
    // Only the value "integralshop" changes what initData shows; any other non-empty value leaves
    // the screen without a fragment.
    substitute.action = substitute.getIntent().getStringExtra("action");
  }
}
