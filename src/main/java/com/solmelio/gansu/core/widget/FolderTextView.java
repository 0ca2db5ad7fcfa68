package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to a few lines with an ellipsis. A tap opens it: with an OnClickOpen set the
 * callback decides what "open" shows (e.g. a full-text panel); otherwise the text unfolds in place
 * and a second tap folds it again.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;

    private boolean folded = true;
    private boolean alwaysShowUnFold;
    private OnClickOpen onClickOpen;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFold();
        setOnClickListener(v -> {
            if (onClickOpen != null) {
                if ((folded && isTruncated()) || alwaysShowUnFold) {
                    onClickOpen.onOpen();
                }
                return;
            }
            folded = !folded;
            applyFold();
        });
    }

    /**
     * When true, a tap always counts as "open", even for text that fits in the folded lines
     * (the full content is elsewhere, e.g. a description below the title).
     */
    public void setAlawysShowUnFold(boolean alwaysShowUnFold) {
        this.alwaysShowUnFold = alwaysShowUnFold;
    }

    public void setOnClickOpen(OnClickOpen onClickOpen) {
        this.onClickOpen = onClickOpen;
    }

    public boolean isFolded() {
        return folded;
    }

    private boolean isTruncated() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        return layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    private void applyFold() {
        if (folded) {
            setMaxLines(FOLD_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }

    public interface OnClickOpen {
        void onOpen();
    }
}
