/*
 * Wraps one PopNewsBean.DataBean so it can travel as a single event object. The bean is given at
 * construction and can be replaced later.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.news.PopNewsBean;

public class FloatEvent {
    private PopNewsBean.DataBean bean;

    public FloatEvent(PopNewsBean.DataBean bean) {
        this.bean = bean;
    }

    public PopNewsBean.DataBean getBean() {
        return bean;
    }

    public void setBean(PopNewsBean.DataBean bean) {
        this.bean = bean;
    }
}
