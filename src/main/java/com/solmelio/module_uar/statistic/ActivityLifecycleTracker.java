/*
 * Keeps StatisticManager.tagList as the set of started activities to detect the app leaving and
 * re-entering the foreground. When the last tracked activity stops, any open timing session is
 * closed through StatisticFacade and the time is stamped. When an activity starts with the list
 * empty, the current page may be reported again, a session is opened if none is open, and the
 * stamp is cleared.
 */
package com.solmelio.module_uar.statistic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Time in ms when the list last became empty; 0 means no stamp is pending.
     */
    public long backgroundTimestamp;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (StatisticManager.tagList.isEmpty() && !StatisticManager.enabled) {
            // A stop at 1,000,000 and a start at 1,045,000 give 45,000, which is above the 30,000
            // limit; with the stamp at 0 the gap is the full clock value, so it also passes.
            long duration = System.currentTimeMillis() - backgroundTimestamp;
            // back in the foreground after more than 30 s: report the current page again
            if(duration > 30 * 1000) {
                if (null != StatisticManager.getInstance().currentPage) {
                    StatisticManager.getInstance().reportOpenWithReferrer(StatisticManager.getInstance().currentPage, StatisticManager.getInstance().referrerPage);
                }
            }

            if(!StatisticManager.timeReportEnabled) {
                StatisticFacade.startSession();
            }
            backgroundTimestamp = 0;
        }
        StatisticManager.enabled = false;
        // Entries are keyed by instance, so two live instances of one activity count twice.
        if (!StatisticManager.tagList.contains(activity.toString())) {
            StatisticManager.tagList.add(activity.toString());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (StatisticManager.tagList.contains(activity.toString())) {
            StatisticManager.tagList.remove(activity.toString());
            // Only the stop that empties the list ends the session and sets the stamp.
            if (StatisticManager.tagList.size() == 0) {
                if (StatisticManager.timeReportEnabled) {
                    StatisticFacade.endSession();
                }
                backgroundTimestamp = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
