package com.solmelio.gansu.dao.model.events;

/**
 * Praise change of a question: new total, list position, kind of change and question id.
 */
public class QuestionPraiseEvent {

    private int praiseTotal;
    private int mediaPosition;
    private int kind;
    private String questionId;

    public QuestionPraiseEvent(int praiseTotal, int mediaPosition, int kind, String questionId) {
        this.praiseTotal = praiseTotal;
        this.mediaPosition = mediaPosition;
        this.kind = kind;
        this.questionId = questionId;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public int getMediaPosition() {
        return mediaPosition;
    }

    public int getKind() {
        return kind;
    }

    public String getQuestionId() {
        return questionId;
    }
}
