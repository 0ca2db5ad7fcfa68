package com.solmelio.gansu.dao.wrapper;

/**
 * Lifecycle and error hook shared by every Presenter in these wrappers.
 */
public interface IBasePresenter {
    /**
     * 开始
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 错误处理
     *
     * @param isSuccess 是否已解决
     * @param errorMsg  错误信息
     * @param errorCode 错误码
     * @param api       接口名称（区分不同接口错误处理）
     */
    void handleError(boolean isSuccess, String errorMsg, int errorCode, String api);
}
