/*
 * Live shop contract whose Presenter offers a viewer list and an anchor list, both taking
 * LiveShopListParams, plus a lookup by id.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.params.allive.LiveShopListParams;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALLiveShopWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * 观众商品列表
         *
         * @param customerShopListParams customerShopListParams
         */
        void getCustomerShopList(LiveShopListParams customerShopListParams);

        /**
         * 主播商品列表
         *
         * @param anchorShopListParams
         */
        void getAnchorShopList(LiveShopListParams anchorShopListParams);

        /**
         * Unlike the two list methods, takes a bare String id instead of LiveShopListParams.
         */
        void getShopList(String id);
    }

    /**
     * The only result method the View declares for the three requests takes ShopListResponse.
     */
    interface View extends IBaseView<Presenter> {
        void handleShopList(ShopListResponse response);
    }
}
