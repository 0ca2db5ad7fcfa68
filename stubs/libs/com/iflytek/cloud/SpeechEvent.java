// Stand-in for the iFlytek MSC speech SDK (Msc.jar + libmsc.so, vendor-only). The real SDK is a native
// speech engine using iFlytek's cloud: not available here. Speaking reports an error; no audio is made.
package com.iflytek.cloud;

/** Event types and bundle keys passed to SynthesizerListener.onEvent. */
public class SpeechEvent {
    public static final int EVENT_SESSION_ID = 20001;
    public static final int EVENT_TTS_BUFFER = 21001;
    public static final String KEY_EVENT_SESSION_ID = "session_id";
    public static final String KEY_EVENT_TTS_BUFFER = "buffer";
}
