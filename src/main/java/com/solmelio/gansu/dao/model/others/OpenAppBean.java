/*
 * Read-only holder of nine link parameters; no method in the class assigns a field, so a new
 * instance returns null from every String getter and 0 from both int getters.
 */
package com.solmelio.gansu.dao.model.others;

/**
 * Query parameters of a link that opens the app at a content item.
 */
public class OpenAppBean {

    private String id;
    private String contentType;
    private String mListPattern;
    private String mediaId;
    private String url;
    private String programId;
    private String roomId;
    /**
     * chatRoomType and chatType are plain ints, so an absent value can't be told apart from 0.
     */
    private int chatRoomType;
    private int chatType;

    public OpenAppBean() {
    }

    public String getId() {
        return id;
    }

    public String getContentType() {
        return contentType;
    }

    public String getmListPattern() {
        return mListPattern;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUrl() {
        return url;
    }

    public String getProgramId() {
        return programId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }
}
