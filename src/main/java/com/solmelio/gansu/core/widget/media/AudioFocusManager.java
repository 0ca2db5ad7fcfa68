/*
 * Requests and releases audio focus through the system audio service and passes focus changes on
 * to a FocusCallback. requestFocus lazily fetches the audio manager and builds one change
 * listener. On API 26+ it also builds one cached AudioFocusRequest. abandonFocus releases focus
 * with that same listener or request, so it returns AUDIOFOCUS_REQUEST_FAILED until requestFocus
 * has run at least once. Both methods return the platform's request result code.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.solmelio.gansu.common.base.BaseApplication;

public class AudioFocusManager {

    private Context context;
    private static final String TAG = "MyAudioFocusManager";
    private static final int BUFFER_SIZE = 1024 * 4;

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private AudioFocusRequest focusRequest;
    /**
     * Kept across calls; a null argument to requestFocus leaves the previously stored callback in
     * place.
     */
    private FocusCallback callback;

    public AudioFocusManager(Context context) {
        this.context = context;
    }

    /**
     * 释放音频焦点
     */
    public int abandonFocus() {
        // Stays FAILED when there is nothing to release: no listener yet or, on API 26+, no built
        // request.
        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        if (audioManager == null) {
            // Looked up through the application singleton here, while requestFocus uses the
            // constructor's context; both fill the same shared field.
            audioManager = (AudioManager) BaseApplication.instance().getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager != null && focusChangeListener != null) {
            // Below API 26 focus is tied to the listener object; from 26 on it is tied to the
            // AudioFocusRequest instance, which must be the one used to request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                result = audioManager.abandonAudioFocus(focusChangeListener);
            } else {
                if(focusRequest != null) {
                    result = audioManager.abandonAudioFocusRequest(focusRequest);
                }
            }
        }
        return result;
    }

    /**
     * 获取音频焦点
     */
    public int requestFocus(FocusCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (focusChangeListener == null) {
            // The listener is built once and reports to the callback most recently passed in.
            focusChangeListener = focusChange -> {
                // Every loss kind, including the duckable one, maps to onFocusLoss; focus codes
                // not listed here are ignored.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS:
                        if (this.callback != null) {
                            this.callback.onFocusLoss();//失去焦点
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        if (this.callback != null) {
                            this.callback.onFocusGain();//获得焦点
                        }
                        break;
                }
            };
        }

        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        // 请求音频焦点
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // This path asks for permanent AUDIOFOCUS_GAIN on the music stream, while the API
                // 26+ request below asks for AUDIOFOCUS_GAIN_TRANSIENT.
                result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } else {
                if (focusRequest == null) {
                    // Built once and reused so abandonFocus can hand back the same object; because
                    // delayed gain is accepted, the result may be AUDIOFOCUS_REQUEST_DELAYED, with
                    // the gain arriving later through the listener.
                    focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(focusChangeListener).build();
                }
                result = audioManager.requestAudioFocus(focusRequest);
            }
        }
        return result;
    }

    public interface FocusCallback {
        void onFocusLoss();

        void onFocusGain();
    }
}
