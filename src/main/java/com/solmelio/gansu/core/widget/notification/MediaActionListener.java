package com.solmelio.gansu.core.widget.notification;

/**
 * Callbacks for the buttons on the audio playback notification.
 */
public interface MediaActionListener {

    void onPrevious();//上一条

    void onPlayPause();//播放或暂停

    void onDetail();//跳转到详情

    void close();//关闭播放

    void next();//下一条
}
