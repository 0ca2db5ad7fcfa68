package com.solmelio.gansu.dao.model.events;

/**
 * 自媒体榜单列表关注的数据同步
 */
public class MediaRankEvent {
}
