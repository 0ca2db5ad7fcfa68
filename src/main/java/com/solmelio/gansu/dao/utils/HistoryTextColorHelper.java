/*
 * Colors a title TextView by whether its content id appears in ReadHistoryManager's in-memory
 * history: read items get color_99, all others color_center_tit_22_dd.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.dao.R;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;

import java.util.List;

public class HistoryTextColorHelper {

    /**
     * 设置已读文字颜色
     * @param textView
     * @param contentId
     */
    public static void setReadTextColor(TextView textView, String contentId) {
        List<ReadHistoryBean> historyBeanList = ReadHistoryManager.getInstance().getHistory();
        //已读
        boolean isRead = false;
        if (historyBeanList.isEmpty())
            isRead = false;
        else {
            // Scans the whole list without stopping at a match. A null contentId matches only
            // entries whose id is also null, since TextUtils.equals treats two nulls as equal.
            for (int i = 0; i < historyBeanList.size(); i++) {
                if (TextUtils.equals(historyBeanList.get(i).getContentId(), contentId)) {
                    isRead = true;
                }
            }
        }
        if (isRead) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_99));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_center_tit_22_dd));

        }
    }
}
