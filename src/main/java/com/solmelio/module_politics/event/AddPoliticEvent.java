package com.solmelio.module_politics.event;

/**
 * Posted after a question, complaint or letter is submitted. Lists of the same politic type
 * reload from page 1 unless the submission failed.
 */
public class AddPoliticEvent {

    private final int politicType;
    private final boolean failed;

    public AddPoliticEvent(int politicType, boolean failed) {
        this.politicType = politicType;
        this.failed = failed;
    }

    public int getPoliticType() {
        return politicType;
    }

    public boolean isFailed() {
        return failed;
    }
}
