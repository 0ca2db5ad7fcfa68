/*
 * Counts down two minutes in one-second steps and forwards each tick to an optional listener as
 * seconds elapsed rather than seconds remaining.
 */
package com.solmelio.gansu.common.util;

import android.os.CountDownTimer;

/**
 * 倒计时定制
 */
public class CountDownTimerUtil extends CountDownTimer {

    /**
     * 定义全部的间隔
     */
    private final int totalSeconds = 120;

    private CountDownListener listener;

    public CountDownTimerUtil() {
        //共120秒（毫秒），每秒回调一次
        super(120000L, 1000L);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            // Elapsed seconds are 120 minus the whole seconds left: with 117400 ms remaining, 117
            // seconds are left and the listener gets 3. totalSeconds must match the duration
            // passed to super.
            listener.onTick(totalSeconds - (int) (millisUntilFinished / 1000));

        }
    }

    /**
     * 监听类
     */
    public interface CountDownListener {

        void onTick(int elapsedSeconds);

        void onFinish();
    }
}
