/*
 * Application class that publishes itself in a static field during onCreate and installs a global
 * default font through ViewPump and Calligraphy. It also holds playback and selection state that
 * screens share through getters and setters: live and content ids, playback position, channel and
 * program beans, and a list position. removeMsg resets part of that state.
 */
package com.solmelio.gansu.core;

import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * CoreApplication
 */
public class CoreApplication extends BaseApplication {

	/**
	 * Set in onCreate. getGsInstance and instance both return it, and both give null before the
	 * application has been created.
	 */
	private static CoreApplication gsInstance ;
	//当前直播栏目id
	private String currentLiveId;
	//详情栏目id
	private String contentId;
	//当前播放的位置
	private long currentPosition;
	// rtf直播
	private RtfChannelBean rtfLiveBean;
	private String detailJsonPath;
	// 融媒直播
	private RadioTelevisionBean radioTelevisionBean;
	private VodProgramBean vodProgramBean;
	// rtf系列直播当前点击的列表position
	private int rftOutLiveSelectPos;


	private RtfChannelBean rtfChannelBean;


	public static CoreApplication getGsInstance() {
		return gsInstance;
	}

	public static CoreApplication instance() {
		return gsInstance;
	}

	public static void setGsInstance(CoreApplication gsInstance) {
		CoreApplication.gsInstance = gsInstance;
	}

	public String getContentId() {
		return contentId;
	}

	public String getCurrentLiveId() {
		return currentLiveId;
	}

	public long getCurrentPosition() {
		return currentPosition;
	}

	public String getDetailJsonPath() {
		return detailJsonPath;
	}

	public RadioTelevisionBean getRadioTelevisionBean() {
		return radioTelevisionBean;
	}
	public int getRftOutLiveSelectPos() {
		return rftOutLiveSelectPos;
	}
	public RtfChannelBean getRtfChannelBean() {
		return rtfChannelBean;
	}
	public RtfChannelBean getRtfLiveBean() {
		return rtfLiveBean;
	}

	public VodProgramBean getVodProgramBean() {
		return vodProgramBean;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	 	gsInstance = this;
 		// 全局替换字体
		if(!TextUtils.isEmpty(BuildConfig.DEFAULT_FONT_FILE)) {
			if (isCurrentProcess(ScreenUtils2.getProcessName(getApplicationContext()))) {
				ViewPump.init(ViewPump.builder()
						.addInterceptor(new CalligraphyInterceptor(
								new CalligraphyConfig.Builder()
										.setDefaultFontPath("fonts/" + BuildConfig.DEFAULT_FONT_FILE)
										.setFontAttrId(R.attr.fontPath)
										.build()))
						.build());
			}
		}


	}


	/**
	 * Clears the per-item playback state. contentId becomes empty, position and list index become
	 * zero, and the three beans become fresh empty instances rather than null, so their getters
	 * keep returning objects. currentLiveId, detailJsonPath and rtfChannelBean are left unchanged.
	 */
	public void removeMsg() {
		contentId = "";
		currentPosition = 0;
		rtfLiveBean = new RtfChannelBean();
		radioTelevisionBean = new RadioTelevisionBean();
		vodProgramBean = new VodProgramBean();
		rftOutLiveSelectPos = 0;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setCurrentLiveId(String currentLiveId) {
		this.currentLiveId = currentLiveId;
	}

	public void setCurrentPosition(long currentPosition) {
		this.currentPosition = currentPosition;
	}
	public void setDetailJsonPath(String detailJsonPath) {
		this.detailJsonPath = detailJsonPath;
	}
	public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
		this.radioTelevisionBean = radioTelevisionBean;
	}
	public void setRftOutLiveSelectPos(int rftOutLiveSelectPos) {
		this.rftOutLiveSelectPos = rftOutLiveSelectPos;
	}
	public void setRtfChannelBean(RtfChannelBean rtfChannelBean) {
		this.rtfChannelBean = rtfChannelBean;
	}
	public void setRtfLiveBean(RtfChannelBean rtfLiveBean) {
		this.rtfLiveBean = rtfLiveBean;
	}
	public void setVodProgramBean(VodProgramBean vodProgramBean) {
		this.vodProgramBean = vodProgramBean;
	}

}
