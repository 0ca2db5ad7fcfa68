// Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so, vendor-only). The real SDK is a native
// speech engine using iFlytek's cloud: not available here. Speaking reports an error; no audio is made.
package com.iflytek.cloud;

/** Parameter names and values for setParameter. */
public class SpeechConstant {
    public static final String APPID = "appid";
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String TYPE_LOCAL = "local";
    public static final String TYPE_AUTO = "auto";
    public static final String TTS_DATA_NOTIFY = "tts_data_notify";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";
    public static final String STREAM_TYPE = "stream_type";
    public static final String KEY_REQUEST_FOCUS = "request_audio_focus";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String TTS_AUDIO_PATH = "tts_audio_path";
}
