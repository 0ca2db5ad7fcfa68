package com.solmelio.gansu.dao.model.events;

/**
 * 关闭rtf小窗口
 */
public class RFTCloseEvent {
}
