package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.live.LiveReportBean;

/**
 * Asks the live screen to play the given live scene.
 */
public class LiveSceneEvent {

    private LiveReportBean liveReportBean;

    public LiveSceneEvent(LiveReportBean liveReportBean) {
        this.liveReportBean = liveReportBean;
    }

    public LiveReportBean getLiveReportBean() {
        return liveReportBean;
    }
}
