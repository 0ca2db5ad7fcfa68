// Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector, a customised fork; not served by
// any registry here). The real library is an in-app media gallery; here picking goes through the system
// picker (ACTION_GET_CONTENT).
package com.luck.picture.lib.media.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Explains why the app is about to ask for permissions, before the system request. "OK" calls
 * onOk(), "cancel" calls onCancle(); both close the dialog.
 */
public class PermissionDialog extends Dialog {

    /** What the user chose. */
    public interface OnPermissionClickListener {
        void onOk();

        default void onCancle() {
        }
    }

    private OnPermissionClickListener mListener;
    private final TextView mMessage;

    public PermissionDialog(Context context, String... permissions) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("权限申请");
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        mMessage = new TextView(context);
        mMessage.setText(describe(permissions));
        mMessage.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(mMessage);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button ok = new Button(context);
        ok.setText("确定");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, lp);
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        ok.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onOk();
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onCancle();
        });
    }

    public void setOnDeleteClickListener(OnPermissionClickListener listener) {
        mListener = listener;
    }

    public String getMessage() {
        return mMessage.getText().toString();
    }

    private static String describe(String... permissions) {
        Set<String> uses = new LinkedHashSet<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (p == null) continue;
                if (p.contains("STORAGE") || p.contains("MEDIA_")) uses.add("存储：读取和保存图片、视频、音频文件");
                else if (p.contains("CAMERA")) uses.add("相机：拍摄照片和视频");
                else if (p.contains("RECORD_AUDIO")) uses.add("麦克风：录制语音");
                else if (p.contains("LOCATION")) uses.add("位置：获取您所在的位置");
                else if (p.contains("PHONE")) uses.add("电话：识别设备状态");
                else uses.add(p.substring(p.lastIndexOf('.') + 1));
            }
        }
        StringBuilder sb = new StringBuilder("为了正常使用该功能，需要以下权限：");
        for (String u : uses) sb.append('\n').append(u);
        return sb.toString();
    }
}
