/*
 * Copies the "styleCardId" string extra of the launching intent into
 * StyleCardMediaActivity.styleCardId when ARouter.inject is called on that activity; the field
 * becomes null when the extra is absent.
 */
package com.solmelio.gansu.subscribe.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StyleCardMediaActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        StyleCardMediaActivity substance = (StyleCardMediaActivity)target;
        substance.styleCardId = substance.getIntent().getStringExtra("styleCardId");
    }
}
