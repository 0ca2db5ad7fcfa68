package com.solmelio.gansu.dao.model.events;

/**
 * 支付后设置密码
 */
public class PaySettingPasswordEvent {

}
