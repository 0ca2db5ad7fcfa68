/*
 * Keeps a lazily created singleton list of up to 20 recently read items, newest first. The list is
 * loaded from SpUtils under history_cache when the instance is first created. addHistory and
 * clearHistory change it only in memory, and only release writes it back, so changes since the
 * last release are lost if it is not called. getHistory hands out the live list itself, so callers
 * see later changes.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class ReadHistoryManager {

    private static final String CACHE_KEY = "history_cache";
    private List<ReadHistoryBean> histories;

    /**
     * 静态内部类单例模式
     */
    public static ReadHistoryManager getInstance() {
        return Holder.INSTANCE;
    }

    public void addHistory(@NonNull NewsItemBean itemBean) {
        if (itemBean != null) {

            if (TextUtils.isEmpty(itemBean.getId())) {
                return;
            }
            ReadHistoryBean bean = new ReadHistoryBean();
            bean.setContentId(itemBean.getId());
            bean.setContentType(itemBean.getContentType());
            bean.setTitle(itemBean.getTitle());
            bean.setTime(System.currentTimeMillis());
            bean.setmListpattern(itemBean.getMListpattern());
            bean.setUrl(itemBean.getUrl());
            // Only topic items (content type 6) that carry a topic bean copy its ischild value;
            // every other item records 0.
            bean.setIschild(itemBean.getContentType() == 6 && itemBean.getTopicBean() != null ? itemBean.getTopicBean().getIschild() : 0);
            if (itemBean.getContentType() >= 22 && itemBean.getContentType() <= 27) {
                RadioTelevisionBean radioTelevisionBean = itemBean.getRadioTelevisionBean();
                if (radioTelevisionBean != null) {
                    bean.setRadioTelevisionBean(radioTelevisionBean);
                }
            }

            // Removing any entry with the same id before inserting at index 0 moves a re-read item
            // to the front instead of listing it twice.
            for (int i = 0; i < histories.size(); i++) {
                if (bean.getContentId().equals(histories.get(i).getContentId())) {
                    histories.remove(i);
                }
            }

            histories.add(0, bean);
            //20个历史缓存，超出截取到20个
            if (histories.size() > 20) {
                // With 21 entries this clears the sublist from 20 to 21, dropping the oldest entry
                // and leaving 20.
                histories.subList(20, histories.size()).clear();
            }
        }
    }

    public void clearHistory() {
        if (histories != null)
            histories.clear();
    }

    public List<ReadHistoryBean> getHistory() {
        return histories;
    }

    private ReadHistoryManager() {
        // A null result from SpUtils is replaced by an empty list, so getHistory never returns
        // null and callers can iterate directly.
        histories = SpUtils.getList(AppContext.getContext(), CACHE_KEY, ReadHistoryBean.class);
        if (histories == null) {
            histories = new ArrayList<>();
        }
    }

    public void release() {
        SpUtils.putList(AppContext.getContext(), CACHE_KEY, histories);
    }

    /**
     * The holder class is loaded on the first getInstance call, so stored history is read at that
     * moment, and class initialization creates exactly one instance.
     */
    private static class Holder {
        private static final ReadHistoryManager INSTANCE = new ReadHistoryManager();
    }

}
