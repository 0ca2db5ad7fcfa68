/*
 * Callback that receives the label selection item that was chosen.
 */
package com.solmelio.gansu.news.listener;

import com.solmelio.gansu.dao.model.others.LabelSelectionItem;

public interface LabelSelectListener {

    void onLabelSelected(LabelSelectionItem item);

}
