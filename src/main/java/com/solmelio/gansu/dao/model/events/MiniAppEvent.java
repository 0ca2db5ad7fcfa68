/*
 * Holds one ServiceBean. Despite its name, setId replaces the whole bean that getServiceBean
 * returns.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.user.ServiceBean;

public class MiniAppEvent {
    private ServiceBean bean;

    public MiniAppEvent(ServiceBean bean) {
        this.bean = bean;
    }

    public ServiceBean getServiceBean() {
        return bean;
    }

    public void setId(ServiceBean bean) {
        this.bean = bean;
    }
}
