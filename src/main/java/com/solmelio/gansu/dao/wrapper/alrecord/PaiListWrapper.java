/*
 * Contract between a View and a Presenter for Pai lists, media id registration and the CanPaiPai
 * check. The View is typed to this Presenter through IBaseView. The Presenter has two list
 * requests, all and mine, and the View has one list callback for both.
 */
package com.solmelio.gansu.dao.wrapper.alrecord;

import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * Describe: 排排列表 View 接口定义
 */
public interface PaiListWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Sole list callback for both list requests; it gets no params, so it does not say which
         * request the result came from.
         */
        void handlePaiList( NewsContentResult result);

        void handleRegisterMediaId(MediaIdCreateResponse result);

        void handleCanPaipai( CanPaiPaiResponse result);
    }

    interface Presenter extends IBasePresenter {
        //注册领取的id
        void requestMediaId(CommonParams params);
        //获取所有排排列表
        void requestAllPaiList(ObtainAllPaiParams params);
        //获取我的排排列表
        void requestMyPaiList(GetMyPaipaiParams params);

        void requestCanPaiPai(CommonParams params);
    }
}
