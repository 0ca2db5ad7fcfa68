/*
 * Wraps one lazily created iFlytek cloud speech synthesizer in a process-wide singleton for
 * text-to-speech playback. speak builds and configures the synthesizer on first use (app id from
 * ConfigUtils, voice from the saved "VOICE_NAME" preference), then starts speaking with the
 * caller's listener. pause, resume, stop and setVoiceType act on it only while it exists, and
 * release destroys it so the next speak builds a new one. The synthesizer and the playback state
 * are static, so the holder and the nested SpeechCallback share them; SpeechCallback updates the
 * state from synthesizer events.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

public class AudioStateHolder {
  /**
   * Null until the first speak, and reset to null by release so that the next speak runs
   * initSynthesizer again.
   */
  private static SpeechSynthesizer synthesizer;
  public static final int STATE_PLAYING = 1;
  public static final int STATE_PAUSED = 2;
  public static final int STATE_STOPPED = 3;
  /**
   * Holds one of the STATE_ constants once assigned; it starts at 0, which matches none of them,
   * until a callback, setState, release or refreshSpeech sets it.
   */
  private static int state;

  /**
   * Only the first two entries are ever selected: index 0 when the voice type is 1, index 1 for
   * any other value.
   */
  private static String[] voiceNames = {
    "x4_lingxiaoshan_profnews",
    "x4_chaoge",
    "xiaoyan",
    "xiaoyu",
    "catherine",
    "henry",
    "vimary",
    "vixy",
    "xiaoqi",
    "vixf",
    "xiaomei",
    "xiaolin",
    "xiaorong",
    "xiaoqian",
    "xiaokun",
    "xiaoqiang",
    "vixying",
    "xiaoxin",
    "nannan",
    "vils"
  };

  /**
   * Holder-class idiom: INSTANCE is built the first time getInstance touches InstanceHolder, and
   * class initialization guarantees this happens once.
   */
  private static class InstanceHolder {
    private static final AudioStateHolder INSTANCE = new AudioStateHolder();
  }

  public static AudioStateHolder getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private AudioStateHolder() {
  }

  /**
   * 初始化语音合成服务
   */
  private void initSynthesizer() {
    // Does nothing if a synthesizer already exists. Otherwise it registers the app id and creates
    // the synthesizer, retrying once; if both attempts return null the field stays null and speak
    // then skips playback.
    Context context = AppContext.getContext();
    if (synthesizer == null) {
      // 创建语音配置对象
      SpeechUtility.createUtility(context, "appid=" + ConfigUtils.getConfig("SPEECH_APPID"));
      // 1.创建SpeechSynthesizer对象
      synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
      // 创建失败时再初始化一遍合成对象
      if (synthesizer == null) {
        SpeechUtility.createUtility(context, "appid=" + ConfigUtils.getConfig("SPEECH_APPID"));
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
      }

      if (synthesizer == null) {
        return;
      }

      //2.合成参数设置
      synthesizer.setParameter(SpeechConstant.PARAMS, null); // 清空参数
      synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);// 设置云端
      synthesizer.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");

      //设置发音人
      if (SpUtils.getInt(AppContext.getContext(), "VOICE_NAME", 1) == 1) {
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceNames[0]);
      } else {
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceNames[1]);
      }

      synthesizer.setParameter(SpeechConstant.SPEED, "50");//设置语速
      synthesizer.setParameter(SpeechConstant.PITCH, "50");//设置音调
      synthesizer.setParameter(SpeechConstant.VOLUME, "50");//设置音量
      synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");//设置播放器音频流类型
      synthesizer.setParameter("request_audio_focus", "true");//指定Audio Focus处理类型
    }
  }

  /**
   * Sets the state to STOPPED before stopping and destroying, and nulls the field so later pause,
   * resume and stop do nothing until speak re-creates the synthesizer.
   */
  public void release() {
    if (synthesizer != null) {
      state = STATE_STOPPED;
      synthesizer.stopSpeaking();
      synthesizer.destroy();
      synthesizer = null;
    }
  }

  public int getState() {
    return state;
  }

  public boolean isSpeaking() {
    if (synthesizer != null) {
      return synthesizer.isSpeaking();
    }
    return false;
  }

  public void pause() {
    if (synthesizer != null) {
      synthesizer.pauseSpeaking();
    }
  }

  public void resume() {
    if (synthesizer != null) {
      synthesizer.resumeSpeaking();
    }
  }

  /**
   * Overwrites the shared state without touching the synthesizer; the next SpeechCallback event
   * can overwrite it again.
   */
  public void setState(int stat) {
    state = stat;
  }

  /**
   * Applies only to an existing synthesizer; with none, the call is ignored and initSynthesizer
   * later picks the voice from the saved preference instead.
   */
  public void setVoiceType(int voiceType) {
    if (null != synthesizer) {
      if (voiceType == 1) {
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceNames[0]);
      } else {
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceNames[1]);
      }
    }
  }

  /**
   * If creation fails, the content is dropped without error and the listener receives no
   * callbacks.
   */
  public void speak(String content, SynthesizerListener listener) {
    if (synthesizer == null) {
      initSynthesizer();
    }
    if (synthesizer != null) {
      synthesizer.startSpeaking(content, listener);
    }
  }

  public void stop() {
    if (synthesizer != null) {
      synthesizer.stopSpeaking();
    }
  }

  /**
   * Stops the current speech so that the next speak starts over with the voice set last.
   */
  public void refreshSpeech() {
    // The state is set directly right after stopping instead of waiting for a callback to report
    // it.
    stop();
    state = STATE_STOPPED;
  }

  /**
   * 初始化监听。
   */
  private static InitListener
      initListener = code -> {
    LogUtils.error("InitListener init() code = " + code);
    if (code != ErrorCode.SUCCESS) {
      LogUtils.error("初始化失败,错误码：" + code);
    }
  };

  /**
   * Listener that callers can pass to speak to keep the shared state in step with playback; the
   * progress and event handlers only log.
   */
  public static class SpeechCallback implements SynthesizerListener {
    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
      // 合成进度
      LogUtils.info("onBufferProgress:", progress, beginPos, endPos);
    }

    @Override
    public void onCompleted(SpeechError error) {
      // Completion sets STOPPED whether playback ended normally or with an error.
      state = STATE_STOPPED;
      if (error == null) {
        LogUtils.info("播放完成");
      } else if (error != null) {
        LogUtils.info(error.getPlainDescription(true));
      }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
      // 获取与云端的会话id
      if (SpeechEvent.EVENT_SESSION_ID == eventType) {
        String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
        LogUtils.error("session id =" + sid);
      }
      if (SpeechEvent.EVENT_TTS_BUFFER == eventType) {
        byte[] buf = obj.getByteArray(SpeechEvent.KEY_EVENT_TTS_BUFFER);
        LogUtils.error("MscSpeechLog", "buf is =" + buf);
      }
    }

    @Override
    public void onSpeakBegin() {
      state = STATE_PLAYING;
      LogUtils.info("开始播放");
    }

    @Override
    public void onSpeakPaused() {
      state = STATE_PAUSED;
      LogUtils.info("暂停播放");
    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {
      // 播放进度
      LogUtils.info("onSpeakProgress:", progress, beginPos, endPos);
    }

    @Override
    public void onSpeakResumed() {
      state = STATE_PLAYING;
      LogUtils.info("继续播放");
    }


  }
}
