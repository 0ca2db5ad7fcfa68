/*
 * Fills the routed fragment's autowired field: inject casts the target to GansuRFTFragment and
 * copies the int stored under key "type" in its arguments bundle into rtfType.
 */
package com.solmelio.gansu.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GansuRFTFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GansuRFTFragment substitute = (GansuRFTFragment)target;
        substitute.rtfType = substitute.getArguments().getInt("type");
    }
}
