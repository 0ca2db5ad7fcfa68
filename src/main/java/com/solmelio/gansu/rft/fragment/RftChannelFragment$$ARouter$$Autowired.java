/*
 * Copies the values from a RftChannelFragment's argument bundle into its four public fields when
 * ARouter injects that fragment. The bundle keys must match the names used in withParcelable and
 * withInt when the fragment is built.
 */
package com.solmelio.gansu.rft.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelBean;

public class RftChannelFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RftChannelFragment substitute = (RftChannelFragment)target;
        // getArguments() must be non-null here. An int key that is missing from the bundle reads
        // as 0.
        substitute.rtfChannelLevelBean = substitute.getArguments().getParcelable("rtfChannelLevelBean");
        substitute.type = substitute.getArguments().getInt("type");
        substitute.index = substitute.getArguments().getInt("index");
        substitute.ganSuAreaBean = substitute.getArguments().getParcelable("ganSuAreaBean");
    }
}
