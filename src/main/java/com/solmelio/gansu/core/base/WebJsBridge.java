/*
 * Exposes native app features to pages shown in an X5WebView. Page JavaScript calls the
 * @JavascriptInterface methods, which read user state from UserManager, post EventBus events,
 * navigate through ARouter or NavigationUtils, sign request parameters, and drive microphone
 * recording, clip playback and news read-aloud. Results go back to the page by evaluating
 * JavaScript on the UI thread, either fixed function names such as jsPlayRecordFinish or callback
 * names the page passed in JSON. The hosting screen must pass an Activity (a BaseActivity for most
 * callbacks) and set per-page state such as timestamp, current news and paid flag before the page
 * relies on it. releasePlayers and releaseContext tear down audio and drop the Activity.
 */
package com.solmelio.gansu.core.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.permissions.RxPermissions;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.config.json.JsonUtils;
import com.solmelio.gansu.common.util.AudioStateHolder;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancellationEvent;
import com.solmelio.gansu.dao.model.events.EntryUserIdEvent;
import com.solmelio.gansu.dao.model.events.LoadUrlEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.RyLoginEvent;
import com.solmelio.gansu.dao.model.events.ShowShareEvent;
import com.solmelio.gansu.dao.model.others.JSActivityBean;
import com.solmelio.gansu.dao.model.others.NewsContentBean;
import com.solmelio.gansu.dao.model.others.NewsPhotoDetailBean;
import com.solmelio.gansu.dao.model.others.ShareElectorBean;
import com.solmelio.gansu.dao.model.others.ShareImgean;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.others.VideoSingleBean;
import com.solmelio.gansu.dao.model.others.X5MediaContentBean;
import com.solmelio.gansu.dao.model.others.X5MediaFollowBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.utils.ParamSigner;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one WebView and keeps what the page last sent: callback names, user ids and
 * tokens. Later native calls such as sendUserInfoToWeb after a login can then answer the page
 * without it asking again.
 */
public class WebJsBridge {

    /**
     * Tag used by the Log.e calls in sendUserInfoToWeb.
     */
    public static final String TAG = "v";
    /**
     * Target of every evaluateJavascript call and of the layout change in nativeWebHeight;
     * package-private, so classes in this package can reach it directly.
     */
    X5WebView webView;
    private Context context;
    /**
     * When set through setCurrentNews, the read-aloud methods play this item through the shared
     * PdmiListAudioPlayer. When null, they fall back to plain text speech through
     * AudioStateHolder.
     */
    private NewsItemBean currentNews;
    /**
     * Blocks jsPlayRecord from starting a second playback; cleared on completion, on a prepare
     * error and in jsStopPlayRecord.
     */
    private boolean playing = false;
    /**
     * Written by stopRecording on the caller's thread and read by the writer thread's loop;
     * volatile makes the cleared value visible there, so the loop ends.
     */
    private volatile boolean recording = false;
    /**
     * Only one player is kept; jsPlayRecord releases the old one before creating a new one, and
     * releasePlayers or jsStopPlayRecord null it.
     */
    private MediaPlayer mediaPlayer;//播放器
    /**
     * 录音参数
     */
    public final int sampleRate = 16000;
    public final int bitsPerSample = 16;
    public final int channelCount = 2;
    /**
     * 录的.pcm文件目录
     */
    private final String pcmPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/xinhuacheng.pcm";
    /**
     * 转得.wav文件目录
     */
    private final String wavPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/xinhuacheng.wav";
    /**
     * 录制时的录制对象
     */
    private AudioRecord audioRecord;
    /**
     * Signed as the "timestamp" parameter in getApiSign; stays 0 until setTimestamp is called.
     */
    private long timestamp;
    /**
     * Last user id the page passed to getLoginUserId(String), read back by the host through
     * getWebLoginUserId.
     */
    private String loginUserId;
    /**
     * Name of a page JavaScript function taken from a "callBack" JSON field. It is kept across
     * calls, so the no-argument getUserInfo and a later sendUserInfoToWeb, such as one after
     * login, reuse the last name.
     */
    private String userInfoCallback;
    /**
     * Receives parsed video requests from nativePlayVideo; while null, those requests are dropped.
     */
    private VideoClickListener videoClickListener;
    /**
     * Only stored and returned to the host through setPageUrl/getPageUrl.
     */
    private String pageUrl;

    /**
     * Forwarded as the third argument of NavigationUtils.openMediaDetailPage in
     * nativeOpenMediaPage.
     */
    private String mediaFrom;
    /**
     * Set by the host through setRyToken or by the page through ryLogin; the later call wins.
     */
    private String ryToken;
    /**
     * When true, nativeVoiceBroadcast shows a toast and returns before any playback starts.
     */
    private boolean paid;

    /**
     * Text last handed to speak in nativeVoiceBroadcast's fallback branch. A repeat request with
     * equal text in state 2 resumes speech instead of restarting it.
     */
    private String lastVoiceText;
    /**
     * 开始录音
     */
    @SuppressLint("MissingPermission")
    private void startRecording() {
        // Sized for mono 16-bit PCM at sampleRate. The same value sizes the AudioRecord's internal
        // buffer, the local byte array and each read, so a single read never exceeds the array.
        final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        //录制对象初始化
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
        // Reused for every read; only the first "read" bytes of it are written, so stale bytes
        // from a longer earlier read never reach the file.
        final byte[] buffer = new byte[minBufferSize];
        final File file = new File(pcmPath);
        if (file.exists()) {  //覆盖重新录制
            file.delete();
        }
        audioRecord.startRecording();
        // Local copy for the worker thread: stopRecording sets the field to null while the loop
        // may still be running. After release, any non-positive count from read is skipped by the
        // read > 0 test.
        final AudioRecord record = audioRecord;
        //开始录制
        recording = true;
        // recording is set to true before the thread starts, so the loop's first check already
        // passes. The worker writes raw PCM bytes to pcmPath until stopRecording clears the flag.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // If the file cannot be opened, os stays null and the thread ends without reading
                // or notifying the page, while the flag stays true until stopRecording runs.
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (null != os) {
                    // Each pass blocks in read until up to minBufferSize bytes arrive, so the loop
                    // notices a cleared flag after at most one more read.
                    while (recording) {
                        int read = record.read(buffer, 0, minBufferSize);
                        //如果读取音频数据没有出现错误，就将数据写入到文件
                        if (read > 0) {
                            try {
                                os.write(buffer, 0, read);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The stream is closed before the page is told, so the file is complete when
                    // the page reacts. If close throws, no notification is sent.
                    try {
                        os.close();
                        onRecordSaved();
                        // context is null after releaseContext and webView may be null; in either
                        // case the page is not notified.
                        if(context!=null&&webView!=null) {

                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The path is embedded between single quotes as a literal
                                    // argument to the page's jsSaveLocationRecord function.
                                    webView.evaluateJavascript("jsSaveLocationRecord('" + wavPath + "')", null);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * 停止录音
     */
    private void stopRecording() {
        // The flag is cleared first so the writer loop exits. The null check means a call with no
        // active recording only clears the flag.
        recording = false;
        //释放录制对象
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * 录制完毕
     */
    private void onRecordSaved() {
    }

    /**
     * Hands a path to the page's jsSaveServerRecord on the UI thread, inside single quotes;
     * nothing happens once context or webView is null.
     */
    private void sendServerRecordPath(final String path) {
        if(context!=null&&webView!=null) {

            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("jsSaveServerRecord('" + path + "')", null);
                }
            });
        }
    }

    /**
     * context must be an Activity, and for recording, playback, user info and read-aloud callbacks
     * a BaseActivity, because those methods cast it without checking.
     */
    public WebJsBridge(Context context, X5WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Builds the "tkw" value: each digit of the phone string is replaced by a fixed character,
     * then wrapped with pieces of a random UUID. Replacements never produce digits, so the chained
     * replace calls do not affect each other. Example: "120" becomes "kwi", giving 10 + 3 + 11 =
     * 24 characters. A null phone throws here.
     */
    private String buildTkw(String phone) {
        String field = phone;
        String fake = field.replace("1", "k").replace("2", "w").replace("3", "e").replace("4", "m").replace("5", "g").replace("6", "-")
                .replace("7", "s").replace("8", "o").replace("9", "t").replace("0", "i");
        String uuid = UUID.randomUUID().toString();
        // In the 36-character UUID text, indexes 0 to 9 are eight hex digits, a hyphen and one
        // more hex digit.
        String header = uuid.substring(0, 10);
        // Indexes 21 to 31 are two hex digits, the hyphen at index 23 and eight hex digits, 11
        // characters in all, so the result differs on every call.
        String end = uuid.substring(21, 32);
        fake = header + fake + end;
        return fake;
    }

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    /**
     * Implemented by the host screen; nativePlayVideo calls it on the UI thread with a non-null
     * bean parsed from the page's JSON.
     */
    public interface VideoClickListener {
        void onClickVideo(VideoSingleBean bean);
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }
    public void setMediaFrom(String mediaFrom) {
        this.mediaFrom=mediaFrom;
    }

    /**
     * Must be set before the page calls getApiSign, whose "timestamp" parameter is otherwise "0".
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Returns the page's string parameters plus signing fields as a JSON string. The map is filled
     * with fixed fields, any password value is replaced by its encrypted form, "un" is computed
     * over that map, and every value plus "un" is sorted, concatenated and encrypted into
     * "signature". Gson returns null for null or empty input, and this method then returns null.
     */
    @JavascriptInterface
    public String getApiSign(String json) {
        HashMap<String, String> hashMap = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        if (hashMap != null) {
            List<String> sign = new ArrayList<>();
            // These puts come after parsing, so page values with the same keys are overwritten by
            // the app's values.
            hashMap.put("apiSign", AppThemeInstance.getInstance().getAppTheme().getApiSign());
            hashMap.put("siteId", AppThemeInstance.getInstance().getAppTheme().getSiteId());
            hashMap.put("timestamp", String.valueOf(timestamp));
            hashMap.put("appId", DeviceIdUtils.getDeviceId());
            // "tkw" is added only when a user id is present and the user counts as logged in;
            // otherwise the signature is built without it.
            if (UserManager.getInstance().isUserIdPresent() && UserManager.getInstance().isLoggedIn()) {
                String userId = buildTkw(UserManager.getInstance().getUserInfo().getPhone());
                hashMap.put("tkw", userId);
            }
            if (!hashMap.isEmpty()) {
                // Values are collected in map order, which does not matter because the list is
                // sorted later. Replacing the password value with put on an existing key is not a
                // structural change, so iterating entrySet can continue.
                for (Map.Entry<String, String> stringStringEntry : hashMap.entrySet()) {
                    if (TextUtils.equals("password", stringStringEntry.getKey())) {
                        // The password is lower-cased, then encrypted; the encrypted form is both
                        // signed and sent, and the plain text is dropped from the map.
                        String encryptedPwd = SignUtils.encrypt(stringStringEntry.getValue().toLowerCase());
                        sign.add(encryptedPwd);
                        hashMap.put("password", encryptedPwd);
                    } else {
                        sign.add(stringStringEntry.getValue());
                    }
                }
            }
            // The copy is taken before "un" is added, so "un" covers every other field, including
            // apiSign and the encrypted password, but not itself.
            Map<String, String> originMap = new HashMap<>(hashMap);
            hashMap.put("un", ParamSigner.sign(originMap));
            sign.add(ParamSigner.sign(originMap));


            if (!sign.isEmpty()) {
                // Sorting uses String's natural order on the values alone; keys play no part.
                // Example: values "b", "a", "10" join as "10ab".
                Collections.sort(sign);
            }
            StringBuffer buf = new StringBuffer();
            for (String s : sign) {
                buf.append(s);
            }
            // Empty result means no "signature" key is added; the JSON is still returned.
            String signature = SignUtils.encrypt(buf.toString());
            if (!TextUtils.isEmpty(signature)) {
                hashMap.put("signature", signature);
            }
            // apiSign feeds both "un" and "signature" but is removed from the JSON handed back to
            // the page.
            hashMap.remove("apiSign");
            return new JSONObject(hashMap).toString();
        }
        return null;
    }

    /**
     * Stores the page's user id. With no app user id, one-key login starts; otherwise an
     * EntryUserIdEvent carries both the page's id and the app's id to listeners.
     */
    @JavascriptInterface
    public void getLoginUserId(String userId) {
        this.loginUserId = userId;
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            //如果当前用户未登录，则需要登录
            NavigationUtils.startOneKeyLogin();

        } else {
            //已经登录成功，需要通知web页面
            EventBus.getDefault().post(new EntryUserIdEvent(userId, UserManager.getInstance().getUserId()));
        }
    }

    @JavascriptInterface
    public void getScreenHeight(final String json) {
        // Empty input is ignored; nothing is called back.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        JSONObject jsonObject = new JSONObject(json);
                        // optString yields an empty name when "callBack" is absent; the script is
                        // still built and run.
                        String callBack = jsonObject.optString("callBack");
                        JSONObject object = new JSONObject();

                        DisplayMetrics dm = new DisplayMetrics();
                        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;
                        int height = dm.heightPixels;
                        // Pixel sizes of the default display are converted with DensityUtils.px2dp
                        // before going to the page as screenHeight and screenWidth.
                        object.put("screenHeight", DensityUtils.px2dp(height));
                        object.put("screenWidth", DensityUtils.px2dp(width));
                        if (webView != null) {
                            // The SDK level only chooses between loadUrl and evaluateJavascript;
                            // both run the same "callBack(json)" script, and the evaluate result
                            // is ignored.
                            if (Build.VERSION.SDK_INT < 18) {
                                webView.loadUrl("javascript:" + callBack + "(" + object.toString() + ")");
                            } else {
                                webView.evaluateJavascript("javascript:" + callBack + "(" + object.toString() + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                    }
                                });

                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * 商城用户信息页面传递
     */
    @JavascriptInterface
    public void getShopUserInfo(String json) {
        // The raw JSON is handed on unparsed in a LoadUrlEvent; empty input posts nothing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        EventBus.getDefault().post(new LoadUrlEvent(json));

    }

    // 用户信息
    @JavascriptInterface
    public void getUserInfo(String json) {
        // A new "callBack" name replaces the stored one, while bad JSON keeps the old one. With a
        // user id present the page gets its data at once; otherwise one-key login starts and the
        // stored name waits for a later sendUserInfoToWeb.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("callBack")) {
                    userInfoCallback = jsonObject.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (UserManager.getInstance().isUserIdPresent()) {
            if (!TextUtils.isEmpty(userInfoCallback)) {
                sendUserInfoToWeb();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }

    /**
     * Calls the stored page callback with userId, userName and userPhone taken from UserManager at
     * run time, for example callBack({"userId":"7","userName":"a","userPhone":"..."}).
     */
    public void sendUserInfoToWeb() {

        // The instanceof test guards the cast; the runnable then needs the Activity to be a
        // BaseActivity.
        if (context != null && context instanceof Activity) {
            Log.e(TAG, "callBackUserInfo: " + userInfoCallback);
            ((BaseActivity) context).runOnUiThread(() -> {
                Log.e(TAG, "runOnUiThread: ");
                // Checked again inside the runnable because the callback name or webView may have
                // changed before it runs on the UI thread.
                if (!TextUtils.isEmpty(userInfoCallback) && webView != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", UserManager.getInstance().getUserId());
                    map.put("userName", UserManager.getInstance().getUserInfo().getUsername());
                    map.put("userPhone", UserManager.getInstance().getUserInfo().getPhone());
                    String str = "javascript:" + userInfoCallback + "(" + new JSONObject(map).toString() + ")";
                    webView.evaluateJavascript(str, value -> {

                    });
                    webView.invalidate();
                }
            });
        }


    }


    /**
     * 免登使用 获取用户手机号 webview调用
     *
     * @param json
     */
    @JavascriptInterface
    public void getUserPhone(String json) {
        // Same callback handling as getUserInfo(String), but the phone is sent only when the user
        // is also logged in.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("callBack")) {
                    userInfoCallback = jsonObject.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Three outcomes: logged in sends data, a user id without a login opens phone binding, and
        // no user id opens phone login with bindPhone set to true.
        if (UserManager.getInstance().isUserIdPresent()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (!TextUtils.isEmpty(userInfoCallback)) {
                    sendUserInfoToWeb();
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {//如果没有登录
            ARouter.getInstance().build("/me/loginByPhone").withBoolean("bindPhone", true).navigation();
        }
    }

    /**
     * JavaScript通知 APP，播放录音
     */
    @JavascriptInterface
    public void jsPlayRecord(String path) {
        // Plays a local clip with a new MediaPlayer. Requests are ignored while another clip plays
        // or while recording, and the page hears back through jsPlayRecordFinish or
        // jsPlayRecordError.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        if (playing) {
            return;
        }
        if (recording) {
            return;
        }
        // Set before the player exists so a second call arriving meanwhile is rejected by the
        // check above.
        playing = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Completion clears playing but keeps the player; the next jsPlayRecord releases it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playing = false;
                if (context != null && webView != null) {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("jsPlayRecordFinish()", null);
                        }
                    });
                }
            }
        });
        try {
            // prepare is synchronous, so a bad path or unreadable file throws here and goes to the
            // catch below instead of a callback.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the state is reset so a later jsPlayRecord can try again, and the page is
            // told through jsPlayRecordError.
            playing = false;
            mediaPlayer.release();
            mediaPlayer = null;
            if (context != null && webView != null) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("jsPlayRecordError()", null);
                    }
                });
            }
        }

    }

    /**
     * JavaScript通知 APP，开始录音
     */
    @JavascriptInterface
    public void jsStartRecord() {
        // Starts recording only after the runtime permissions are requested through RxPermissions;
        // a call while already recording is ignored.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        if (recording) {
            return;
        }
        // RxPermissions is built from the context cast to Activity, so a null context after
        // releaseContext throws here.
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // When granted is true, recording starts from this callback; otherwise the
                        // page is told through jsRecordPermissionGranted(false). Errors are
                        // ignored.
                        if (granted) {
                            startRecording();
                        } else {
                            if (context != null && webView != null) {
                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.evaluateJavascript("jsRecordPermissionGranted(false)", null);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * JavaScript通知 APP，停止播放录音
     */
    @JavascriptInterface
    public void jsStopPlayRecord() {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        // playing is cleared even with no player, so a stuck flag is reset; the player is stopped,
        // released and dropped.
        playing = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * JavaScript通知 APP，停止录音
     */
    @JavascriptInterface
    public void jsStopRecord() {
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        // Only stops capture; the writer thread then closes the file and notifies the page through
        // jsSaveLocationRecord.
        stopRecording();
    }

    @JavascriptInterface
    public void jsUploadRecord(String path) {
        if (recording) {
            return;
        }

    }

    /**
     * JavaScript询问 APP，是否在站内
     */
    @JavascriptInterface
    public boolean isInStation() {
        // Always answers true, whatever the page or user state.
        return true;
    }

    public String getWebLoginUserId() {
        return loginUserId;
    }

    public String getRyToken() {
        return ryToken;
    }


    public String getMediaFrom() {
        return mediaFrom;
    }

    /**
     * JavaScript通知 APP，添加积分
     */
    @JavascriptInterface
    public void nativeAddCredits(String json) {
        // Maps the page's keyword to a type code: "vote" gives 4, "entry" gives 5, "survey" gives
        // 6, and any other string gives 0. For example, "entry" posts AddIntegralEvent("", 0, 5).
        int type = 0;
        if (json.equals("vote")) {
            type = 4;

        } else if (json.equals("entry")) {
            type = 5;

        } else if (json.equals("survey")) {
            type = 6;
        }
        EventBus.getDefault().post(new AddIntegralEvent("", 0, type));
    }

    /**
     * JavaScript通知 APP，提示积分信息
     */
    @JavascriptInterface
    public void nativeAddScorePrompt(String prompt) {
        // The toast runs on the UI thread; nothing happens without an Activity context.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> ToastUtils.showShort(prompt));
        }
    }

    /**
     * JavaScript通知 APP，关闭APP中当前页面
     */
    @JavascriptInterface
    public void nativeBack() {
        // If the app's activity list contains MainActivity, the page's Activity is simply
        // finished. Otherwise the main route is opened with FinishOnArrivalCallback built from
        // this context.
        if (BaseApplication.instance().isContains("MainActivity")) {
            ((Activity) context).finish();
        } else {
            Postcard build = ARouter.getInstance()
                    .build("/main/main");
            build.navigation(context, new FinishOnArrivalCallback(context));
        }
    }

    /**
     * JavaScript通知 Android，清空WebView的历史记录
     */
    @JavascriptInterface
    public void nativeClearHistory() {
        // clearHistory runs on the UI thread because WebView methods must be called there.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            });
        }

    }

    @JavascriptInterface
    public void nativeGetMediaId(String json) {
        // Reads only the id from the JSON and reuses nativeOpenMediaPage; unparsable input does
        // nothing.
        X5MediaContentBean contentBean = JsonUtils.fromJson(json, X5MediaContentBean.class);
        if (contentBean == null) {
            return;
        }
        nativeOpenMediaPage(contentBean.getId());
    }

    /**
     * JavaScript 通知Android 关注媒体
     */
    @JavascriptInterface
    public void nativeIsSubscribe(String json) {
        // Ignored unless a user id is present. A subscribe value of 1 also posts a follow credit
        // event; the MediaFollowEvent with the raw value is posted in every case that gets this
        // far.
        X5MediaFollowBean followBean = JsonUtils.fromJson(json, X5MediaFollowBean.class);
        if (followBean == null) return;
        if (!UserManager.getInstance().isUserIdPresent()) {
            return;
        }

        if (followBean.getIsSubscribe() == 1) {
            EventBus.getDefault().post(AddIntegralEvent.addFollowEvent(followBean.getMediaId()));
        }
        EventBus.getDefault().post(new MediaFollowEvent(followBean.getMediaId(), followBean.getIsSubscribe()));
    }

    /**
     * JavaScript 通知Android 注销
     */
    @JavascriptInterface
    public void nativeLogOff(String json) {
        // The JSON argument is not read; any call posts a CancellationEvent.
        EventBus.getDefault().post(new CancellationEvent());
    }

    /**
     * JavaScript通知Android 跳转到活动(需要带上activityId及任务类型参数)
     */
    @JavascriptInterface
    public void nativeOpenActivityPage(String json) {
        // Maps the type case-insensitively: "vote" gives 8, "signUp" gives 9, "questionnaire"
        // gives 10, and any other type gives 0.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSActivityBean activityBean = JsonUtils.fromJson(json, JSActivityBean.class);
        if (activityBean == null) return;
        int contentType = 0;
        if ("vote".equalsIgnoreCase(activityBean.getType())) {
            contentType = 8;
        } else if ("signUp".equalsIgnoreCase(activityBean.getType())) {
            contentType = 9;
        } else if ("questionnaire".equalsIgnoreCase(activityBean.getType())) {
            contentType = 10;
        }
        // Only code 9 opens the entry detail page; 8, 10 and the default 0 all open the vote
        // detail page with that code.
        if (contentType == 9) {
            ARouter.getInstance().build("/news/entryDetail")
                    .withString("contentId", activityBean.getId())
                    .withInt("contentType", contentType)
                    .navigation();
        } else {
            ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", activityBean.getId())
                    .withInt("contentType", contentType)
                    .navigation();
        }
    }

    /**
     * JavaScript通知Android 跳转到原生媒体详情页
     */
    @JavascriptInterface
    public void nativeOpenMediaPage(String mediaId) {
        // Opens the native media detail page with no second argument and the host's mediaFrom.
        NavigationUtils.openMediaDetailPage(mediaId, null,mediaFrom);
    }

    /**
     * JavaScript通知Android 跳转到原生服务页面
     */
    @JavascriptInterface
    public void nativeOpenServicePage(String json) {
        Log.e("nativeOpenServicePage", "server=>" + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            //服务的名称
            String servicename = jsonObject.optString("servicename");
            //内置Code
            String nativeCode = jsonObject.optString("nativeCode");
            String id = jsonObject.optString("id");
            // optInt and optString give 0 and "" for missing fields, so a partial JSON still
            // yields a ServiceBean for NavigationUtils.openService.
            int loginState = jsonObject.optInt("loginState");
            int type = jsonObject.optInt("type");
            String url = jsonObject.optString("url");
            String builtinCode = jsonObject.optString("builtinCode");
            String miniProgramId = jsonObject.optString("miniProgramId");
            String miniProgramHomePage = jsonObject.optString("miniProgramHomePage");
            ServiceBean serviceBean = new ServiceBean();
            serviceBean.setServicename(servicename);
            serviceBean.setNativeCode(nativeCode);
            serviceBean.setId(id);
            serviceBean.setLoginState(loginState);
            serviceBean.setType(type);
            serviceBean.setUrl(url);
            serviceBean.setBuiltinCode(builtinCode);
            serviceBean.setMiniProgramId(miniProgramId);
            serviceBean.setMiniProgramHomePage(miniProgramHomePage);
            NavigationUtils.openService(serviceBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JavaScript通知Android 暂停朗读新闻
     */
    @JavascriptInterface
    public void nativePausedReadNews() {
        // Pauses read-aloud of the current news. With a current item, a matching player in state 1
        // is paused; otherwise the item is loaded alone into the shared player, created and shown
        // in the float window if absent. Without an item, speech in AudioStateHolder is paused.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }

        ((Activity) context).runOnUiThread(() -> {
            if (currentNews != null) {
                List<NewsItemBean> data = new ArrayList<>();
                data.add(currentNews);
                if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
                    PdmiListAudioPlayer audioListPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
                    // The size check ensures the play position is inside the list before the
                    // current id is compared.
                    if (audioListPlayer.getPlayList() != null && audioListPlayer.getPlayList().size() > audioListPlayer.getPlayPosition()) {
                        if (TextUtils.equals(audioListPlayer.getCurrentPositionId(), currentNews.getId()) && AudioStateHolder.getInstance().getState() == 1) {
                            AudioStateHolder.getInstance().pause();
                            return;
                        }
                    }
                    // Reached when the player holds another item or a different state; the
                    // playlist is replaced by the single current item and tagged as voice with its
                    // id.
                    audioListPlayer.reloadPlayList(data, 0);
                    audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                } else {
                    PdmiListAudioPlayer audioListPlayer = new PdmiListAudioPlayer(context);
                    audioListPlayer.reloadPlayList(data, 0);
                    audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                    // The new player is registered in PdmiVideoManager before the float window is
                    // shown, so later read-aloud calls find and reuse it.
                    PdmiVideoManager.getInstance().setAudioListPlayer(audioListPlayer);
                    ((BaseActivity) context).showFloatWindowDelay();
                }
            } else {
                AudioStateHolder.getInstance().pause();
            }

        });
    }

    /**
     * JavaScript通知Android 原生播放器开始播放视频
     */
    @JavascriptInterface
    public void nativePlayVideo(final String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing and the listener call run on the UI thread; any exception is reported to
                // CrashReport instead of escaping the runnable.
                try {
                    if (FloatWindowUtils.isShowing()) {
                        FloatWindowUtils.dismiss();
                    }
                    VideoSingleBean videoSingleBean = JsonUtils.fromJson(json, VideoSingleBean.class);
                    if (videoClickListener != null && videoSingleBean != null) {
                        videoClickListener.onClickVideo(videoSingleBean);
                    }
                } catch (Exception ex) {
                    CrashReport.postCatchedException(new Exception("JS:nativePlayVideo" + ex.toString()));
                }
            }
        });

    }

    /**
     * JavaScript 通知Android 预览图片
     */
    @JavascriptInterface
    public void nativePreviewImage(String json) {
        // Image URLs from imgList are joined with commas and the detail page opens at the given
        // index; without any image the call does nothing.
        NewsPhotoDetailBean photoDetailBean = JsonUtils.fromJson(json, NewsPhotoDetailBean.class);
        if (photoDetailBean == null) {
            return;
        }
        // Example: URLs "a" and "b" build "a,b,", and the substring below drops the last comma to
        // give "a,b".
        String urls = "";
        if (photoDetailBean.getImgList() != null && photoDetailBean.getImgList().size() > 0) {
            for (int i = 0; i < photoDetailBean.getImgList().size(); i++) {
                urls += photoDetailBean.getImgList().get(i).getUrl() + ",";
            }
        }
        if (urls.isEmpty()) {
            return;
        }
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", urls.substring(0, urls.length() - 1))
                .withInt("photo_index", photoDetailBean.getIndex())
                .navigation();
    }

    /**
     * JavaScript 通知Android 朗读新闻
     */
    @JavascriptInterface
    public void nativeReadNews(String json) {
        // Reads text aloud. With a current news item, the JSON string itself becomes the item's
        // text and the item replaces the shared player's playlist, with no pause or resume check.
        // Without one, the list player is closed and AudioStateHolder speaks the string.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        ((Activity) context).runOnUiThread(() -> {
            if (currentNews != null) {
                List<NewsItemBean> data = new ArrayList<>();
                // The argument is stored as-is as the item's text; it is not parsed as JSON here.
                currentNews.setTxt(json);
                data.add(currentNews);
                if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
                    PdmiListAudioPlayer audioListPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
                    audioListPlayer.reloadPlayList(data, 0);
                    audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());

                } else {
                    PdmiListAudioPlayer audioListPlayer = new PdmiListAudioPlayer(context);
                    audioListPlayer.reloadPlayList(data, 0);
                    audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                    PdmiVideoManager.getInstance().setAudioListPlayer(audioListPlayer);
                    ((BaseActivity) context).showFloatWindowDelay();
                }
            } else {
                PdmiListAudioPlayer audioListPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
                if (audioListPlayer != null) {
                    // The list player is closed first so its audio and the speech engine do not
                    // play at once.
                    audioListPlayer.closeAudio();
                }
                AudioStateHolder.getInstance().speak(json, new ReadCompletionListener(this));

            }

        });
    }

    /**
     * JavaScript 通知Android 恢复朗读新闻
     */
    @JavascriptInterface
    public void nativeResumeReadNews() {
        // Mirror of nativePausedReadNews: a matching player in state 2 is resumed; otherwise the
        // current item is reloaded, and without an item AudioStateHolder speech is resumed.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }

        ((Activity) context).runOnUiThread(() -> {
            if (currentNews != null) {
                List<NewsItemBean> data = new ArrayList<>();
                data.add(currentNews);
                if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
                    PdmiListAudioPlayer audioListPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
                    if (audioListPlayer.getPlayList() != null && audioListPlayer.getPlayList().size() > audioListPlayer.getPlayPosition()) {
                        // Resume applies only when the player's current id equals the current news
                        // and the state is 2; any other case reloads from the start.
                        if (TextUtils.equals(audioListPlayer.getCurrentPositionId(), currentNews.getId()) && AudioStateHolder.getInstance().getState() == 2) {
                            AudioStateHolder.getInstance().resume();
                            return;
                        }
                    }
                    audioListPlayer.reloadPlayList(data, 0);
                    audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                } else {
                    PdmiListAudioPlayer audioListPlayer = new PdmiListAudioPlayer(context);
                    audioListPlayer.reloadPlayList(data, 0);
                    audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                    PdmiVideoManager.getInstance().setAudioListPlayer(audioListPlayer);
                    ((BaseActivity) context).showFloatWindowDelay();
                }
            } else {
                AudioStateHolder.getInstance().resume();
            }

        });

    }

    /**
     * JavaScript 通知Android 分享候选人
     */
    @JavascriptInterface
    public void nativeShareElector(final String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty input only shows a toast and does not return; the parse below then decides
                // whether a share dialog opens.
                if (TextUtils.isEmpty(json)) {
                    ToastUtils.showShort("无候选人信息");
                }
                ShareElectorBean shareElectorBean = JsonUtils.fromJson(json, ShareElectorBean.class);
                if (shareElectorBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(shareElectorBean.getShareUrl());
                    shareInfo.setShareTitle(shareElectorBean.getTitle());
                    shareInfo.setShareSummary(shareElectorBean.getContent());
                    shareInfo.setSharePic(shareElectorBean.getShareIconUrl());
                    // A non-empty shareType list limits the dialog to those items; otherwise the
                    // default dialog opens with false as its third argument.
                    if (shareElectorBean.getShareType() != null && shareElectorBean.getShareType().size() != 0) {
                        ShareDialogHelper.getInstance().showShareWithItems((Activity) context, shareInfo, shareElectorBean.getShareType());
                    } else {
                        ShareDialogHelper.getInstance().showShare((Activity) context, shareInfo, false);
                    }

                }
            }
        });

    }

    /**
     * JavaScript 通知Android 分享图片海报
     */
    @JavascriptInterface
    public void nativeSharePoster(String json) {
        // The poster arrives as picture data turned into a Bitmap by ImageUtils.toBitmap. Way 1
        // shares to SHARE_MEDIA.WEIXIN, way 2 to SHARE_MEDIA.WEIXIN_CIRCLE, way 3 saves it with
        // the given suffix, and any other way does nothing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareImgean sharePoster = JsonUtils.fromJson(json, ShareImgean.class);
                if (sharePoster != null) {
                    Bitmap bitmap = ImageUtils.toBitmap(sharePoster.getPic());
                    if (sharePoster.getWay() == 1) {
                        ShareDialogHelper.getInstance().shareBitmap((Activity) context, bitmap, SHARE_MEDIA.WEIXIN);
                    } else if (sharePoster.getWay() == 2) {
                        ShareDialogHelper.getInstance().shareBitmap((Activity) context, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else if (sharePoster.getWay() == 3) {
                        ImageUtils.saveBitmap((Activity) context, bitmap, sharePoster.getSuffix());
                    }
                }
            }
        });

    }

    /**
     * JavaScript通知Android 是否显示页面右上角分享按钮(true：显示,false:不显示)
     */
    @JavascriptInterface
    public void nativeShowShare(String onlyRead) {
        // Only the exact string "true" shows the button; null, "TRUE" or anything else posts
        // false.
        EventBus.getDefault().post(new ShowShareEvent("true".equals(onlyRead)));
    }

    /**
     * JavaScript 通知Android 语音播报
     */
    @JavascriptInterface
    public void nativeVoiceBroadcast(String json) {
        // Toggles voice reading of an article. The JSON's content field is the text to read, and
        // null when the input is empty or unparsable. The paid check is made first.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        ((Activity) context).runOnUiThread(() -> {
            // Checked before any parsing, so when paid is set nothing else in this method runs.
            if (paid) {
                ToastUtils.showShort("付费后可使用语音播报");
                return;
            }
            String content = null;
            if (!TextUtils.isEmpty(json)) {
                NewsContentBean newsContentBean = JsonUtils.fromJson(json, NewsContentBean.class);
                if (newsContentBean != null) {
                    content = newsContentBean.getContent();
                }
            }
            if (currentNews != null) {
                List<NewsItemBean> data = new ArrayList<>();
                // The item's text is replaced on every call, with null when no content was parsed.
                currentNews.setTxt(content);
                data.add(currentNews);
                if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
                    PdmiListAudioPlayer audioListPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
                    if (audioListPlayer.getPlayList() != null && audioListPlayer.getPlayList().size() > audioListPlayer.getPlayPosition()) {
                        NewsItemBean bean = audioListPlayer.getPlayList().get(audioListPlayer.getPlayPosition());
                        // A different item, or none, at the play position means a fresh load; the
                        // same item means the start button is clicked, which toggles the player's
                        // current playback.
                        if (bean == null || !TextUtils.equals(bean.getId(), currentNews.getId())) {
                            audioListPlayer.reloadPlayList(data, 0);
                            audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                        } else {
                            audioListPlayer.getStartButton().performClick();
                        }

                    } else {
                        audioListPlayer.reloadPlayList(data, 0);
                        audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                    }
                } else {
                    PdmiListAudioPlayer audioListPlayer = new PdmiListAudioPlayer(context);
                    audioListPlayer.reloadPlayList(data, 0);
                    audioListPlayer.setMediaTypeAndTag(MediaType2.voice, currentNews.getId());
                    PdmiVideoManager.getInstance().setAudioListPlayer(audioListPlayer);
                    ((BaseActivity) context).showFloatWindowDelay();
                }
            } else {
                // Fallback without a current item: the list player is closed, then the
                // AudioStateHolder state decides the action. State 1 pauses, state 2 resumes the
                // same text or speaks new text, and any other state speaks.
                PdmiListAudioPlayer audioListPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
                if (audioListPlayer != null) {
                    audioListPlayer.closeAudio();
                }
                if (AudioStateHolder.getInstance().getState() == 1) {
                    AudioStateHolder.getInstance().pause();
                } else if (AudioStateHolder.getInstance().getState() == 2) {
                    // TextUtils.equals treats two nulls as equal. Example: after "abc" was spoken
                    // and paused, a second "abc" resumes, while "xyz" starts over and becomes
                    // lastVoiceText.
                    if (TextUtils.equals(content, lastVoiceText)) {
                        AudioStateHolder.getInstance().resume();
                    } else {
                        AudioStateHolder.getInstance().speak(content, new AudioStateHolder.SpeechCallback());
                        lastVoiceText = content;
                    }
                } else {
                    AudioStateHolder.getInstance().speak(content, new AudioStateHolder.SpeechCallback());
                    lastVoiceText = content;
                }
            }
        });

    }

    /**
     * JavaScript通知Android 设置详情页webview的高度。
     */
    @JavascriptInterface
    public void nativeWebHeight(String height) {
        // The page sends its content height as a number string in dp. The WebView is sized to that
        // height in pixels and to the full screen width.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(height) && context != null) {
                        float v = Float.valueOf(height);
                        // Example: "500" at density 2.75 gives (int) 1375.0 = 1375 pixels. A
                        // number that Float.valueOf cannot parse throws inside this runnable.
                        int webViewHeight = (int) (v * ((Activity) context).getResources().getDisplayMetrics().density);
                        ViewGroup.LayoutParams params = webView.getLayoutParams();
                        params.width = ((Activity) context).getResources().getDisplayMetrics().widthPixels;

                        // The larger of the pixel value and the raw number is used. With density
                        // 0.75, 500 becomes 375, so the height stays 500.
                        if (webViewHeight > v) {
                            params.height = webViewHeight;
                        } else {
                            params.height = (int) v;
                        }
                        webView.setLayoutParams(params);
                    }

                }
            });

        }
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * After this, the null-checked callbacks skip their UI work, but methods that cast context
     * without a check will throw if the page still calls them.
     */
    public void releaseContext() {
        this.context = null;
    }

    @JavascriptInterface
    public void pdmiNativeNeedLogin() {
        // isLoggedInOrPrompt both tests the login and, by its name, may prompt. Only when it
        // returns true is a LoginSuccessWithPhoneEvent with the user's phone posted.
        if (NavigationUtils.isLoggedInOrPrompt()
        ) {
            LoginSuccessWithPhoneEvent msg = new LoginSuccessWithPhoneEvent(UserManager.getInstance().getUserInfo().getPhone());
            // The WebView's hash code lets listeners tell which page asked, since several bridges
            // can post the same event type.
            msg.setWebViewHashCode(webView.hashCode());
            EventBus.getDefault().post(msg);
        }

    }


    /**
     * For the host's teardown: the recording flag and recorder go first so the writer thread can
     * finish, then the playback player is stopped and released.
     */
    public void releasePlayers() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @JavascriptInterface
    public void reportAgreement(String json) {
        // Opens the agreement screen with the "content" string; JSON without that field, or bad
        // JSON, does nothing.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has("content")){
                ARouter.getInstance().build("/main/agreeMentActivity")
                        .withString("agreement",jsonObject.getString("content"))
                        .navigation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @JavascriptInterface
    public void returnTheParentPage() {
        // finish runs on the UI thread; after releaseContext the call does nothing.
        if(context!=null){
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Activity)context).finish();
                }
            });
        }
    }


    @JavascriptInterface
    public void ryLogin(String json) {
        // A non-empty token replaces ryToken and is broadcast in a RyLoginEvent. One-key login
        // then starts if no user id is present.
        if(!TextUtils.isEmpty(json)){
            this.ryToken = json;
            RyLoginEvent ryLoginEvent = new RyLoginEvent();
            ryLoginEvent.setRyLogin(ryToken);
            EventBus.getDefault().post(ryLoginEvent);
            if(!UserManager.getInstance().isUserIdPresent()){
                NavigationUtils.startOneKeyLogin();
            }
        }

    }



    /**
     * Decides which read-aloud path the native* read methods take; pass null to make them use
     * plain speech.
     */
    public void setCurrentNews(NewsItemBean item) {
        this.currentNews = item;
    }


    @JavascriptInterface
    public String getLoginUserId() {
        // Returns the app's user id, or "" when none is set, so the page never receives null.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            return UserManager.getInstance().getUserId();
        } else {
            return "";
        }
    }

    @JavascriptInterface
    public void getUserInfo() {
        // No-argument form that reuses the callback stored by an earlier getUserInfo(String) or
        // getUserPhone call. With no stored name and a user id present, nothing is sent.
        if (UserManager.getInstance().isUserIdPresent()) {
            if (!TextUtils.isEmpty(userInfoCallback)) {
                sendUserInfoToWeb();
            }
        } else {
            NavigationUtils.startOneKeyLogin();
        }
    }


    /**
     * Tells the page that the user has logged in (the annual-report page refreshes with it); same
     * call as YearReportFragment.onRefreshLogin.
     */
    public void onLoginSuccess() {
        // Skips the call when the view is gone or no user info is loaded, since the script needs
        // the user's name and phone.
        if (webView == null || UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        // In MessageFormat, two single quotes produce one literal quote, so each value is wrapped
        // in JavaScript quotes. Example: id 7 and name "a" give
        // loginSuccess('7','a','Android','<phone>','','<encrypted phone>').
        String script = java.text.MessageFormat.format("javascript:loginSuccess(''{0}'',''{1}'',''Android'',''{2}'','''',''{3}'')",
                UserManager.getInstance().getUserId(), UserManager.getInstance().getUserInfo().getUsername(),
                UserManager.getInstance().getUserInfo().getPhone(), UserManager.getInstance().getEncryptedPhone());
        // Posting to the view runs the script on the UI thread, so this method can be called from
        // any thread.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

}
