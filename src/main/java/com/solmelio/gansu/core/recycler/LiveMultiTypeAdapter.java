/*
 * Adapter for live-room lists that show gift records, shop items in three variants, recharge
 * entries or fan ranks, one kind per list. Every item gets the view type held in the viewType
 * field. The constructor registers each type with a layout and a holder class; the three shop
 * types share one layout and one holder. getItemKey casts each item by the current viewType to
 * read its id, so viewType must match the list's element class before items are keyed. The tag and
 * action listener are only stored and returned here.
 */
package com.solmelio.gansu.core.recycler;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.MultiTypeAdapter;
import com.solmelio.gansu.core.gift.holder.LiveFansRankHolder;
import com.solmelio.gansu.core.gift.holder.LiveGiftRecordHolder;
import com.solmelio.gansu.core.gift.holder.LiveRechargeHolder;
import com.solmelio.gansu.core.gift.holder.LiveShopHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.listener.ShopActionListener;
import com.solmelio.gansu.dao.model.response.allive.FansRankBean;
import com.solmelio.gansu.dao.model.response.allive.RechargeBean;
import com.solmelio.gansu.dao.model.response.allive.ShopBean;
import com.solmelio.gansu.dao.model.response.user.PresentBean;

public class LiveMultiTypeAdapter<T> extends MultiTypeAdapter<T, CommonViewHolder> {

    public static final int TYPE_GIFT_RECORD = 4;
    public static final int TYPE_SHOP = 5;
    public static final int TYPE_SHOP_SECOND = 6;
    public static final int TYPE_SHOP_THIRD = 7;
    public static final int TYPE_RECHARGE = 8;
    public static final int TYPE_FANS_RANK = 9;

    private String tag;
    private ShopActionListener actionListener;
    /**
     * Defaults to 0, which matches none of the constants, so getItemKey returns an empty key until
     * setViewType is called.
     */
    private int viewType;

    public LiveMultiTypeAdapter(Context context) {
        super(context);
        registerHolder(TYPE_GIFT_RECORD, R.layout.al_item_gift_record, LiveGiftRecordHolder.class);
        registerHolder(TYPE_SHOP, R.layout.al_item_shop, LiveShopHolder.class);
        registerHolder(TYPE_SHOP_SECOND, R.layout.al_item_shop, LiveShopHolder.class);
        registerHolder(TYPE_SHOP_THIRD, R.layout.al_item_shop, LiveShopHolder.class);
        registerHolder(TYPE_RECHARGE, R.layout.al_recharge_item, LiveRechargeHolder.class);
        registerHolder(TYPE_FANS_RANK, R.layout.al_item_fans_rank, LiveFansRankHolder.class);

    }

    @Override
    protected String getItemKey(T item) {
        // Each key is a type-specific id, and fan-rank rows use the user id. A list whose element
        // class does not match throws ClassCastException, e.g. ShopBean items while viewType is
        // TYPE_RECHARGE.
        switch (viewType) {
            case TYPE_GIFT_RECORD:
                return ((PresentBean) item).getId();
            case TYPE_SHOP:
                return ((ShopBean) item).getId();
            case TYPE_SHOP_SECOND:
                return ((ShopBean) item).getId();
            case TYPE_SHOP_THIRD:
                return ((ShopBean) item).getId();
            case TYPE_RECHARGE:
                return ((RechargeBean)item).getId();
            case TYPE_FANS_RANK:
                return ((FansRankBean) item).getUserId();
            default:
                // Unknown types yield an empty key rather than an exception.
                return "";

        }
    }

    @Override
    protected int getTypeOf(T item) {
        // The item is ignored: the adapter-wide viewType becomes the type of every row, so items
        // in one list are not told apart.
        return viewType;
    }

    public String getTag() {
        return tag;
    }

    public ShopActionListener getActionListener() {
        return actionListener;
    }

    public int getViewType() {
        return viewType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setActionListener(ShopActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Only assigns the field and issues no notification, so rows already shown keep their type
     * until the adapter is refreshed.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
