/*
 * Keeps a news list adapter's rows in step with server data and user actions. It builds the
 * comma-separated id string used to look up counts, writes the returned comment, praise and visit
 * counts back onto the matching rows, updates media subscription flags, repaints rows by id and
 * removes rows by title keyword. Every method changes the adapter's own item list in place. All of
 * them repaint only the positions they touched, except the keyword filter, which redraws the whole
 * list. Vertical topic rows are matched through their cover list, and topic or live rows through
 * their content id when it is set, so getIdsString and updateNewsCounts must choose ids the same
 * way for counts to land on the right rows.
 */
package com.solmelio.gansu.core.utils;

import android.text.TextUtils;

import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class NewsListUtils {


    /**
     * 拼接ids
     * @param list
     */
    public static String getIdsString(List<NewsItemBean> list){
        // Each row adds ids followed by commas. A vertical topic adds every cover item's id, a
        // topic or live row adds its content id (or its plain id when that is empty), and any
        // other row adds its plain id. Example: a plain row with id a, then a vertical topic with
        // covers b and c, gives "a,b,c," before the trim below.
        StringBuilder ids = new StringBuilder();
        for (NewsItemBean itemBean : list) {
            if (itemBean.isTopicVertical()) {
                for (NewsItemBean bean : itemBean.getTopicBean().getCoverList()) {
                    ids.append(bean.getId());
                    ids.append(",");
                }
            } else if (itemBean.isTopicOrLive()) {
                ids.append(TextUtils.isEmpty(itemBean.getContentId())?itemBean.getId():itemBean.getContentId());
                ids.append(",");
            } else {
                ids.append(itemBean.getId());
                ids.append(",");
            }
        }
        // Removes only the last separator. An empty list, or vertical topics with no covers,
        // leaves the builder empty, and the result is then an empty string.
        if(ids.length()>0){
            ids.deleteCharAt(ids.length()-1);
        }
        return ids.toString();
    }

    /**
     * 刷新频道订阅情况
     * @param mediaId
     * @param isSubscribe
     */
    public static void updateSubscribeState(String mediaId, boolean isSubscribe, BaseItemAdapter adapter){
        // Every item is cast to NewsItemBean, so the adapter must hold only news rows here.
        if (adapter.getItems() == null || adapter.getItems().isEmpty()){
            return;
        }
        for (int i = 0;i < adapter.getItems().size();i++){
            NewsItemBean itemBean = (NewsItemBean) adapter.getItems().get(i);
            if (itemBean.isSubscribe()){
                MediaBean mediaBean = itemBean.getMediaBean();
                // mediaId must not be null, and a subscribe row is expected to carry a MediaBean.
                // The flag is stored as 1 or 0.
                if (mediaId.equals(mediaBean.getMediaId())){
                    mediaBean.setIsSubScribe(isSubscribe ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }else if (itemBean.getContentType() == 6){
                NewsTopicBean topicBean = itemBean.getTopicBean();
                if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()){
                    for (NewsItemBean coverItem : topicBean.getCoverList()) {
                        if (coverItem.isSubscribe()){
                            MediaBean mediaBean = coverItem.getMediaBean();
                            if (mediaId.equals(mediaBean.getMediaId())){
                                mediaBean.setIsSubScribe(isSubscribe ? 1 : 0);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 刷新频道订阅情况
     * @param mediaId
     * @param isSubscribe
     */
    public static void updateMediaSubscribeState(String mediaId, boolean isSubscribe, BaseItemAdapter adapter){
        // Does the same update for an adapter whose items are MediaBean objects themselves. An
        // item of any other type fails the cast below.
        if (adapter.getItems() == null || adapter.getItems().isEmpty()){
            return;
        }

            for (int i = 0;i < adapter.getItems().size();i++){
                MediaBean itemBean = (MediaBean) adapter.getItems().get(i);
                MediaBean mediaBean = itemBean;
                if (mediaId.equals(mediaBean.getMediaId())){
                    mediaBean.setIsSubScribe(isSubscribe ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }

    }

    /**
     * 更新热度
     * @param contentCountData 数量数据
     * @param adapter 适配器
     */
    public static void updateNewsCounts(NewsPropertiesResult contentCountData, BaseItemAdapter adapter) {
        // Every returned record is compared with every row, so the work grows with records times
        // rows.
        List<NewsPropertiesBean> contentIds = contentCountData.getList();
        List items = adapter.getItems();
        if (contentIds == null || contentIds.isEmpty()){
            return;
        }
        for (NewsPropertiesBean bean : contentIds) {
                for (int i = 0; i < items.size(); i++) {
                    NewsItemBean listNew = (NewsItemBean) items.get(i);
                    // A null record is skipped without repainting. For a non-null record, each row
                    // is repainted at the end of its pass whether or not its id matched.
                    if (bean != null) {
                        // Vertical topic rows take only the visit count, written onto the matching
                        // cover item. Topic or live rows pick their id the same way getIdsString
                        // does.
                        if (listNew.isTopicVertical()) {
                            for (NewsItemBean itemBean : listNew.getTopicBean().getCoverList()) {
                                // Ids are compared ignoring case. A cover item's id must be
                                // non-null here, as must row ids in the branches below.
                                if (itemBean.getId().equalsIgnoreCase(bean.getContentId())) {
                                    itemBean.setVisitCount(bean.getVisitCount());

                                }
                            }
                        }else if (listNew.isTopicOrLive()) {
                            String newsId = TextUtils.isEmpty(listNew.getContentId()) ? listNew.getId() : listNew.getContentId();
                            if (newsId.equalsIgnoreCase(bean.getContentId())) {
                                listNew.setCommentCount(bean.getCommentCount());
                                listNew.setPraiseCount(bean.getPraiseCount());
                                listNew.setVisitCount(bean.getVisitCount());
                            }
                        } else {
                            if (listNew.getId().equalsIgnoreCase(bean.getContentId())) {
                                listNew.setCommentCount(bean.getCommentCount());
                                listNew.setPraiseCount(bean.getPraiseCount());
                                listNew.setVisitCount(bean.getVisitCount());
                            }
                        }
                        adapter.notifyItemChanged(i);
                    }
                }

        }

    }

    /**
     * 更新
     * @param id
     */
    public static void notifyItemsChangedById(String id , BaseItemAdapter adapter){
        // Only repaints and changes no data. A type 6 row is repainted once for each cover whose
        // id equals id, and any other row when its own id equals it. id must not be null.
        if (adapter.getItems() == null || adapter.getItems().isEmpty()){
            return;
        }
        for (int i = 0;i < adapter.getItems().size();i++){
            NewsItemBean itemBean = (NewsItemBean) adapter.getItems().get(i);
            if (itemBean.getContentType() == 6){
                NewsTopicBean topicBean = itemBean.getTopicBean();
                if (topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()){
                    for (NewsItemBean coverItem : topicBean.getCoverList()) {
                        if (id.equals(coverItem.getId())){
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }else {
                if (id.equals(itemBean.getId())){
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 屏蔽关键词: drops the rows whose title contains the keyword.
     */
    public static void filterByKeyword(String keyword, BaseItemAdapter adapter) {
        if (TextUtils.isEmpty(keyword) || adapter == null || adapter.getItems() == null) {
            return;
        }
        boolean changed = false;
        // Walks from the end so that removing index i does not shift rows still to be checked.
        // Non-news items are kept. Example: if both items of [x, y] match, index 1 is removed
        // first, then index 0.
        for (int i = adapter.getItems().size() - 1; i >= 0; i--) {
            Object item = adapter.getItems().get(i);
            if (item instanceof NewsItemBean) {
                String title = ((NewsItemBean) item).getTitle();
                if (title != null && title.contains(keyword)) {
                    adapter.getItems().remove(i);
                    changed = true;
                }
            }
        }
        // Positions have shifted, so one full redraw follows. Nothing is redrawn when no title
        // matched.
        if (changed) {
            adapter.notifyDataSetChanged();
        }
    }
}
