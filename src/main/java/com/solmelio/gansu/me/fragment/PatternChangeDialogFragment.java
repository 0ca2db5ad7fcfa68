/*
 * A bottom sheet that switches between the two display modes held in the boolean
 * PatternConfig.useSmallText. When the sheet opens, its image and texts describe the mode that is
 * active now. Confirm flips the flag and persists it. It then stops and releases video playback,
 * restarts the main screen as a new task and posts a PatternChangeEvent before closing. Cancel
 * only closes the sheet.
 */
package com.solmelio.gansu.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solmelio.gansu.common.util.SwitchConfig;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.me.R;

import org.greenrobot.eventbus.EventBus;

public class PatternChangeDialogFragment extends BottomSheetDialogFragment {
    private ImageView bgImageView;
    private TextView promptTv;
    private TextView cancelTv;
    private TextView confirmTv;
    private TextView patternTv;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom theme is set in onCreate, which runs before onCreateDialog builds the sheet,
        // so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pattern_change, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initListeners assigns cancelTv and confirmTv, and initViews then
        // styles them. Swapping the two calls would dereference null fields.
        initListeners(view);
        initViews(view);
    }

    /**
     * 初始化监听事件
     */
    private void initListeners(@NonNull View view) {
        confirmTv = view.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(v -> {
            // The flag is flipped first, so every later line in this handler works with the new
            // mode.
            PatternConfig.useSmallText = !PatternConfig.useSmallText;
            // WORD_SIZE is stored as 2 when useSmallText is now true and as 4 when it is false.
            // For example, toggling from false to true writes 2.
            SwitchConfig.putInt(requireActivity(), "WORD_SIZE", PatternConfig.useSmallText ? 2 : 4);
            PatternConfig.setPatternMode(requireActivity(), PatternConfig.useSmallText);
            // The three video-manager calls run before the navigation below, while the old screens
            // still exist.
            PdmiVideoManager.stopCurrent();
            PdmiVideoManager.releaseAllVideos();
            PdmiVideoManager.notifyCompletion();
            // 切换后重新打开主界面
            ARouter.getInstance().build("/main/main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            // The event is posted after the restart is requested, and dismiss comes last.
            EventBus.getDefault().post(new PatternChangeEvent());
            dismiss();
        });
        cancelTv = view.findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        bgImageView = view.findViewById(R.id.iv_bg);
        promptTv = view.findViewById(R.id.tv_prompt);
        patternTv = view.findViewById(R.id.tv_pattern);
        // Each of the three button styles picks its blue variant when AppThemeInstance reports
        // solemn-or-party mode, and the default variant otherwise.
        cancelTv.setTextColor(ContextCompat.getColor(requireActivity(), AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.color.color_01A6EA : R.color.color_f54d42));
        cancelTv.setBackgroundResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.shape_pattern_cancel_blue : R.drawable.shape_pattern_cancel);
        confirmTv.setBackgroundResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.drawable.shape_pattern_confirm_blue : R.drawable.shape_pattern_confirm);
        // When useSmallText is false the normal-pattern image and strings are shown; when it is
        // true the old-pattern ones are shown.
        if (!PatternConfig.useSmallText) {
            bgImageView.setImageResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.mipmap.ic_pattern_normal_dialog_blue : R.mipmap.ic_pattern_normal_dialog);
            patternTv.setText(getString(R.string.str_pattern_normal));
            promptTv.setText(getString(R.string.str_pattern_normal_prompt));
        } else {
            bgImageView.setImageResource(AppThemeInstance.getInstance().isSolemnOrPartyMode() ? R.mipmap.ic_pattern_old_dialog_blue : R.mipmap.ic_pattern_old_dialog);
            patternTv.setText(getString(R.string.str_pattern_old));
            promptTv.setText(getString(R.string.str_pattern_old_prompt));
        }
    }
}
