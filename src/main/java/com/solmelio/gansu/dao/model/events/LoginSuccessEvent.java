/*
 * Carries a change in account state: a type from the TYPE_ constants 1 to 5 and, if given, the
 * user id. Four constructors cover the different combinations of these two fields.
 */
package com.solmelio.gansu.dao.model.events;

public class LoginSuccessEvent {
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_LOGOUT = 2;
    public static final int TYPE_LOGOFF = 3;
    public static final int TYPE_REGISTER = 4;
    public static final int TYPE_MODIFY_INFO = 5;
    private int type;

    //用户登录成功后的UId
    private String userId;
    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LoginSuccessEvent(int type) {
        this.type = type;
    }
    public LoginSuccessEvent(String userId, int type) {
        this.type = type;
        this.userId = userId;
    }
    /**
     * With this constructor, type stays 0, which matches none of the TYPE_ constants.
     */
    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }
    /**
     * With this constructor, type is 0 and userId is null.
     */
    public LoginSuccessEvent() {
    }
}
