/*
 * A focusable, wrap-content popup that lists the user's media entries from UserManager. It marks
 * the entry whose id equals the user's current media id with select flag 1 and all others with 0,
 * writing these flags onto the MediaIdListBean objects returned by getMediaList(). When a listener
 * was given, tapping an entry re-marks every adapter item so that only items with the tapped id
 * are selected. It reports each matching item to the listener and then redraws the whole list.
 */
package com.solmelio.gansu.me.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MediaNameAdapter;

import java.util.List;

/**
 * 切换媒体号 快捷弹框
 */
public class MediaSelectPopup extends PopupWindow {
    private Activity activity;

    private OnMediaSelectListener listener;

    private MediaNameAdapter adapter;

    private RecyclerView recyclerView;

    private View contentView;

    public MediaSelectPopup(Activity context, final OnMediaSelectListener listener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.item_change_media_me, null, false);
        setContentView(contentView);
        this.listener = listener;
        this.activity = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);

        // With a focusable window and outside touches enabled, a touch outside the popup dismisses
        // it.
        this.setOutsideTouchable(true);

        // Colour 0 is fully transparent; PopupWindow needs some background set for outside touches
        // to dismiss it on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable(0));


        adapter = new MediaNameAdapter<>(context);
        adapter.setViewType(501);
        recyclerView = contentView.findViewById(R.id.rv_change_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.shape_divider));
        recyclerView.setAdapter(adapter);
        // With a null or empty media list nothing is loaded, so the popup shows an empty list.
        if (hasMediaList()) {
            List<MediaIdListBean> items = UserManager.getInstance().getUserInfo().getMediaList();
            for (int i = 0; i < items.size(); i++) {
                MediaIdListBean item = items.get(i);
                if (TextUtils.equals(item.getMediaId(), UserManager.getInstance().getUserInfo().getMediaId())) {
                    //id相等,选中
                    item.setSelect(1);
                } else {
                    item.setSelect(0);
                }
            }
            adapter.updateItems(true, items);
        }
        adapter.setItemClickListener((position, item) -> {
            // Without a listener a tap changes nothing, not even the selection marks.
            if (null != listener) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    MediaIdListBean bean = (MediaIdListBean)adapter.getItems().get(i);
                    if (TextUtils.equals(bean.getMediaId(), ((MediaIdListBean) item).getMediaId())) {
                        //id相等,选中
                        bean.setSelect(1);
                        // The listener runs inside the loop, before later items are re-marked and
                        // before the redraw; if two items share the tapped id, it is called once
                        // for each.
                        listener.onMediaSelected(bean);
                    } else {
                        bean.setSelect(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * True only when the media list is non-null and holds at least one entry.
     */
    public boolean hasMediaList() {
        return UserManager.getInstance().getUserInfo().getMediaList() != null && UserManager.getInstance().getUserInfo().getMediaList().size() > 0;
    }

    public interface OnMediaSelectListener {
        void onMediaSelected(MediaIdListBean item);
    }
}
