// Stand-in for the safe keyboard library (com.stomhong.library), not served by any registry: an in-app numeric keypad
// (digits, delete, done) shown inside a given layout instead of the system keyboard; keys edit the
// EditText it was shown for.
package com.stomhong.library;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class KeyboardUtil {

    public static final int KEYBOARD_SHOW = 1;
    public static final int KEYBOARD_HIDE = 2;

    private final Activity mActivity;
    private final View mRootView;
    private final LinearLayout mKeyboardParent;
    private final ScrollView mScrollView;
    private LinearLayout keyBoardLayout;
    private EditText ed;
    private int keyBoardType;
    public boolean isShow = false;
    private KeyBoardStateChangeListener keyBoardStateChangeListener;

    /**
     * rootView: the screen's root; keyboardParent: the layout the keypad is added to (at its end);
     * scrollView: optional, scrolled so the edited field stays visible.
     */
    public KeyboardUtil(View rootView, Activity activity, LinearLayout keyboardParent, ScrollView scrollView) {
        this.mRootView = rootView;
        this.mActivity = activity;
        this.mKeyboardParent = keyboardParent;
        this.mScrollView = scrollView;
    }

    private Context context() {
        return mActivity != null ? mActivity : mRootView.getContext();
    }

    private void ensureLayout() {
        if (keyBoardLayout != null) {
            return;
        }
        keyBoardLayout = new LinearLayout(context());
        keyBoardLayout.setOrientation(LinearLayout.VERTICAL);
        // Every keyBoardType gets this same numeric pad, with DEL and OK keys, in this stub; the
        // library instead chooses among numeric, letter and symbol layouts by the type passed to
        // showKeyBoardLayout.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"DEL", "0", "OK"}};
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context());
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (final String key : row) {
                Button button = new Button(context());
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(v -> onKey(key));
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            keyBoardLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        keyBoardLayout.setVisibility(View.GONE);
        if (mKeyboardParent != null) {
            mKeyboardParent.addView(keyBoardLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        if (ed == null) {
            return;
        }
        Editable editable = ed.getText();
        int start = Math.max(ed.getSelectionStart(), 0);
        if ("DEL".equals(key)) {
            if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if ("OK".equals(key)) {
            hideKeyboardLayout();
        } else {
            editable.insert(start, key);
        }
    }

    /** Keeps the system keyboard from opening for this field (the keypad is used instead). */
    public boolean setKeyBoardCursorNew(EditText edit) {
        edit.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) context().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && edit.getWindowToken() != null && imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /** Shows the keypad for editText. keyBoardType: 1 = numeric; scrollTo: y to scroll to, -1 for none. */
    public void showKeyBoardLayout(EditText editText, int keyBoardType, int scrollTo) {
        ensureLayout();
        this.keyBoardType = keyBoardType;
        this.ed = editText;
        setKeyBoardCursorNew(editText);
        keyBoardLayout.setVisibility(View.VISIBLE);
        isShow = true;
        if (mScrollView != null && scrollTo >= 0) {
            mScrollView.scrollTo(0, scrollTo);
        }
        if (keyBoardStateChangeListener != null) {
            keyBoardStateChangeListener.KeyBoardStateChange(KEYBOARD_SHOW, editText);
        }
    }

    public void hideKeyboardLayout() {
        if (!isShow) {
            return;
        }
        if (keyBoardLayout != null) {
            keyBoardLayout.setVisibility(View.GONE);
        }
        isShow = false;
        if (keyBoardStateChangeListener != null) {
            keyBoardStateChangeListener.KeyBoardStateChange(KEYBOARD_HIDE, ed);
        }
        ed = null;
    }

    public void hideSystemKeyBoard() {
        InputMethodManager imm = (InputMethodManager) context().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mRootView != null) {
            imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
        }
    }

    public void hideAllKeyBoard() {
        hideSystemKeyBoard();
        hideKeyboardLayout();
    }

    public EditText getEd() {
        return ed;
    }

    public int getKeyBoardType() {
        return keyBoardType;
    }

    public void setKeyBoardStateChangeListener(KeyBoardStateChangeListener listener) {
        this.keyBoardStateChangeListener = listener;
    }

    public interface KeyBoardStateChangeListener {
        void KeyBoardStateChange(int state, EditText editText);
    }
}
