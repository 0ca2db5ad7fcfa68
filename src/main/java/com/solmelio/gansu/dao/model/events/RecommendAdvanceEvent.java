/*
 * Wraps one NewsLiveBean so the live item can travel as a single event. The bean is given at
 * construction and can be replaced later.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;

public class RecommendAdvanceEvent  {

    private NewsLiveBean liveBean;

    public RecommendAdvanceEvent(NewsLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(NewsLiveBean liveBean) {
        this.liveBean = liveBean;
    }
}
