/*
 * A dialog that shows an amount, a password field and an error line, and hands the entered
 * password to the listener when the field reports input finished. The caller supplies the amount,
 * a type flag and the listener, may change the amount before the view is built, and calls
 * showError after a failed attempt. The window is centred, white, cancelable and closes on an
 * outside touch. Its content width is the screen width minus the dp2px value for 80.
 */
package com.solmelio.gansu.me.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.me.R;

/**
 * 提现密码输入弹框
 */
public class WithdrawPasswordDialog extends DialogFragment {
    private TextView errorText;

    private PasswordEditText passwordEdit;

    /**
     * Shown with two decimals and a currency label when type is 1; otherwise cast to int, which
     * drops the fraction.
     */
    private double amount ;

    private int type;

    private OnPasswordInputListener listener;

    /**
     * Used by the system when it recreates the dialog. The listener cannot come back, so such a
     * dialog dismisses itself.
     */
    public WithdrawPasswordDialog() {
    }

    public WithdrawPasswordDialog(double amount,int gold,OnPasswordInputListener listener) {
        this.amount = amount ;
        this.listener = listener;
        this.type = gold ;
    }

    /**
     * Needs the view to exist, since passwordEdit and errorText are set only in onViewCreated. A
     * remain of -1 or 0 shows the lock text; a positive remain appends the count, so 2 gives the
     * error text plus ",还可输入2次".
     */
    public void showError(int remain){
        // Clears the field so the user types the whole password again.
        passwordEdit.setText("");
        errorText.setVisibility(View.VISIBLE);
        if(remain ==-1){
            errorText.setText(getString(R.string.pay_psw_lock_draw));
            return;
        }
        String ori = getString(R.string.pay_password_error);
        String text = ori;
        if(remain == 0){
            text = getString(R.string.pay_psw_lock_draw);
        }else{
            text +=",还可输入"+remain+"次";
        }
        errorText.setText(text);
    }

    /**
     * Changes the shown amount only if called before onViewCreated, where the amount text is set
     * once.
     */
    public void setAmount(double amount){
        this.amount = amount;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_pop_password,null,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null && listener == null) {
            // The listener cannot be restored, so a recreated dialog would accept input for nobody.
            dismiss();
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.white);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        View contentView = view.findViewById(R.id.cl_parent);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.width = DensityUtils.getScreenWidth(view.getContext()) -DensityUtils.dp2px(80.0F);
        contentView.setLayoutParams(lp);

        view.findViewById(R.id.iv_close).setOnClickListener((v)->{dismiss();});

        TextView tv = view.findViewById(R.id.tv_count);
        // Example: amount 12.5 with type 1 gives "提现金额12.50元"; amount 12.9 with any other type
        // gives "提现金币12".
        tv.setText(type ==1? String.format("提现金额%.2f元",amount):String.format("提现金币%d",(int) (amount)));

        passwordEdit = view.findViewById(R.id.pay_modify_et);
        passwordEdit.setOnTextFinishListener(new PasswordEditText.OnTextFinishListener() {
            @Override
            public void onTextChanged(int length) {

            }

            @Override
            public void onTextFinish(CharSequence text, int length) {
                // A restored dialog has no listener, but it is dismissed in the check above before
                // reaching this point.
                if(listener!=null){
                    listener.onInputFinish(text.toString());
                }
            }
        });

        errorText= view.findViewById(R.id.tv_error);
    }

    public interface OnPasswordInputListener {

        /**
         * 输入完密码后的回调
         *
         * @param password 密码
         */
        void onInputFinish(String password);
    }
}
