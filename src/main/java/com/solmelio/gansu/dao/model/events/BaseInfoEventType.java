/*
 * Shared int codes from 1 to 12 for refresh, unread and photo-preview actions. Every value is
 * distinct, so a new code needs 13 or higher to stay unambiguous.
 */
package com.solmelio.gansu.dao.model.events;

public interface BaseInfoEventType {
    // 默认刷新界面
    int REFRESH = 1;
    int REFRESH_PARISE = 2;
    int REFRESH_COMMNUITY_LIST = 3;
    int REFRESH_E_MESSAGE_LIST = 4;
    int MAP_REFRESH = 5;
    int REFRESH_ERIGHBOR_LIST = 6;
    int UN_READ_STATUS = 7;//未读详情
    int MAP_STREET_REFRESH = 8;
    int REFRESH_WISH_LIST = 9;//全部心愿
    int BURSTSUBMIT_STREET_REFRESH = 10;// 爆料投稿成功，刷新对应列表
    int MINE_STREET_REFRESH = 11;// 心愿审核，刷新对应列表
    int PHOTO_PREVIEW = 12;// 查看大图
}
