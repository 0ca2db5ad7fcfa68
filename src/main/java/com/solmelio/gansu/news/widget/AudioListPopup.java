/*
 * Shows a full-screen popup that lists audio items through a caller-supplied adapter. The
 * constructor inflates the layout, wires the list and the close listeners. The window closes on
 * the bottom button, a root-view tap, an outside touch or release(). showAt and refreshList only
 * ask the adapter to rebind, and after release they do nothing.
 */
package com.solmelio.gansu.news.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.AudioListAdapter;

/**
 * @Description : 音频播放列表弹窗
 */
public class AudioListPopup {

    private View contentView;

    private int layoutRes;

    private Activity activity;

    private PopupWindow popupWindow;

    private AudioListAdapter audioAdapter;

    public AudioListPopup(Activity activity, int layoutRes, int width, AudioListAdapter audioAdapter) {
        this.audioAdapter = audioAdapter;
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.contentView = View.inflate(activity, layoutRes, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.rcv_audio_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(this.audioAdapter);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        // A background drawable is set together with outside-touchable so that touches outside the
        // content dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // This runs after the window has closed, when isShowing is false, so the call here does
        // not dismiss again.
        popupWindow.setOnDismissListener(() -> {
            dismissPopup();
        });
        contentView.findViewById(R.id.tv_pop_bottom).setOnClickListener((View.OnClickListener) v -> {
            if (popupWindow != null) {
                dismissPopup();
            }
        });
        contentView.findViewById(R.id.root_view).setOnClickListener((v) -> {
            if (popupWindow != null) {
                dismissPopup();
            }
        });
    }

    public void release() {
        // dismissPopup returns true whenever a window exists, shown or not, so the first release
        // always clears it.
        if (dismissPopup()) {
            popupWindow = null;
        }
        contentView = null;
        audioAdapter = null;
    }

    /**
     * Returns whether a window exists, not whether one was dismissed; a window that was created
     * but never shown gives true.
     */
    public boolean dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        return popupWindow != null;

    }

    public void showAt(View view) {
        if (popupWindow != null) {
            // Anchors the window to the bottom of the window that holds view, with no offset.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

    public void refreshList() {
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

}
