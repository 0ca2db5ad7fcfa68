/*
 * A popup with a name field, a clear icon and confirm and cancel buttons. Confirm trims the input;
 * empty input shows a toast and keeps the popup open, and otherwise the trimmed name goes to the
 * listener without dismissing. Cancel dismisses and clear empties the field. A text watcher shows
 * the clear icon only while the field has text.
 */
package com.solmelio.gansu.me.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.me.R;

import razerdp.basepopup.BasePopupWindow;

public class RenamePopup extends BasePopupWindow {

    private TextView cancelButton, confirmButton;

    private ImageView clearButton;

    private EditText nameEdit;

    private OnConfirmListener listener;

    public RenamePopup(Context context, OnConfirmListener listener) {
        super(context);
        setContentView(R.layout.pop_rename);

        this.listener = listener;

        nameEdit = findViewById(R.id.name);
        clearButton = findViewById(R.id.clear);
        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);

        // Runs after the views are looked up, since it attaches listeners to them.
        bindView();


    }


    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                int id = view.getId();
                if (id == R.id.clear) {
                    nameEdit.setText("");
                } else if (id == R.id.confirm) {
                    // Trimming makes input of only spaces count as empty, so "  " triggers the
                    // toast.
                    String name = nameEdit.getText().toString().trim();
                    if(TextUtils.isEmpty(name)){
                        ToastUtils.showShortRes(R.string.me_change_nick_name);
                        return;
                    }
                    if (listener != null) {
                        // The popup stays open after confirming; the listener decides whether to
                        // dismiss it.
                        listener.onConfirm(name);
                    }
                } else if (id == R.id.cancel) {
                    dismiss();
                }

            }
        }, clearButton, confirmButton, cancelButton);


        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // while typing.
                clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Goes through the text watcher, so the clear icon's visibility follows the new name.
     */
    public void setName(String name) {
        nameEdit.setText(name);
    }
    public interface OnConfirmListener {
        void onConfirm(String name);
    }
}
