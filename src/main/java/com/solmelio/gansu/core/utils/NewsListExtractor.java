/*
 * Copies one field from each item of a NewsContentResult's list into a new list of strings,
 * keeping list order. The two title methods skip null items, while the carousel methods read every
 * item.
 */
package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽取工具类
 * function：抽取newList页面获得的数据到其他地方
 */
public class NewsListExtractor {

    //获得carouselImg_s集合
    public static List<String> getCarouselImgs(NewsContentResult contentResult) {
        // Adds one entry per item in order, so index i matches item i of the source list; a null
        // field value is added as null.
        List<String> carouselImgs = new ArrayList<>();
        List<NewsItemBean> newsList = contentResult.getList();
        for (NewsItemBean newsItemBean : newsList) {
            carouselImgs.add(newsItemBean.getMCarouselImg_s());
        }
        return carouselImgs;
    }

    /**
     * 根据NewsContentResult对象获得title字符串序列（跳过空条目）
     */
    public static List<String> getNonNullTitles(NewsContentResult res) {
        List<String> list = new ArrayList<>();
        // Null items are skipped, so indices stop lining up with the source list once any item is
        // null. Null titles of items that are present are still added.
        for (NewsItemBean newsItemBean : res.getList()) {
            if (newsItemBean != null) {
                list.add(newsItemBean.getTitle());
            }
        }
        return list;
    }

    /**
     * Gives the same result as getNonNullTitles, reading the list through a local variable first.
     */
    public static List<String> getNonNullTitleList(NewsContentResult res) {
        List<String> titles = new ArrayList<>();
        List<NewsItemBean> newsList = res.getList();
        for (NewsItemBean item : newsList)
            {
                if (item != null)
                    {
                    titles.add(item.getTitle());
                }
            }
        return titles;
    }


    //获得url集合
    public static List<String> getCarouselImgUrls(NewsContentResult res) {
        // Unlike getCarouselImgs, this reads getCarouselImgUrl, adding one entry per item with
        // null values kept as they come.
        List<String> imgUrlList = new ArrayList<>();
        List<NewsItemBean> newsItems = res.getList();

        for (NewsItemBean item : newsItems) {
            imgUrlList.add(item.getCarouselImgUrl());
        }
        return imgUrlList;
    }
}
