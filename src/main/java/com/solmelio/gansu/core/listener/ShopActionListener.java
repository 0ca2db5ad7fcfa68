/*
 * Callbacks for shop actions: show-back and explain clicks carry the bean, and a buy click carries
 * a link.
 */
package com.solmelio.gansu.core.listener;

import com.solmelio.gansu.dao.model.response.allive.ShopBean;

public interface ShopActionListener {

    void onShowBackClick(ShopBean shopBean);

    void onBuyClick(String linkUrl);

    void onExplainClick(ShopBean shopBean, int type);
}
