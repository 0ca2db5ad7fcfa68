package com.solmelio.gansu.dao.model.others;

/**
 * Activity page a web page asks to open: type is "vote", "signUp" or "questionnaire".
 */
public class JSActivityBean {

    private String type;
    private String id;

    public JSActivityBean() {
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
