/*
 * Builds the channel popup from its layout, shows the channel's name as its title, and routes taps
 * and dismissal to the optional callback. With a null callback nothing is forwarded. The channel
 * can be replaced after construction with setChannel, which also refreshes the title.
 */
package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.ChannelBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * Drop-down under the channel bar with two actions for the current channel: pin it to the desktop
 * or share it. Both actions go to the callback, which also hears when the popup closes.
 */
public class SharePopup extends BasePopupWindow {

    private final SharePopupCallback callback;
    private ChannelBean channel;
    private final TextView titleView;

    public SharePopup(Context context, ChannelBean channel, SharePopupCallback callback) {
        super(context);
        setContentView(R.layout.pop_channel_share);
        this.callback = callback;
        titleView = findViewById(R.id.tv_title);
        TextView desktopView = findViewById(R.id.tv_add_desktop);
        TextView shareView = findViewById(R.id.tv_share);
        // Runs after titleView is assigned, so the popup opens with the channel's name already in
        // place.
        setChannel(channel);
        setViewClickListener(v -> {
            // Taps are ignored without a callback. Otherwise the tapped view's id picks the
            // action.
            if (this.callback == null) {
                return;
            }
            if (v.getId() == R.id.tv_add_desktop) {
                this.callback.onAddToDesktop();
            } else if (v.getId() == R.id.tv_share) {
                this.callback.onShare();
            }
        }, desktopView, shareView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each dismissal the popup reports is forwarded when a callback is set.
                if (SharePopup.this.callback != null) {
                    SharePopup.this.callback.onDismiss();
                }
            }
        });
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
        // A null channel is still stored, but the previous title text stays on screen.
        if (titleView != null && channel != null) {
            titleView.setText(channel.getName());
        }
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public interface SharePopupCallback {
        void onAddToDesktop();

        void onShare();

        void onDismiss();
    }
}
