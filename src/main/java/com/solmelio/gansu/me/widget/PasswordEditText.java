/*
 * An EditText limited to PASSWORD_LENGTH numeric, masked characters. A TextWatcher added in the
 * constructor reports the new length to the single registered listener after every edit. When the
 * length equals PASSWORD_LENGTH it also reports the full text. With no listener set, edits report
 * nothing.
 */
package com.solmelio.gansu.me.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit pay password field. It reports each change of length and, once all digits are in,
 * the finished text.
 */
public class PasswordEditText extends AppCompatEditText {
    public static final int PASSWORD_LENGTH = 6;

    private OnTextFinishListener listener;

    /**
     * Both shorter constructors lead to the three-argument one, so every instance gets the same
     * input type, filter and watcher.
     */
    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter cuts input beyond six characters, so the length never exceeds six and the
        // finish check below is an exact match.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                listener.onTextChanged(s.length());
                // afterTextChanged also runs on setText, so text set to six characters in code
                // reports finish as well; typing the sixth digit of 123456 gives onTextChanged(6)
                // and then onTextFinish("123456", 6).
                if (s.length() == PASSWORD_LENGTH) {
                    listener.onTextFinish(s.toString(), s.length());
                }
            }
        });
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and null stops all
     * reporting.
     */
    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    public interface OnTextFinishListener {
        /** The text now has length characters. */
        void onTextChanged(int length);

        /** All digits are in. */
        void onTextFinish(CharSequence text, int length);
    }
}
