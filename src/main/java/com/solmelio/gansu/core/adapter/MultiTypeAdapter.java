/*
 * Maps each view type to a layout id and a holder class, and creates one holder object per pair of
 * type and item key on first bind. That holder is reused each time an item with the same key is
 * bound again. Subclasses call registerHolder in their constructor and implement getTypeOf and
 * getItemKey. getViewType feeds getTypeOf, getLayoutId returns the registered layout, and bindItem
 * finds or builds the holder and delegates to its bindData. Removing an item also drops its cached
 * holder, so a re-added item gets a fresh one.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>功能描述：</b>通用的多类型的行适配器，通过定义多行布局和多Holder达到多类型的适配器<br>
 */
public abstract class MultiTypeAdapter<T, K extends CommonViewHolder> extends BaseItemAdapter<T, K> {

    // 存储多个行种类的布局id列表
    private SparseArray<Integer> layoutIds;
    /**
     * Holder class to instantiate for each view type; it is paired by type with layoutIds.
     */
    private SparseArray<Class<? extends BaseItemHolder>> holderClasses;
    /**
     * Cache of holders, keyed first by view type and then by item key.
     */
    private Map<Integer, Map<String, BaseItemHolder>> holderCache;

    public MultiTypeAdapter(Context context) {
        super(context);
    }
    /**
     * 注册布局及Holder
     */
    protected void registerHolder(int type, @LayoutRes int layoutId,Class<? extends BaseItemHolder> holderClass) {
        if (layoutIds == null) {
            layoutIds = new SparseArray<>();
        }
        layoutIds.put(type, layoutId);

        if (holderClasses == null) {
            holderClasses = new SparseArray<>();
        }
        holderClasses.put(type, holderClass);

        if (holderCache == null) {
            holderCache = new HashMap<>();
        }
        // Registering a type a second time replaces its layout and class and discards every holder
        // already cached for it.
        holderCache.put(type, new HashMap<>());
    }

    public BaseItemHolder getHolder(int type, String key) {
        // Returns null both for an unregistered type and for a key that has not been bound yet.
        if (holderCache.containsKey(type)) {
            return holderCache.get(type).get(key);
        } else {
            return null;
        }
    }

    /**
     * <b>功能描述：</b> 获取唯一的标识key，子类必须实现此方法<br>
     *
     * @param item 子项对应的数据模型
     * @return String 标识key
     */
    protected abstract String getItemKey(T item);

    /**
     * <b>功能描述：</b> 获取当前子项的类型参数，子类必须实现此方法 <br>
     *
     * @param item 子项对应的数据模型
     * @return int 类型
     */
    protected abstract int getTypeOf(T item);

    @Override
    public void bindItem(K holder, int position, T t) {

        String key = getItemKey(t);
        // The type comes from the view holder, that is, whatever getViewType returned when the row
        // was created.
        int type = holder.getItemViewType();

        BaseItemHolder itemHolder = holderCache.get(type).get(key);

        if (itemHolder == null) {
            try {
                Class<? extends BaseItemHolder> holderClass = holderClasses.get
                        (type);
                LogUtils.debug("holderClasses name is " + holderClass.getName());
                // Takes the first declared constructor and passes this adapter as its only
                // argument. Each holder class must therefore declare, as its first constructor,
                // one that accepts the adapter.
                Constructor constructor = holderClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                itemHolder = (BaseItemHolder) constructor.newInstance(this);
                // Cached under the item key, so later binds of the same item reuse this holder and
                // its state.
                holderCache.get(type).put(key, itemHolder);
            } catch (Exception e) {
                // If reflection fails, itemHolder stays null, the row is left unbound, and the
                // next bind of the same key tries again.
                LogUtils.log("MultiItemRecyclerAdapter bindData error "+e.getMessage());
                e.printStackTrace();
            }
        }

        if (itemHolder != null) {
            itemHolder.bindData(holder, t, position);
        }

    }

    @Override
    public void removeItem(int position) {
        // The item is read before the removal, because afterwards the position points at the next
        // item.
        T t = items.get(position);
        super.removeItem(position);
        // The cache entry is found by recomputing getTypeOf on the removed item, not from the
        // row's view type.
        holderCache.get(getTypeOf(t)).remove(getItemKey(t));
    }

    @Override
    public void removeItemObject(T t) {
        super.removeItemObject(t);
        holderCache.get(getTypeOf(t)).remove(getItemKey(t));
    }

    @Override
    public int getLayoutId(int type) {
        if (layoutIds.indexOfKey(type) >= 0) {
            return layoutIds.get(type);
        }
        // An unregistered type yields layout id 0.
        return 0;
    }

    @Override
    public int getViewType(int position) {
        return getTypeOf(items.get(position));
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

}
