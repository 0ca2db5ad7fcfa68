/*
 * Fills a StyleCardMoreActivity's styleCardBean from the Parcelable extra "styleCardBean" of its
 * launching Intent, via ARouter's ISyringe injection hook.
 */
package com.solmelio.gansu.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StyleCardMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a StyleCardMoreActivity, or the cast throws a ClassCastException.
    StyleCardMoreActivity substitute = (StyleCardMoreActivity)target;
    // Yields null when the Intent has no extra under this key. The key must match the one used
    // when the activity is launched.
    substitute.styleCardBean = substitute.getIntent().getParcelableExtra("styleCardBean");
  }
}
