/*
 * A centered popup with a title, scrollable content and two buttons, which subclasses fill in
 * through three hook methods. The constructor inflates the layout, finds the views, wires both
 * buttons to one shared click handler and then calls the content, cancel and OK hooks in that
 * order. Taps outside the popup don't close it. Callers that dim the activity with
 * showAndDimWindow pair it with dismissAndRestoreAlpha, the one method here that sets the alpha
 * back to 1.
 */
package com.solmelio.gansu.main.widget;

import android.app.Activity;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.main.R;

import razerdp.basepopup.BasePopupWindow;

public class CommonDialog extends BasePopupWindow {

    private AppCompatTextView okButton, cancelButton;
    private AppCompatTextView titleView, contentView;
    ClickListener listener;

    public CommonDialog(Context context, ClickListener listener, int width, int height) {
        super(context, width, height);
        setContentView(R.layout.pop_common_dialog);
        this.listener = listener;
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setPopupAnimationStyle(R.style.dialogWindowAnim);

        okButton = (AppCompatTextView) findViewById(R.id.tv_ok);
        cancelButton = (AppCompatTextView) findViewById(R.id.tv_cancel);
        titleView = (AppCompatTextView) findViewById(R.id.tv_title);
        contentView = (AppCompatTextView) findViewById(R.id.tv_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The hooks run inside this constructor, so a subclass override runs before that
        // subclass's own fields are initialized.
        bindView();

        bindContentView(contentView);
        bindCancelButton(cancelButton);
        bindOkButton(okButton);
    }

    private void bindView() {
        setViewClickListener((v) -> {
            int id = v.getId();
            // With no listener, button clicks are ignored entirely and the dialog stays open.
            if (listener == null) {
                return;
            }
            if (id == R.id.tv_cancel) {
                // For both buttons the dialog is dismissed first and the listener is told
                // afterwards.
                dismiss();
                listener.onleftClick();
            } else if (id == R.id.tv_ok) {
                dismiss();
                listener.onRightClick();
            }
        }, cancelButton, okButton);
    }

    protected void bindContentView(AppCompatTextView contentView) {

    }

    protected void bindCancelButton(AppCompatTextView cancelButton) {

    }

    protected void bindOkButton(AppCompatTextView okButton) {

    }

    public void dismissAndRestoreAlpha(Activity activity) {
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Dims the whole activity window to 60% opacity while the popup is shown.
     */
    public void showAndDimWindow(Activity activity) {
        super.showPopupWindow();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withAlpha(razerdp.util.animation.AlphaConfig.IN).toShow();
    }


    public interface ClickListener {

        void onleftClick();

        void onRightClick();
    }
}
