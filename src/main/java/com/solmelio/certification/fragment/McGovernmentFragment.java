package com.solmelio.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The government / public-institution application ("authenticate_type" 3): the same form as a
 * company's (unit name, credit code, licence photo, contact, SMS check), sent as media type 3.
 */
@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends McCompanyFragment {

    @Override
    protected int getMediaType() {
        return 3;
    }
}
