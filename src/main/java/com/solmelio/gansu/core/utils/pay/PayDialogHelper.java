/*
 * Drives a chain of bottom-sheet payment dialogs for an activity and hands the chosen payment to
 * the WeChat or Alipay SDK. The tip flow runs showAppreciateDialog, optionally
 * showCustomMoneyDialog, then showPayWayDialog, which reports channel and amount through
 * PayDialogListener.onPayWaySelected; the caller then passes a server order to pay or payWithType.
 * A plain purchase uses showNormalPayDialog and onNormalPayConfirm instead. The fields payType,
 * appreciateMode and fromAppreciateList are shared state written by the dialogs and read later
 * when paying, reporting results and navigating back. Alipay results come back through handler and
 * WeChat results through an EventBus subscription registered in the constructor, so destroy must
 * be called to unregister.
 */
package com.solmelio.gansu.core.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.WxApiHolder;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.helper.pay.PayResult;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.dao.model.response.AliPayResultBean;
import com.solmelio.gansu.dao.model.response.user.ApperciateBean;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialogHelper {

    /**
     * Message code that tags Alipay results posted from the payment thread; handleMessage ignores
     * messages with any other code.
     */
    private static final int ALIPAY_RESULT_WHAT = 101;

    /**
     * Fixed package value placed in every WeChat PayReq built by payWithWeChat.
     */
    private static final String WX_PACKAGE_VALUE = "Sign=WXPay";
    /**
     * Values of payType; pay and payWithType send any value other than this one to Alipay.
     */
    private static final String WX_PAY_TYPE = "wx";
    private static final String ALI_PAY_TYPE = "zfb";
    private static final String DEFAULT_AMOUNT = "2";

    /**
     * Used to build every dialog, read string resources and reach the input method service.
     */
    private Activity activity;
    /**
     * 支付成功的回调
     */
    private PayDialogListener listener;

    /**
     * Tip dialog, rebuilt on each showAppreciateDialog call; setAppreciateItems only updates the
     * list once this and adapter exist.
     */
    private BottomSheetDialog appreciateDialog;

    /**
     * True in the tip flow, set false by showNormalPayDialog; passed with every success and
     * failure callback so the listener can tell the two flows apart.
     */
    private boolean appreciateMode = true;

    /**
     * Payment-method rows of the tip dialog, read by togglePayDialog to derive payType from which
     * row is selected.
     */
    private LinearLayout wxPayLayout;
    private LinearLayout antPayLayout;

    /**
     * Channel for the next payment; written by row clicks in the normal and pay-way dialogs, by
     * togglePayDialog and by payWithType.
     */
    private String payType = WX_PAY_TYPE;
    private AppreciateAdapter adapter;

    private List<ApperciateBean> appreciateList = new ArrayList<>();

    private TextView customMoneyView;

    /**
     * Decides where the pay-way dialog's back button returns: the preset tip list when true, the
     * custom amount dialog when false.
     */
    private boolean fromAppreciateList = true;

    private RecyclerView recyclerView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ALIPAY_RESULT_WHAT) {
                // msg.obj is the map returned by PayTask.payV2 on the payment thread.
                AliPayResultBean aliPayResultBean = new AliPayResultBean((Map<String, String>) msg.obj);
                String resultInfo = aliPayResultBean.getResult();
                String resultStatus = aliPayResultBean.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (listener != null) {
                        listener.onPaySuccess("ALIPAY_APP", appreciateMode);
                    }
                } else {
                    if (TextUtils.equals(resultStatus, "4000")) {
                        if (listener != null) {
                            listener.onPayFailed( activity.getString(R.string.string_pay_error_code) + resultStatus, appreciateMode);
                        }
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        //重复请求
                        if (listener != null) {
                            listener.onPayFailed( activity.getString(R.string.string_do_not_connect_again) + resultStatus, appreciateMode);

                        }
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        //网络连接出错
                        if (listener != null) {
                            listener.onPayFailed(activity.getString(R.string.string_net_connect_error) + resultStatus, appreciateMode);

                        }
                    }
                }
            }
        }
    };

    private PayDialogHelper() {
    }

    /**
     * 视图滑动监听
     */
    private void setupDragToDismiss(final BottomSheetDialog dialog, EditText editText) {
        // Any non-zero offset, dragging up or down, closes the dialog at once instead of letting
        // the sheet move.
        BottomSheetBehavior.BottomSheetCallback dialogBehavior = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (0 != slideOffset) {
                    // Dialog is sliding, dismiss immediately!
                    dialog.dismiss();
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }
        };

        // design_bottom_sheet is the container the material BottomSheetDialog wraps its content
        // in, so its behavior is the one that reports slides.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.addBottomSheetCallback(dialogBehavior);
    }

    /**
     * 设置背景透明
     */
    private void makeBackgroundTransparent(final BottomSheetDialog dialog) {
        // Clearing the container's background lets the content layout's own background show
        // through.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * 根据选中的支付方式更新支付类型，并切换打赏弹框的显示
     */
    private void togglePayDialog() {
        // When neither row is selected, payType keeps whatever value it held before.
        if (antPayLayout.isSelected()) {
            payType = ALI_PAY_TYPE;
        } else if (wxPayLayout.isSelected()) {
            payType = WX_PAY_TYPE;
        }
        if (appreciateDialog != null) {
            // Closes the keyboard before the toggle; when called at the end of
            // showAppreciateDialog the dialog is new and not yet showing, so this branch shows it.
            toggleKeyboard(false);
            if (appreciateDialog.isShowing()) {
                appreciateDialog.dismiss();
            } else {
                appreciateDialog.show();
            }
        }
    }

    /**
     * 隐藏或者显示键盘
     *
     * @param isShow
     */
    private void toggleKeyboard(boolean isShow) {
        // Shows the keyboard for the focused view, or hides it from the focused view's window;
        // with nothing focused, hiding does nothing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            // 显示键盘
            if (activity.getCurrentFocus() == null) {
                // With no focused view there is no target for showSoftInput, so the input method
                // is toggled in forced mode instead.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            //隐藏键盘
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 支付宝的处理
     *
     * @param payResponse
     */
    private void payWithAlipay(PayResponse payResponse) {
        // A missing order is reported with a toast and no payment thread is started.
        if (payResponse == null) {
            ToastUtils.showShort("订单获取有误");
            return;
        }
        // payV2 is run on a separate thread and its result map is handed back through handler, so
        // the listener is called on the handler's thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(payResponse.getBody(), true);
            Message msg = new Message();
            msg.what = ALIPAY_RESULT_WHAT;
            msg.obj = result;
            // destroy() 之后 handler 为空
            Handler resultHandler = handler;
            if (resultHandler != null) {
                resultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信的处理
     *
     * @param payResponse
     */
    private void payWithWeChat(PayResponse payResponse) {
        // Stops with a toast before building the request when WeChat is not installed.
        if (!ShareDialogHelper.isWeChatInstalled(AppContext.getContext())) {
            ToastUtils.showShort(activity.getResources().getString(R.string.check_we_chat));
            return;
        }
        // Copies the server order into a PayReq; sendReq returns no outcome here, and controlPay
        // treats the later PayResult event as the WeChat result.
        PayReq request = new PayReq();
        request.appId = payResponse.getAppId();
        request.partnerId = payResponse.getMerchantId();
        request.prepayId = payResponse.getPrepayId();
        request.packageValue = WX_PACKAGE_VALUE;
        request.nonceStr = payResponse.getNonceStr();
        request.timeStamp = payResponse.getTimeStamp();
        request.sign = payResponse.getPaySign();
        WxApiHolder.getInstance().getWxApi().sendReq(request);
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    private void hideKeyboard(EditText editText) {
        // Making the field unfocusable keeps it from taking focus back and reopening the keyboard
        // after the hide.
        editText.setFocusable(false);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 自定义金额的弹窗
     */
    private void showCustomMoneyDialog() {
        // Tells the pay-way dialog's back button to reopen this custom amount dialog rather than
        // the preset list.
        fromAppreciateList = false;
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.custom_money_dialog_bg);
        dialog.setContentView(R.layout.item_custom_money);
        makeBackgroundTransparent(dialog);
        dialog.findViewById(R.id.tv_pay_title).setOnClickListener(v -> dialog.dismiss());
        final EditText editText = dialog.findViewById(R.id.et_money);
        // Focus is requested before showing so the amount field is the active input.
        editText.requestFocus();
        setupDragToDismiss(dialog, editText);
        final TextView payButton = dialog.findViewById(R.id.tv_pay_btn);
        TextView appreciateFixedView = dialog.findViewById(R.id.appreciate_fixed_tv);
        // Passes the raw typed text as the amount; the button can only be tapped while the text
        // passes the check in onTextChanged.
        payButton.setOnClickListener(v -> {
            String amount = editText.getText().toString();
            hideKeyboard(editText);
            toggleKeyboard(false);
            dialog.dismiss();
            showPayWayDialog(amount);

        });
        // Starts disabled because the field is empty when the dialog opens.
        payButton.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Enables the button only for whole amounts from 1 to 1000: "20" enables it, while
                // "", "0" and "1500" disable it and grey the text. The text is parsed with
                // Integer.parseInt.
                if (!TextUtils.isEmpty(charSequence) &&
                        Integer.parseInt(charSequence.toString()) != 0 && Integer.parseInt(charSequence.toString()) <= 1_000) {
                    payButton.setEnabled(true);
                    payButton.setTextColor(activity.getResources().getColor(R.color.color_F54E42));
                } else {
                    payButton.setEnabled(false);
                    payButton.setTextColor(activity.getResources().getColor(R.color.color_99));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Switches back to the preset tip list, closing the keyboard first.
        appreciateFixedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(editText);
                toggleKeyboard(false);
                dialog.dismiss();
                showAppreciateDialog();
            }
        });
        // Every way of closing this dialog, including the drag dismissal and the title tap, also
        // closes the keyboard.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (editText != null) {
                    hideKeyboard(editText);
                }
                toggleKeyboard(false);
            }
        });
        dialog.show();
    }

    /**
     * Drops pending Alipay results and nulls handler so a payment thread finishing later skips its
     * send, then unregisters from EventBus to match the registration in the constructor.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callbacks the host receives; every success and failure carries appreciateMode to tell tips
     * from normal payments.
     */
    public interface PayDialogListener {
        /**
         * @param msg
         * @param mode true 代表打赏 false代表的是普通支付
         */
        void onPayFailed(String msg, boolean mode);


        /**
         * 支付成功的回调
         *
         * @param payType WXPAY_APP or ALIPAY_APP
         */
        void onPaySuccess(String payType, boolean mode);

        /**
         * 选择支付方式后的回调
         */
        void onPayWaySelected(String payType, String amount);

        /**
         * Called when the normal pay dialog's pay button is tapped, with wx or zfb as the channel.
         */
        void onNormalPayConfirm(String payType);


    }

    /**
     * 设置打赏列表
     *
     * @param apperciateBeans
     */
    public void setAppreciateItems(List<ApperciateBean> apperciateBeans) {
        // Does nothing before showAppreciateDialog has built the dialog and adapter, or for a null
        // or empty list. The caller's first item is marked selected, then the items replace the
        // contents of appreciateList and are pushed to the adapter.
        if (appreciateDialog != null && adapter != null && apperciateBeans != null && apperciateBeans.size() > 0) {
            apperciateBeans.get(0).setSelect(1);
            if (appreciateList != null) {
                appreciateList.clear();
                appreciateList.addAll(apperciateBeans);
                adapter.updateItems(true, appreciateList);
            }
        }

    }

    /**
     * Replaces the list reference only; the open dialog is not refreshed, but the next
     * showAppreciateDialog reads this list.
     */
    public void setAppreciateList(List<ApperciateBean> appreciateList) {
        this.appreciateList = appreciateList;
    }

    /**
     * 显示普通的付款弹框
     */
    public void showNormalPayDialog(String price) {
        // Resets the flow to normal payment with WeChat preselected, matching the row selected
        // below.
        appreciateMode = false;
        payType = WX_PAY_TYPE;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.item_pay_normal);
        makeBackgroundTransparent(dialog);
        // Local rows shadow the tip-dialog fields, so togglePayDialog never reads this dialog's
        // selection.
        final LinearLayout wxPayLayout = dialog.findViewById(R.id.ll_wx_pay);
        wxPayLayout.setSelected(true);
        final LinearLayout antPayLayout = dialog.findViewById(R.id.ll_ant_pay);
        // The two row listeners keep exactly one row selected and payType in step with it.
        antPayLayout.setOnClickListener(v -> {
                    payType = ALI_PAY_TYPE;
                    antPayLayout.setSelected(true);
                    wxPayLayout.setSelected(false);
                }
        );
        TextView tvPrice = dialog.findViewById(R.id.tv_pay_count);
        tvPrice.setText(price);
        wxPayLayout.setOnClickListener(v -> {
                    payType = WX_PAY_TYPE;
                    wxPayLayout.setSelected(true);
                    antPayLayout.setSelected(false);
                }
        );
        dialog.findViewById(R.id.tv_pay_close).setOnClickListener(v -> dialog.dismiss());
        // Reports the current payType; pay later reads the same field, so the order is paid with
        // the channel chosen here.
        dialog.findViewById(R.id.tv_pay_btn).setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onNormalPayConfirm(payType);
                }
        );
        dialog.show();

    }

    /**
     * 付款成功会调用这个方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void controlPay(PayResult event) {
        // An error code of 0 counts as success and is reported as WXPAY_APP; any other code is
        // passed on as a failure with the event's message.
        if (event.getErrorCode() == 0) {// 微信支付成功
            if (listener != null) {
                listener.onPaySuccess("WXPAY_APP", appreciateMode);

            }
        } else {
            // 支付失败
            if (listener != null) {
                listener.onPayFailed(event.getErrorMsg(), appreciateMode);
            }
        }
    }

    /**
     * 区别于打赏的显示
     */
    public void pay(PayResponse payResponse) {
        // Uses payType as left by the last dialog or payWithType call; a null order is ignored
        // silently, unlike payWithAlipay's toast.
        if (payResponse == null) {
            return;
        }
        if (TextUtils.equals(payType, WX_PAY_TYPE)) {
            payWithWeChat(payResponse);
        } else {
            payWithAlipay(payResponse);
        }
    }

    /**
     * 区别于打赏的显示
     */
    public void payWithType(String payType, PayResponse payResponse) {
        if (payResponse == null) {
            return;
        }
        // Stores the given type, so a later pay call without a type uses this channel too.
        this.payType = payType;
        if (TextUtils.equals(payType, WX_PAY_TYPE)) {
            payWithWeChat(payResponse);
        } else {
            payWithAlipay(payResponse);
        }
    }

    public List<ApperciateBean> getAppreciateList() {
        return appreciateList;
    }

    /**
     * 打赏窗口的展示
     */
    public void showAppreciateDialog() {
        // Every call builds a new adapter and dialog and replaces the ones held in the fields.
        List<ApperciateBean> tempList = new ArrayList<>();
        appreciateMode = true;
        fromAppreciateList = true;
        adapter = new AppreciateAdapter(activity);
        appreciateDialog = new BottomSheetDialog(activity);
        appreciateDialog.setContentView(R.layout.layout_pay_appreciate);
        makeBackgroundTransparent(appreciateDialog);
        recyclerView = appreciateDialog.findViewById(R.id.recycler_apperciate);
        // Tip amounts are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Only the first item starts selected; tempList holds the same item objects as
        // appreciateList, so the select flags change there as well.
        if (appreciateList != null && appreciateList.size() > 0) {
            tempList.addAll(appreciateList);
            for (int i = 0; i < tempList.size(); i++) {
                if (i == 0) {
                    tempList.get(i).setSelect(1);
                } else {
                    tempList.get(i).setSelect(0);
                }
            }
            adapter.updateItems(true, tempList);
        }
        // Tapping an item makes it the only selected one and redraws the grid.
        adapter.setItemClickListener((position, object) -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (position == i) {
                    ((ApperciateBean) adapter.getItems().get(i)).setSelect(1);
                } else {
                    ((ApperciateBean) adapter.getItems().get(i)).setSelect(0);
                }
            }
            adapter.notifyDataSetChanged();
        });
        wxPayLayout = appreciateDialog.findViewById(R.id.ll_wx_pay);
        antPayLayout = appreciateDialog.findViewById(R.id.ll_ant_pay);
        appreciateDialog.findViewById(R.id.tv_pay_title).setOnClickListener(v -> {
            appreciateDialog.dismiss();

        });
        appreciateDialog.findViewById(R.id.tv_pay_btn).setOnClickListener(v -> {

            // Starts at "0" so that no selection, or a selected item with reward "0" or empty, is
            // refused with a toast; if several items are flagged, the last one wins.
            String amout = "0";
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (((ApperciateBean) adapter.getItems().get(i)).getSelect() == 1) {
                    amout = ((ApperciateBean) adapter.getItems().get(i)).getRewardMoney();
                }
            }
            if (TextUtils.isEmpty(amout) || TextUtils.equals(amout, "0")) {
                ToastUtils.showShort(activity.getString(R.string.input_right_amout));
                return;
            }
            // The tip dialog closes before the pay-way dialog opens; the back button there
            // rebuilds it through showAppreciateDialog.
            appreciateDialog.dismiss();

            showPayWayDialog(amout);
        });
        customMoneyView = appreciateDialog.findViewById(R.id.tv_customer_money);
        // Opens the free-amount dialog in place of the preset list.
        customMoneyView.setOnClickListener(v -> {
            appreciateDialog.dismiss();
            showCustomMoneyDialog();
        });
        // Derives payType from the row selection and then shows the newly built dialog, since it
        // is not showing yet.
        togglePayDialog();
    }

    /**
     * Shows the channel picker for an amount. Each channel click first sets payType, then keeps
     * the dialog open with a toast when the amount is empty or "0", and otherwise closes it and
     * reports WXPAY_APP or ALIPAY_APP with the amount through onPayWaySelected.
     */
    public void showPayWayDialog(String amount) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_pay_way);
        makeBackgroundTransparent(dialog);
        dialog.findViewById(R.id.tv_pay_title).setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView cancelButton = dialog.findViewById(R.id.tv_pay_cancel_btn);
        LinearLayout antButton = dialog.findViewById(R.id.ll_zfb_pay);
        LinearLayout weChatButton = dialog.findViewById(R.id.ll_wx_pay);
        ImageView backView = dialog.findViewById(R.id.tv_pay_back_btn);
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        weChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = WX_PAY_TYPE;
                if (TextUtils.isEmpty(amount) || TextUtils.equals(amount, "0")) {
                    ToastUtils.showShort(activity.getString(R.string.input_right_amout));
                    return;
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.onPayWaySelected("WXPAY_APP", amount);
                }

            }
        });
        antButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = ALI_PAY_TYPE;
                if (TextUtils.isEmpty(amount) || TextUtils.equals(amount, "0")) {
                    ToastUtils.showShort(activity.getString(R.string.input_right_amout));
                    return;
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.onPayWaySelected("ALIPAY_APP", amount);
                }
            }
        });
        // Returns to whichever amount dialog led here, using fromAppreciateList set by
        // showAppreciateDialog or showCustomMoneyDialog.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (fromAppreciateList) {
                    showAppreciateDialog();
                } else {
                    showCustomMoneyDialog();
                }

            }
        });
        dialog.show();
    }

    /**
     * Registering here is what lets controlPay receive PayResult events; destroy must be called to
     * unregister this instance.
     */
    public PayDialogHelper(Activity activity, PayDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        EventBus.getDefault().register(this);
    }

}
