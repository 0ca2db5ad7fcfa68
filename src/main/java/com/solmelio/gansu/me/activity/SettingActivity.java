/*
 * Settings screen with six toggles: push, Wi-Fi, eye-care night style, small video, video
 * switching and recommend channel. Each toggle persists through SpUtils or LocalCacheRepository.
 * initView gives every toggle its stored state before attaching onCheckedChanged, which writes the
 * new state back and runs side effects such as push on/off, releasing videos or posting EventBus
 * events. Row clicks clear the cache, open an about page or show a bottom dialog for choosing
 * between two speech voices. A changed voice is saved under VOICE_NAME, and any voice item playing
 * restarts a little before its current position.
 */
package com.solmelio.gansu.me.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AudioStateHolder;
import com.solmelio.gansu.common.util.CacheUtils;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ConfigUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.MediaTypeEntry;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity implements MyToggleButton.OnCheckedChangeListener {

    @BindView(R2.id.btn_wifi_switch)
    MyToggleButton btn_wifi_switch;

    @BindView(R2.id.btn_recommend)
    MyToggleButton btn_recommend;

    @BindView(R2.id.btn_push_switch)
    MyToggleButton btn_push_switch;

    @BindView(R2.id.btn_night_switch)
    MyToggleButton btn_night_switch;
    @BindView(R2.id.rl_recommend)
    RelativeLayout rl_recommend;

    @BindView(R2.id.btn_small_video_switch)
    MyToggleButton btn_small_video_switch;

    @BindView(R2.id.btn_wifi_switch_video)
    MyToggleButton btn_wifi_switch_video;

    @BindView(R2.id.rl_small_video_switch)
    RelativeLayout rl_small_video_switch;

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;

    @BindView(R2.id.titleTv)
    TextView titleTv;

    @BindView(R2.id.tv_clean_cache)
    TextView tvCleanCache;

    /**
     * Stored PUSH_SWITCH value; the push toggle shows its inverse.
     */
    private boolean pushEnabled;

    private boolean wifiEnabled;

    /**
     * Inverse of the stored SMALL_VIDEO_SWITCH value, used as the toggle's checked state.
     */
    private boolean smallVideoDisabled;
    private boolean switchVideoEnabled;
    /**
     * Reads and writes the recommend-channel flag; created in initView and used again in
     * onCheckedChanged.
     */
    private LocalCacheRepository recommendHelper;

    @Override
    protected void initData() {
        // Lets ARouter fill any routed fields before the views are set up.
        ARouter.getInstance().inject(this);
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_setting);
        leftBtn.setVisibility(View.VISIBLE);
    }
    /**
     * Built once on first use and reused by later calls.
     */
    CommonDialogFragment voiceDialog ;

    private void showVoiceDialog() {
        if (voiceDialog == null) {
            voiceDialog = new CommonDialogFragment.Builder().setLayoutRes(R.layout.dialog_select_voice)
                    .setCancelable(true).setGravity(Gravity.BOTTOM)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setCanceledOnTouchOutside(true)
                    .setOnViewCreated((view) -> setupVoiceDialog(view));
        }
        // Skips show while the dialog is already visible, so it is not added twice.
        if (!voiceDialog.isVisible()) {
            voiceDialog.show(getSupportFragmentManager());
        }
    }


    /**
     * Voice picked in the dialog but not yet saved: 1 or 2, with 1 as the default. Only the OK
     * button stores it.
     */
    int voiceType = 1 ;
    private void setupVoiceDialog(View view) {
        // Reloaded from storage each time the dialog view is set up, so an unsaved pick from an
        // earlier opening is dropped.
        voiceType =  SpUtils.getInt(this,"VOICE_NAME",1);

        ImageView ivNan = (ImageView) view.findViewById(R.id.iv_select_nan);
        ImageView ivNv = (ImageView)view.findViewById(R.id.iv_select_nv);

        ivNan.setOnClickListener(v -> {
            voiceType = 2;
            ivNan.setImageResource(R.drawable.ic_voice_selected);
            ivNv.setImageResource(R.drawable.ic_voice_unselect);

        });
        ivNv.setOnClickListener(v -> {
            voiceType = 1;
            ivNv.setImageResource(R.drawable.ic_voice_selected);
            ivNan.setImageResource(R.drawable.ic_voice_unselect);
        });

        // Value 1 marks iv_select_nv; any other stored value marks iv_select_nan.
        if(voiceType == 1){
            ivNv.setImageResource(R.drawable.ic_voice_selected);
            ivNan.setImageResource(R.drawable.ic_voice_unselect);
        }else{
            ivNan.setImageResource(R.drawable.ic_voice_selected);
            ivNv.setImageResource(R.drawable.ic_voice_unselect);
        }

        View button = view.findViewById(R.id.btn_ok);
        GradientDrawable btnDrawable = new GradientDrawable();
        btnDrawable.setShape(GradientDrawable.RECTANGLE);
        btnDrawable.setCornerRadius(DensityUtils.dpToPx(24.0F));
        btnDrawable.setColor(ContextCompat.getColor(this, R.color.color_17C6A3));
        button.setBackground(btnDrawable);
        button.setOnClickListener(v -> {
            if (voiceDialog != null) {
                int type = voiceType;
                // Nothing is saved when the pick equals the stored voice; the dialog just closes.
                if (type != SpUtils.getInt(this,"VOICE_NAME",1)) {
                    AudioStateHolder.getInstance().setVoiceType(type);
                    SpUtils.putInt(this,"VOICE_NAME",type);
                    PdmiListAudioPlayer audioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
                    // Restarts only when a voice-type item is playing and the play position is a
                    // valid index: the size must exceed the position.
                    if (audioPlayer != null && audioPlayer.getPlayList() != null
                            && audioPlayer.getPlayList().size() > audioPlayer.getPlayPosition() && audioPlayer.getMediaType() == MediaType2.voice) {
                        NewsItemBean itemBean = (NewsItemBean) audioPlayer.getPlayList().get(audioPlayer.getPlayPosition());
                        if (itemBean != null) {
                            // Restart speech a little before the current reading position
                            String text = itemBean.getTxt();
                            // speakProgress is used as a percentage of the text. With 1000
                            // characters at 50, the cut is 1000*50/100-15 = 485, so reading
                            // resumes from index 485. At 1, the value is 10-15 = -5, and Math.max
                            // gives 0, the whole text.
                            text = text.substring(Math.max(0, (int) (text.length() * audioPlayer.speakProgress / 100f - 15)));
                            // This overwrites the item's stored text, so later plays of the same
                            // item also start from the cut point.
                            itemBean.setTxt(text);
                            AudioStateHolder.getInstance().refreshSpeech();
                            audioPlayer.playAtIndex(audioPlayer.getPlayPosition());
                        }
                    }
                }
                voiceDialog.dismiss();
            }
        });
    }

    private void initView() {

        // The small-video row is only made visible here, never hidden.
        if (ConfigUtils.isSmallVideoEnabled()) {
            rl_small_video_switch.setVisibility(View.VISIBLE);
        }

        // Gives all six toggles one on-colour: blue in solemn or party mode, theme red otherwise.
        if(AppThemeInstance.getInstance().isSolemnOrPartyMode()){
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_469bf7));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_469bf7));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_469bf7));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_469bf7));
            btn_wifi_switch_video.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_469bf7));
            btn_recommend.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_469bf7));
        }else {
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_wifi_switch_video.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_recommend.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }

        pushEnabled = SpUtils.getBoolean(this, "PUSH_SWITCH");
        wifiEnabled = SpUtils.getBoolean(this, "WIFI_SWITCH");
        smallVideoDisabled = !SpUtils.getBoolean(this, "SMALL_VIDEO_SWITCH");
        switchVideoEnabled = SpUtils.getBoolean(this, "isSwitchVideo");

        // Push is stored inverted: a stored true shows the toggle off.
        btn_push_switch.setChecked(!pushEnabled);
        btn_wifi_switch_video.setChecked(switchVideoEnabled);

        // Equivalent to setChecked(wifiEnabled).
        if (wifiEnabled) {
            btn_wifi_switch.setChecked(true);
        } else {
            btn_wifi_switch.setChecked(false);
        }
        rl_recommend.setVisibility(AppThemeInstance.getInstance().isHasRecommendChannel()?View.VISIBLE:View.GONE);
        recommendHelper = new LocalCacheRepository(this);
        // Stored as "disallowed", so the toggle shows its inverse.
        boolean recommendDisallow = recommendHelper.isRecommendChannelDisallowed();
        btn_recommend.setChecked(!recommendDisallow);
        btn_recommend.setOnCheckedChangeListener(this);

        // The night row is hidden in solemn or festive mode.
        findViewById(R.id.rl_night_switch).setVisibility(AppThemeInstance.getInstance().isSolemnOrFestiveMode()?View.GONE:View.VISIBLE);

        // eye_care_style 1 means on and 0 off, with 0 when unset.
        btn_night_switch.setChecked(SpUtils.getInt(activity, "eye_care_style", 0) == 1);
        btn_night_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setChecked(smallVideoDisabled);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch_video.setOnCheckedChangeListener(this);
        tvCleanCache.setText(CacheUtils.getCacheSize(this));
    }

    @Override
    public void onCheckedChanged(MyToggleButton myToggleButton, boolean isChecked) {

        // Stores the inverse of the toggle, matching how initView reads it, then turns the push
        // SDK on or off to match the toggle.
        if (myToggleButton.getId() == R.id.btn_push_switch) {
            SpUtils.putBoolean(this, "PUSH_SWITCH", !isChecked);
            if (isChecked) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        } else if (myToggleButton.getId() == R.id.btn_wifi_switch) {
            SpUtils.putBoolean(this, "WIFI_SWITCH", isChecked);
        } else if (myToggleButton.getId() == R.id.btn_night_switch) {
            // Writes 1 or 0 to match the read in initView, then enables or disables eyeCareHelper.
            SpUtils.putInt(this, "eye_care_style", isChecked ? 1 : 0);
            if (isChecked) {
                eyeCareHelper.enable();
            } else {
                eyeCareHelper.disable();
            }
        } else if (myToggleButton.getId() == R.id.btn_small_video_switch) {
            // Turning small video off releases all GSY players and closes the float window before
            // the flag is saved.
            if (!isChecked) {
                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
                FloatWindowUtils.closeFloatWindow();
            }
            // Stored inverted, like push: checked saves false.
            SpUtils.putBoolean(this, "SMALL_VIDEO_SWITCH", !isChecked);
        } else if (myToggleButton.getId() == R.id.btn_wifi_switch_video) {
            SpUtils.putBoolean(this, "isSwitchVideo", isChecked);
            // Posts a MediaTypeEntry with code 88 and no payload so subscribers learn of the
            // change.
            EventBus.getDefault().post(new MediaTypeEntry(88, null));
        }else if (myToggleButton.getId() == R.id.btn_recommend) {
            // Saves the inverse of the toggle, then posts a NightModeEvent to subscribers.
            recommendHelper.saveRecommendChannelDisallowed(!isChecked);
            EventBus.getDefault().post(new NightModeEvent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the screen with the application once; the isContains check prevents a
        // duplicate entry on every resume.
        if (!BaseApplication.instance().isContains(SettingActivity.class)) {
            BaseApplication.instance().addActivity(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getStatusBarColorHex() {
        // Integer.toHexString prints the ARGB int without padding; an opaque colour such as
        // 0xFF102030 gives "#ff102030".
        return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
    }

    @OnClick({R2.id.left_btn, R2.id.rl_clean_cache,R2.id.rl_about_us,R2.id.rl_broadcast_voice})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.rl_clean_cache) {
            // Clears the cache, then reads the size again so the label shows the new value.
            CacheUtils.clearCache(this);
            ToastUtils.showShort("清理完成");
            tvCleanCache.setText(CacheUtils.getCacheSize(this));
        } else if (id == R.id.rl_about_us) {
            NavigationUtils.navigate("/me/AboutUsActivity");
        } else if (id == R.id.rl_broadcast_voice) {
            // Opens the bottom voice dialog.
            showVoiceDialog();
        }
    }
}
