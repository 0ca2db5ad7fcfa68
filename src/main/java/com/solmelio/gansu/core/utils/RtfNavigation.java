/*
 * Turns radio and television beans into route navigations carrying a Bundle of extras. Most
 * methods choose the route with two tests. An empty url opens the channel page (TelevisionActivity
 * or RadioActivity) with the bean under key rftBean. A non-empty url opens the live page with the
 * bean under RTFLiveBean. A type of 1 selects the television route, and other types select the
 * radio one. The vod methods instead put a VodProgramBean under RTFFrom for the detail pages.
 * openRadioChannel and openTelevisionChannel also post count and integral events on the default
 * EventBus after requesting navigation.
 */
package com.solmelio.gansu.core.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.others.OpenAppBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

import org.greenrobot.eventbus.EventBus;

public class RtfNavigation {
	/**
	 * 进入直播间
	 * @param RTFType
	 * @param openAppBean
	 */
	public static void openRtfLive(int RTFType, OpenAppBean openAppBean) {
		RTFLiveBean rtfLiveBean = new RTFLiveBean();
		rtfLiveBean.setId(openAppBean.getId());
		// The type is the remainder after dividing by 21. For example, 1 stays 1, 22 becomes 1 and
		// 23 becomes 2. Only a result of 1 takes the television routes.
		int type = RTFType % 21;
		rtfLiveBean.setType(type);
		rtfLiveBean.setUrl(openAppBean.getUrl());
		// Without a url, the target page receives the ids and chat room settings as separate
		// extras. With a url, only the reduced type and the bean are sent.
		if (TextUtils.isEmpty(openAppBean.getUrl())) {
			Bundle bundle = new Bundle();
			bundle.putString("channelId", openAppBean.getId());
			bundle.putString("programId", openAppBean.getProgramId());
			bundle.putInt("RTFType", type);
			bundle.putParcelable("rftBean", rtfLiveBean);
			bundle.putString("roomId", openAppBean.getRoomId());
			bundle.putInt("chatRoomType", openAppBean.getChatRoomType());
			bundle.putInt("chatType",openAppBean.getChatType());
            // getType() returns the reduced type set above, so this matches the check in the else
            // branch.
            if (rtfLiveBean.getType() == 1) {
                NavigationUtils.navigateWithBundle("/rft/TelevisionActivity", bundle);
            } else {
                NavigationUtils.navigateWithBundle("/rft/RadioActivity", bundle);
            }
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("RTFType", type);
			bundle.putParcelable("RTFLiveBean", rtfLiveBean);
            if (type == 1) {
                NavigationUtils.navigateWithBundle("/rft/TelevisionLiveActivity", bundle);
            } else {
                NavigationUtils.navigateWithBundle("/rft/RadioLiveActivity", bundle);
            }
		}
	}

	/**
	 * 进入直播间
	 * @param dataBean
	 */
	public static void openRtfChannel(RadioTelevisionBean dataBean) {
		// A new RtfChannelBean is filled from dataBean so the target page receives that parcelable
		// type. A null dataBean opens nothing.
		RtfChannelBean rtfChannelBean = new RtfChannelBean();
		if (dataBean == null) {
			return;
		}
		rtfChannelBean.setId(dataBean.getId());
		rtfChannelBean.setShareUrl(dataBean.getShareUrl());
		rtfChannelBean.setChannelName(dataBean.getChannelName());
		rtfChannelBean.setType(dataBean.getType());
		rtfChannelBean.setCoverImg(dataBean.getCoverImg());
		rtfChannelBean.setCoverImg_s(dataBean.getCoverImg_s());
		rtfChannelBean.setUrl(dataBean.getUrl());
		Bundle bundle = new Bundle();
		if (TextUtils.isEmpty(dataBean.getUrl())) {
			// dataBean's channel id is sent as channelId, and its own id as programId.
			bundle.putString("channelId", dataBean.getChannelId());
			bundle.putString("programId", dataBean.getId());
			bundle.putString("programCover", dataBean.getCoverImg());
			bundle.putInt("RTFType", dataBean.getType());
			bundle.putString("programName", dataBean.getChannelName());
			bundle.putString("roomId", dataBean.getRoomId());
			bundle.putInt("chatRoomType", dataBean.getChatRoomType());
			bundle.putInt("chatType",dataBean.getChatType());
			bundle.putParcelable("rftBean", rtfChannelBean);
            if (dataBean.getType() == 1) {
                NavigationUtils.navigateWithBundle("/rft/TelevisionActivity", bundle);
            } else {
                NavigationUtils.navigateWithBundle("/rft/RadioActivity", bundle);
            }
		} else {
			// The live branch here also carries the chat room extras, while openRadioChannel and
			// openTelevisionChannel send only the bean.
			bundle.putInt("RTFType", dataBean.getType());
			bundle.putString("roomId", dataBean.getRoomId());
			bundle.putInt("chatRoomType", dataBean.getChatRoomType());
			bundle.putInt("chatType",dataBean.getChatType());
			bundle.putParcelable("RTFLiveBean", rtfChannelBean);
            if (dataBean.getType() == 1) {
                NavigationUtils.navigateWithBundle("/rft/TelevisionLiveActivity", bundle);
            } else {
                NavigationUtils.navigateWithBundle("/rft/RadioLiveActivity", bundle);
            }
		}


	}

	/**
	 * 进入直播间
	 * @param listBean
	 */
	public static void openRtfChannelByType(RtfChannelBean listBean) {
		if (listBean == null) {
			return;
		}
		// Types other than 1 and 2 open nothing.
		if (listBean.getType() == 1) {
			openTelevisionChannel(listBean);
		} else if (listBean.getType() == 2) {
			openRadioChannel(listBean);
		}
	}

	public static void openRadioChannel(RtfChannelBean listBean) {
		if (listBean == null) {
			return;
		}
		// Always uses the radio routes, whatever the bean's type.
		if (TextUtils.isEmpty(listBean.getUrl())) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("rftBean", listBean);
			NavigationUtils.navigateWithBundle("/rft/RadioActivity",
					bundle);

		} else {
			Bundle bundle = new Bundle();
			bundle.putParcelable("RTFLiveBean", listBean);
			NavigationUtils.navigateWithBundle("/rft/RadioLiveActivity", bundle);
		}
		// The count event is posted with code 23, and the integral event with two zeros, after
		// navigation has been requested.
		EventBus.getDefault().post(new AddCountEvent(listBean.getId(), 23, 0));
		EventBus.getDefault().post(new AddIntegralEvent(listBean.getId(), 0, 0));
	}

	public static void openTelevisionChannel(RtfChannelBean listBean) {
		if (listBean == null) {
			return;
		}
		if (TextUtils.isEmpty(listBean.getUrl())) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("rftBean", listBean);
			NavigationUtils.navigateWithBundle("/rft/TelevisionActivity", bundle);
		} else {
			Bundle bundle = new Bundle();
			bundle.putParcelable("RTFLiveBean", listBean);
			NavigationUtils.navigateWithBundle("/rft/TelevisionLiveActivity", bundle);
		}
		// Only television routes are opened above, yet a type 2 bean posts the same count code as
		// openRadioChannel (23). Every other type posts 22.
		if (2 == listBean.getType()) {
			EventBus.getDefault().post(new AddCountEvent(listBean.getId(), 23, 0));
		} else {
			EventBus.getDefault().post(new AddCountEvent(listBean.getId(), 22, 0));
		}
		EventBus.getDefault().post(new AddIntegralEvent(listBean.getId(), 0, 0));
	}

	/**
	 * 进入点播详情
	 * @param dataBean
	 */
	public static void openVodDetail(RadioTelevisionBean dataBean) {

		// A null bean opens nothing. Unlike openRtfChannel, the program id comes from getProgramId
		// rather than from the bean's id.
		if (dataBean != null) {
			VodProgramBean vodProgramBean = new VodProgramBean();
			vodProgramBean.setCoverImg(dataBean.getCoverImg());
			vodProgramBean.setPath(dataBean.getPath());
			vodProgramBean.setTitle(dataBean.getTitle());
			vodProgramBean.setSummary(dataBean.getSummary());
			vodProgramBean.setId(dataBean.getId());
			vodProgramBean.setShareUrl(dataBean.getShareUrl());
			vodProgramBean.setType(dataBean.getType());
			Bundle bundle = new Bundle();
			bundle.putString("channelId", dataBean.getChannelId());
			bundle.putString("programId", dataBean.getProgramId());
			bundle.putString("programCover", dataBean.getCoverImg());
			bundle.putInt("RTFType", dataBean.getType());
			bundle.putString("programName", dataBean.getChannelName());
			bundle.putParcelable("RTFFrom", vodProgramBean);
			bundle.putString("roomId", dataBean.getRoomId());
			bundle.putInt("chatRoomType", dataBean.getChatRoomType());
			bundle.putInt("chatType",dataBean.getChatType());
			if (dataBean.getType() == 1) {
				NavigationUtils.navigateWithBundle("/rft/TelevisionVodDetailActivity", bundle);
			} else {
				NavigationUtils.navigateWithBundle("/rft/RADIOVodDetailActivity", bundle);
			}
		}
	}

	/**
	 * 进入点播详情
	 */
	public static void openVodProgram(VodProgramBean detailHolder) {
		// detailHolder must not be null. The bean itself is sent as RTFFrom, and its title is sent
		// as programName.
		Bundle bundle = new Bundle();
		bundle.putString("channelId", detailHolder.getChannelId());
		bundle.putString("programId", detailHolder.getProgramId());
		bundle.putString("programCover", detailHolder.getCoverImg());
		bundle.putInt("RTFType", detailHolder.getType());
		bundle.putString("programName", detailHolder.getTitle());
		bundle.putParcelable("RTFFrom", detailHolder);
		bundle.putString("roomId", detailHolder.getRoomId());
		bundle.putInt("chatRoomType", detailHolder.getChatRoomType());
		bundle.putInt("chatType",detailHolder.getChatType());
		if (detailHolder.getType() == 1) {
			NavigationUtils.navigateWithBundle("/rft/TelevisionVodDetailActivity", bundle);
		} else {
			NavigationUtils.navigateWithBundle("/rft/RADIOVodDetailActivity", bundle);
		}
	}

	@Deprecated
	public static void ignoreDeprecated(String msg){

	}

}
