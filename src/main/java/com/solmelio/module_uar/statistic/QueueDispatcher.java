/*
 * Moves queued statistic tasks onto a five-thread scheduled pool. From construction on, it also
 * runs a 120-second timer that reports the time elapsed since the previous tick. The run loop is
 * meant to own a dedicated thread: it blocks on the shared EventQueue and hands each task to the
 * pool, and once stopped it drains the rest and shuts the pool down. The time of the last tick is
 * shared with StatisticManager through the TIME_TAG preference.
 */
package com.solmelio.module_uar.statistic;

import uar.sdk.base.util.AppInfoUtils;
import uar.sdk.base.util.LogUtils;
import uar.sdk.base.util.PrefsUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class QueueDispatcher implements Runnable {

    public ScheduledExecutorService executor;
    public EventQueue eventQueue;
    public ScheduledFuture<?> timerFuture;
    public boolean stopped = false;


    public QueueDispatcher() {
        try {
            eventQueue = EventQueue.getInstance();
            // With five threads, queued tasks can run in parallel and finish out of enqueue order.
            executor = Executors.newScheduledThreadPool(5);
            // 每120秒记录一次使用时长
            timerFuture = executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    long currentTime = System.currentTimeMillis();
                    long lastTime = PrefsUtils.getLong(AppInfoUtils.getContext(), StatisticManager.TIME_TAG_KEY);
                    // With no stored tick yet, the previous tick is taken to be two minutes ago,
                    // so the first report is about 120000 ms.
                    if (lastTime <= 0) lastTime = System.currentTimeMillis() - 2 * 60 * 1000;
                    long diffTime = currentTime - lastTime;
                    if (StatisticManager.timeReportEnabled) {
                        StatisticManager.getInstance().reportStayTime(String.valueOf(diffTime));
                    }
                    PrefsUtils.putLong(AppInfoUtils.getContext(), StatisticManager.TIME_TAG_KEY, System.currentTimeMillis());
                }
            }, 120, 120, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtils.logError("TrackTaskManagerThread", "TrackTaskManagerThread: " + e);
        }

    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean cancelTimer() {
        if (timerFuture != null && !timerFuture.isCancelled()) {
            return timerFuture.cancel(true);
        }
        return false;
    }

    @Override
    public void run() {
        while (!stopped) {
            Runnable task = eventQueue.takeTask();
            executor.execute(task);
        }

        Runnable task;
        // poll returns null at once when the queue is empty, so this drains the rest without
        // blocking. shutdown then lets submitted tasks finish and, by default, drops the periodic
        // timer.
        while ((task = eventQueue.pollTask()) != null) {
            executor.execute(task);
        }

        executor.shutdown();
    }
}
