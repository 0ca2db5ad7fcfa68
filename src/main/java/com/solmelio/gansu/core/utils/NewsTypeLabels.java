/*
 * Chooses the text label shown for a news item from its content type and list pattern.
 */
package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class NewsTypeLabels {

    public static String getContentTypeLabel(NewsItemBean data) {
        // Each labelled content type has list patterns that suppress its label. Types 2, 8, 9 and
        // 10 hide it for patterns 2 and 10, type 6 also for 7, and type 7 also for 5 and 6. For
        // example, content type 7 with pattern 5 returns null, and with pattern 1 returns "直播".
        // Any other content type returns null.
        int contentType = data.getContentType();
        int listpattern = data.getMListpattern();

        if (contentType == 2 && (listpattern == 2 || listpattern == 10)) {
            return null;
        } else if (contentType == 2 && (listpattern != 2 && listpattern != 10)) {
            return "图集";
        } else if (contentType == 6 && (listpattern == 10 || listpattern == 2 || listpattern == 7)) {
            return null;
        } else if (contentType == 6 && (listpattern != 10 && listpattern != 2 && listpattern != 7)) {
            return "专题";
        } else if (contentType == 7 && (listpattern == 10 || listpattern == 2 || listpattern == 5 || listpattern == 6)) {
            return null;
        } else if (contentType == 7 && (listpattern != 10 && listpattern != 2 && listpattern != 5 && listpattern != 6)) {
            return "直播";
        } else if (contentType == 8 && (listpattern == 10 || listpattern == 2)) {
            return null;
        } else if (contentType == 8 && (listpattern != 10 && listpattern != 2)) {
            return "投票";
        } else if (contentType == 9 && (listpattern == 10 || listpattern == 2)) {
            return null;
        } else if (contentType == 9 && (listpattern != 10 && listpattern != 2)) {
            return "报名";
        } else if (contentType == 10 && (listpattern == 10 || listpattern == 2)) {
            return null;
        } else if (contentType == 10 && (listpattern != 10 && listpattern != 2)) {
            return "问卷";
        }
        return null;
    }

}
