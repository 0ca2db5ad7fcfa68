package com.solmelio.gansu.dao.model.events;

import android.os.Bundle;

/**
 * General-purpose event: type tells what happened, bundle carries optional data (may be null).
 */
public class BaseInfoEvent {

    private int type;
    private Bundle bundle;

    public BaseInfoEvent(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
