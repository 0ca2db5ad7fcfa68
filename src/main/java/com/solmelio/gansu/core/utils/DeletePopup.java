/*
 * Bottom-anchored popup with delete and cancel buttons that dims the host activity while it is up.
 * The constructor inflates the layout, sizes it to the screen width less 30dp, and dims the window
 * at construction rather than in show. Closing by any route restores full opacity. A delete tap
 * goes to the DeleteListener and leaves the popup open for the caller to dismiss, while cancel
 * dismisses it directly.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

/**
 * 短视频删除弹窗
 */
public class DeletePopup extends PopupWindow implements View.OnClickListener {
    private TextView deleteButton;
    private TextView cancelButton;
    private DeletePopup.DeleteListener listener;
    private Activity activity;
    private MediaBean media;
    public DeletePopup(Activity activity) {
        this.activity = activity;
        setFocusable(true);
        View popview = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);
        deleteButton = popview.findViewById(R.id.status_delete);
        cancelButton = popview.findViewById(R.id.status_cancel);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(popview);
        // The width is the screen width minus 30dp in total, and the height wraps the inflated
        // layout.
        int width = ScreenUtils2.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30);
        setWidth(width);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setWindowAlpha(activity, 0.5f);
        // The dismiss listener restores opacity for whichever route closes the popup, such as an
        // outside touch or the back key.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });

    }

    /**
     * Changes the alpha of the whole activity window, so 0.5 dims everything behind the popup and
     * 1.0 restores it. It acts on the activity passed in, not necessarily the stored one.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(DeletePopup.DeleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Anchored to the bottom of the decor view and raised 15dp from the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1.0f);
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        // With no listener set, a delete tap does nothing and the popup stays open.
        if (view.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDelete();
            }
        } else if (view.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1.0f);
        }
    }

    public interface DeleteListener {
        public void onDelete();
    }

}
