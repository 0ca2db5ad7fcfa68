package com.solmelio.gansu.dao.model.events;

/**
 * Posted after a comment was sent successfully.
 */
public class CommentSuccessEvent {

    public CommentSuccessEvent() {
    }
}
