package com.solmelio.gansu.dao.wrapper;

/**
 * T is the Presenter type that setPresenter binds to this View.
 */
public interface IBaseView<T> {
    /**
     * 初始化presenter方法
     *
     * @param presenter 对应的Presenter
     */
    void setPresenter(T presenter);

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
