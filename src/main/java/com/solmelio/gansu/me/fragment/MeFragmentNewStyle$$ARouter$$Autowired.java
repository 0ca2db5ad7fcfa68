/*
 * Copies the fragment argument "FROM_ACTIVITY" into MeFragmentNewStyle.fromActivity when ARouter
 * injection runs for that fragment. It falls back to false when the key is absent, and
 * getArguments() must be non-null at that point.
 */
package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeFragmentNewStyle$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MeFragmentNewStyle substitute = (MeFragmentNewStyle)target;
        substitute.fromActivity = substitute.getArguments().getBoolean("FROM_ACTIVITY");
    }
}
