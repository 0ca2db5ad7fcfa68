/*
 * Copies two route arguments into a ServiceListFragment: inject reads the strings stored under
 * tabName and serviceTitle in the target's argument bundle into the fields of the same names.
 */
package com.solmelio.gansu.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceListFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ServiceListFragment whose arguments are set, or the cast or the
        // bundle reads fail.
        ServiceListFragment substitute = (ServiceListFragment)target;
        substitute.tabName = substitute.getArguments().getString("tabName");
        substitute.serviceTitle = substitute.getArguments().getString("serviceTitle");
    }
}
