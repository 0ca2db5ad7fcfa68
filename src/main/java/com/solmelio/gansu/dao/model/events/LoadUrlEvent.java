package com.solmelio.gansu.dao.model.events;

/**
 * Asks web screens to load a new url.
 */
public class LoadUrlEvent {

    private String url;

    public LoadUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
