/*
 * Contract for components that can consume a back key press.
 */
package com.solmelio.gansu.common.base;

public interface BackPressHandler {
    /**
     * @return true:表示已消化此次按键事件，false:表示未处理此次按键事件
     */
    boolean onBackPressed();
}
