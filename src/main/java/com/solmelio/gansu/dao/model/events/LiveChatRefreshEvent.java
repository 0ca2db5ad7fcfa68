package com.solmelio.gansu.dao.model.events;

/**
 * 刷新直播互动列表
 */
public class LiveChatRefreshEvent {
}
