/*
 * Full-width filter window that lists an "All" entry followed by the given media and marks the
 * tapped entry as selected. The constructor builds mediaList from the caller's list, hands it to
 * MediaContentAdapter, and wires a close control that dismisses the window. Tapping a row rewrites
 * every entry's select flag, refreshes the list and passes the tapped entry to
 * MediaSelectListener, while the window stays open.
 */
package com.solmelio.gansu.subscribe.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaContentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediaFilterPopup extends PopupWindow {

    @NonNull
    private Activity activity;
    public static final String PERSON_TAG = "persion";
    private View contentView;


    private MediaContentAdapter adapter;

    private MediaSelectListener listener;

    private RecyclerView recyclerView;

    private List<MediaIdListBean> mediaList = new ArrayList<>();
    public MediaFilterPopup(@NonNull Activity context, List<MediaIdListBean> list, MediaSelectListener listener) {
        super();
        this.contentView = LayoutInflater.from(context).inflate(R.layout.item_change_pai_media, null, false);
        this.setContentView(contentView);
        this.listener = listener;
        this.activity = context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // Context.getDrawable exists from Lollipop on; older versions read the transparent color
        // through Resources instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setBackgroundDrawable(context.getDrawable(android.R.color.transparent));
        } else {
            this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        }

        adapter = new MediaContentAdapter(activity);
        adapter.setType(502);
        recyclerView = contentView.findViewById(R.id.rv_change_media);


        contentView.findViewById(R.id.dissmiss).setOnClickListener((View.OnClickListener)v -> {
            dismiss();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        recyclerView.addItemDecoration(new DividerItemDecoration(activity,R.drawable.shape_divider,20));
        recyclerView.setAdapter(adapter);

        //一条选择全部的数据
        MediaIdListBean bean = new MediaIdListBean();
        // The leading "All" row starts selected, and the caller's entries keep whatever select
        // flags they already carry.
        bean.setMediaId("");
        bean.setSelect(1);
        bean.setName(activity.getString(R.string.string_all));
        mediaList.add(bean);
        mediaList.addAll(list);
        adapter.updateItems(true,mediaList);
        adapter.setItemClickListener((position, item) -> {
            // Selection is matched by media id, not by position: every entry whose id equals the
            // tapped one's gets 1 and the rest get 0. For example, with ids a, b, a, tapping the
            // third row marks the first and third. TextUtils.equals treats two null ids as equal,
            // so such entries are selected together.
            for (int i = 0;i<mediaList.size();i++) {
                if (TextUtils.equals(mediaList.get(i).getMediaId(), mediaList.get(position).getMediaId()))
                    mediaList.get(i).setSelect(1);
                else
                    mediaList.get(i).setSelect(0);
            }
            // All rows are refreshed because any number of flags may have changed.
            adapter.notifyDataSetChanged();
            if (listener != null)
                listener.onSelect((MediaIdListBean) adapter.getItems().get(position));
        });
    }

    public interface MediaSelectListener {
        void onSelect(MediaIdListBean mediaIdListBean);

    }


}
