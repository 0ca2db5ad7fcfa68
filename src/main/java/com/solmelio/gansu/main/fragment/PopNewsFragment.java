/*
 * Shows a pop-up news item as a centred, cancelable dialog. The factory puts the item into the
 * arguments, and onViewCreated reads it back, styles the dialog window, fills in the title and
 * picture, and wires the close button and the picture tap. Tapping the picture opens the item
 * through NavigationUtils and then dismisses the dialog.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.main.R;

public class PopNewsFragment extends DialogFragment {
    private PopNewsBean.DataBean popData;
    private ImageView picView;
    /**
     * The item travels as a Parcelable under the key "data", the same key onViewCreated reads, so
     * the dialog can be rebuilt from its arguments.
     */
    public static PopNewsFragment newInstance(PopNewsBean.DataBean popData) {
        PopNewsFragment fragment = new PopNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",popData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 对话框的布局加载
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_pop_news, null, false);
    }

    /**
     * 视图和数据绑定
     *
     * @param view               视图
     * @param savedInstanceState 保存的数据
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the method returns before any window or view setup, leaving the
        // inflated layout as it is.
        if(getArguments() == null){
            return;
        }
        popData = getArguments().getParcelable("data");
        getDialog().setCancelable(true);
        // 点击屏幕外的时候对话框是否要关闭
        getDialog().setCanceledOnTouchOutside(true);
        // 得到当前window，设置居中
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // 去除默认的背景
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置Window的宽度和高度
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View cardPop = view.findViewById(R.id.card_pop);
        ViewGroup.LayoutParams layoutParams = cardPop.getLayoutParams();
        // The card is 120 dp narrower than the screen; for example a 1080 px wide screen at a
        // density of 3 gives 1080 - 360 = 720 px.
        layoutParams.width = DensityUtils.getScreenWidth(view.getContext()) - DensityUtils.dpToPx(120.0F);
        cardPop.setLayoutParams(layoutParams);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(popData.getTitle());
        // The grid view is hidden when the title is empty or showType is 1, while the title text
        // is set in either case.
        if(TextUtils.isEmpty(popData.getTitle()) || popData.getShowType()==1){
            view.findViewById(R.id.grid_view).setVisibility(View.GONE);
        }
        picView = view.findViewById(R.id.iv_pic);
        ImageLoader2.loadImageSized(1, view.getContext(), picView,popData.getEjectUrl(), R.drawable.vc_image_loading_pop, R.drawable.vc_image_loading_pop);
        picView.setOnClickListener(v -> {
            NavigationUtils.openPopNews(popData);
            dismiss();
        });
    }
}
