/*
 * A plain value object describing one action that earns points: an option code taken from the OPT_
 * constants, a numeric type, an optional id or media id, and a flag for whether the action came in
 * by push. Callers build it with one of the three constructors or with the addFollowEvent factory,
 * then read the fields back through the getters. Nothing here checks that optionType falls within
 * the 0 to 15 range the constants cover.
 */
package com.solmelio.gansu.dao.model.events;

public class AddIntegralEvent {
    /**
     * The OPT_ codes are consecutive ints from 0 to 15, and each is a value that can be stored in
     * optionType. A new code should take 16 or higher so that it matches no existing action.
     */
    public static final int OPT_READ = 0;
    public static final int OPT_SHARE = 1;
    public static final int OPT_PRAISE = 2;
    public static final int OPT_COMMENT = 3;
    public static final int OPT_VOTE = 4;//投票
    public static final int OPT_ENTRY = 5;//报名
    public static final int OPT_SURVEY = 6;//调研问卷
    public static final int OPT_POLITICS = 7;
    public static final int OPT_LOGIN = 8;//登录
    public static final int OPT_FQA = 9;
    public static final int OPT_CQA = 10;
    public static final int OPT_REGISTER = 11;//注册积分
    public static final int OPT_COTINUOUS = 12;
    public static final int OPT_FINGERPRINT = 13;
    public static final int OPT_PPUP = 14;
    public static final int OPT_FOLLOW = 15;//关注用户
    private String id;
    private int type;
    private int optionType;


    private boolean isPushMessage; // 是否是推送过来的积分+1
    public static final String MEDIA_CODE = "subscribeMp";

    /**
     * 关注用户积分+1
     */
    public static AddIntegralEvent addFollowEvent(String mediaId) {
        // The factory sets only mediaId and optionType, so id stays null, type stays 0 and
        // isPushMessage stays false.
        AddIntegralEvent behaviorInfoEvent = new AddIntegralEvent();
        behaviorInfoEvent.setMediaId(mediaId);
        behaviorInfoEvent.setOptionType(OPT_FOLLOW);
        return behaviorInfoEvent;
    }

    private String mediaId;


    public AddIntegralEvent() {

    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getOptionType() {
        return optionType;
    }

    public int getType() {
        return type;
    }

    public boolean isPushMessage() {
        return isPushMessage;

    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setPushMessage(boolean pushMessage) {
        isPushMessage = pushMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * With this constructor, mediaId stays null and isPushMessage stays false.
     */
    public AddIntegralEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    /**
     * With this constructor, both id and mediaId stay null.
     */
    public AddIntegralEvent(int type, int optionType, boolean isPushMessage) {
        this.type = type;
        this.optionType = optionType;
        this.isPushMessage = isPushMessage;
    }
}
