package com.solmelio.gansu.subscribe.utils.audio;

import android.media.MediaRecorder;
import android.util.Log;

import com.solmelio.gansu.dao.constant.AppConstants;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file through MediaRecorder (AAC in an MPEG-4 container, whatever the
 * file's extension). One recorder is shared; getInstance(true) replaces it with a fresh one.
 * Where the device has no microphone, prepare/start fail and are logged; the file then stays empty.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";

    private static AudioRecorder instance;

    private MediaRecorder recorder;
    private String outputFile;
    private boolean recording;

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance(boolean renew) {
        if (instance == null || renew) {
            if (instance != null) {
                instance.release();
            }
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * A path under the app's files root, in the "record" folder: name + suffix.
     */
    public String createFilePath(String name, String suffix) {
        File dir = new File(AppConstants.filesRootPath, "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + suffix).getAbsolutePath();
    }

    public void setOutputFile(String path) {
        this.outputFile = path;
    }

    public void prepare() {
        release();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputFile);
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "recorder not available", e);
            release();
        }
    }

    public void start() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.start();
            recording = true;
        } catch (RuntimeException e) {
            Log.w(TAG, "recorder not available", e);
            release();
        }
    }

    public void stop() {
        if (recorder != null && recording) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop right after start has no data; the file is unusable
                Log.w(TAG, "stop failed", e);
            }
        }
        recording = false;
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getOutputFile() {
        return outputFile;
    }
}
