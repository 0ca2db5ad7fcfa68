/*
 * Holds one push notification as a title, a body text and a PushCustomBean of extra fields, with
 * plain getters and setters and a toString that prints all three.
 */
package com.solmelio.gansu.dao.model.notification;

public class PushBean {

    private String title;
    private String content;
    /**
     * May be null; toString then prints custom=null.
     */
    private PushCustomBean custom;

    public String getContent() {
        return content;
    }

    public PushCustomBean getCustom() {
        return custom;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustom(PushCustomBean custom) {
        this.custom = custom;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PushBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", custom=" + custom +
                '}';
    }
}
