package com.solmelio.certification.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Passes each text change of one input on to a listener together with the input itself, so one
 * listener can serve every field of a form.
 */
public class EditTextWatcher implements TextWatcher {

    private final View view;
    private final OnTextChangedListener listener;

    public EditTextWatcher(View view, OnTextChangedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, view);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, View view);
    }
}
