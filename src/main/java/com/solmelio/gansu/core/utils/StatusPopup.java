/*
 * Bottom-anchored popup offering publish, submit, delete and cancel actions for one media item,
 * dimming the host activity while it is open. The constructor builds and sizes the view, then
 * searches the current user's media list for entries with the item's media id. Within those it
 * looks for services coded PAIPAI and their paipaiExamine rule, whose value decides whether the
 * publish button shows. Taps on the three action buttons go to the StatusListener and leave the
 * popup open. Cancel dismisses it, and any dismissal restores window opacity.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RuleBean;

import java.util.List;

/**
 * 短视频状态操作弹窗
 */
public class StatusPopup extends PopupWindow implements View.OnClickListener {
    private TextView publicButton;
    private TextView submitButton;
    private TextView deleteButton;
    private TextView cancelButton;
    /**
     * The media item whose media id selects which of the user's rules apply; it is set once in the
     * constructor.
     */
    private MediaBean media;
    private StatusListener listener;
    private Activity activity;

    public StatusPopup(Activity activity, MediaBean media) {
        this.activity = activity;
        this.media = media;
        setFocusable(true);
        View popview = activity.getLayoutInflater().inflate(R.layout.dialog_short_status, null);
        publicButton = popview.findViewById(R.id.status_public);
        submitButton = popview.findViewById(R.id.status_submit);
        deleteButton = popview.findViewById(R.id.status_delete);
        cancelButton = popview.findViewById(R.id.status_cancel);
        publicButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(popview);
        // The width is the screen width minus 30dp in total. The window is dimmed to half opacity
        // here, at construction, not when show is called.
        int width = ScreenUtils2.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30);
        setWidth(width);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });
        // The user's media list is read only at construction, so later changes to user info do not
        // update an existing popup. A null or empty list leaves the publish button at its layout
        // default.
        List<MediaIdListBean> mediaIdListBeans = UserManager.getInstance().getUserInfo().getMediaList();
        if(mediaIdListBeans != null) {
            if (mediaIdListBeans.size() > 0) {
                for (int ii = 0;ii < mediaIdListBeans.size(); ii ++) {
                    // Every media entry with a matching id is checked, not just the first, and
                    // every PAIPAI service within it is scanned. So the last paipaiExamine rule
                    // found across all of them decides the button's visibility.
                    if(TextUtils.equals(media.getMediaId(), mediaIdListBeans.get(ii).getMediaId())) {
                        List<MediaServiceBean> serviceBeans = mediaIdListBeans.get(ii).getServiceList();
                        for (int i = 0; i < serviceBeans.size(); i++) {
                            MediaServiceBean mediaServiceBean = serviceBeans.get(i);
                            if (TextUtils.equals(mediaServiceBean.getCode(), "PAIPAI")) {
                                List<RuleBean> ruleBeans = mediaServiceBean.getRule();
                                for (int j = 0; j < ruleBeans.size(); j++) {
                                    RuleBean rule = ruleBeans.get(j);
                                    if (TextUtils.equals(rule.getCode(), "paipaiExamine")) {

                                        // A rule value of 0 shows the publish button and any other
                                        // value hides it. break ends only the rule loop of this
                                        // service, at its first paipaiExamine rule.
                                        if (rule.getValue() == 0) { //显示
                                            publicButton.setVisibility(View.VISIBLE);
                                        } else {
                                            publicButton.setVisibility(View.GONE);
                                        }

                                        break;
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims everything behind the popup and 1.0
     * restores it.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1.0f);
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        // Public, submit and delete each call the listener only when one is set and never close
        // the popup themselves; only cancel dismisses it here.
        if (view.getId() == R.id.status_public) {
            if (listener != null) {
                listener.onPublic();
            }
        } else if (view.getId() == R.id.status_submit) {
            if (listener != null) {
                listener.onSubmit();
            }
        } else if (view.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDelete();
            }
        } else if (view.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1.0f);
        }
    }

    /**
     * Callbacks for the three actions; the caller decides whether to dismiss the popup after
     * handling one.
     */
    public interface StatusListener {
        public void onPublic();
        public void onSubmit();
        public void onDelete();
    }

}
