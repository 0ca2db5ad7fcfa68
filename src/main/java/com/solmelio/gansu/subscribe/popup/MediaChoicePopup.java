/*
 * Shows the current user's media list in a small drop-down window and reports which entry was
 * tapped. The constructor inflates the layout, builds the list with MediaContentAdapter and fills
 * it once from UserManager's user info, so entries added later appear only in a newly created
 * popup. A tap is passed to MediaPickListener as a MediaIdListBean, and the popup does not call
 * dismiss on a pick.
 */
package com.solmelio.gansu.subscribe.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaContentAdapter;

public class MediaChoicePopup extends PopupWindow {

    @NonNull
    private Activity activity;

    private View contentView;


    private MediaContentAdapter adapter;

    private MediaPickListener listener;

    private RecyclerView recyclerView;

    public MediaChoicePopup(@NonNull Activity context, MediaPickListener listener) {
        super();
        this.contentView = LayoutInflater.from(context).inflate(R.layout.item_change_media, null, false);
        this.setContentView(contentView);
        this.listener = listener;
        this.activity = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A background is set together with focusable and outside-touchable so that a touch
        // outside the window closes it; being fully transparent, it keeps the layout's own look.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        adapter = new MediaContentAdapter(activity);
        adapter.setType(501);
        recyclerView = contentView.findViewById(R.id.rv_change_media);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        recyclerView.addItemDecoration(new DividerItemDecoration(activity,R.drawable.shape_divider));
        recyclerView.setAdapter(adapter);
        // When the user has no media list, the adapter is left empty rather than being given null.
        if (hasMediaList()) {

            adapter.updateItems(true,  UserManager.getInstance().getUserInfo().getMediaList());
        }
        adapter.setItemClickListener((position, item) -> {
            if (listener != null)
                listener.onPick((MediaIdListBean) adapter.getItems().get(position));
        });
    }

    /**
     * True only when the user info's media list is non-null and has at least one entry.
     */
    public boolean hasMediaList() {
        return (UserManager.getInstance().getUserInfo().getMediaList() != null && UserManager.getInstance().getUserInfo().getMediaList().size() > 0);
    }

    public interface MediaPickListener {
        void onPick(MediaIdListBean mediaIdListBean);

    }


}
