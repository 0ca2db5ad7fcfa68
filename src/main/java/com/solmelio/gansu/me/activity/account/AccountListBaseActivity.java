/*
 * Hosts a paged, grouped list under an optional collapsible header, with a month picker and an
 * optional type filter. Subclasses supply the header, the adapter, the filter options and
 * loadData. initData injects route arguments, wires the views in initView and requests the first
 * page. Picking a month or a filter type sets queryDate or choiceType, then goes through refresh,
 * which resets paging before calling loadData again. dispatchTouchEvent collapses the header by
 * changing its topMargin, using scrollOffset from the list listener and headerMaxOffset measured
 * on first window focus.
 */
package com.solmelio.gansu.me.activity.account;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.response.user.ChoiceTypeBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.ChoiceTypeAdapter;
import com.solmelio.gansu.me.adapter.MonthGroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 带可折叠头部、月份选择和类型筛选的列表基类
 */

public abstract class AccountListBaseActivity<T extends BasePresenter, Adapter extends MonthGroupAdapter> extends BaseActivity<T> {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.rv_choice)
    RecyclerView rvChoice;
    @BindView(R2.id.sticky_layout)
    StickyHeaderLayout headerLayout;
    @BindView(R2.id.tv_date_choice)
    TextView tvDateChoice;
    @BindView(R2.id.tv_choice_type)
    TextView tvChoiceType;
    @BindView(R2.id.fl_header)
    FrameLayout flHeader;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R2.id.group_choice)
    Group groupChoice;
    @BindView(R2.id.card_choice)
    CardView cardChoice;
    @BindView(R2.id.ll_select)
    LinearLayout llSelect;
    @BindView(R2.id.card_month)
    CardView cardMonth;

    protected Adapter adapter;
    private ChoiceTypeAdapter choiceAdapter;
    private TimePickerView pickerView;
    /**
     * Last day of the chosen month, written as year-month-day. It stays null until a month is
     * picked in the date picker.
     */
    protected String queryDate;
    /**
     * Running sum of the list's vertical scroll dy, counted only while the header is visible. It
     * is read at touch down so the header drag lines up with the list position.
     */
    private int scrollOffset;
    private float touchStartRawY;
    /**
     * Raw Y at touch down, shifted by scrollOffset and the current topMargin, so a move's raw Y
     * minus this value gives the wanted topMargin directly.
     */
    private int touchStartY;
    protected String dateTitle;
    /**
     * Header height in pixels, measured once in onWindowFocusChanged. While it is 0 the drag clamp
     * pins topMargin at 0, so the header cannot collapse before layout.
     */
    private int headerMaxOffset = 0;

    /**
     * refresh puts pageNo back to 1. Load-more calls loadData with whatever page value the
     * subclass has left.
     */
    protected int pageNo = 1, pageSize = 10;
    /**
     * Filter type of the selected ChoiceTypeBean; it is 0 until an item is picked.
     */
    protected int choiceType = 0;

    public abstract View getHeaderView();

    public abstract Adapter getAdapter();

    public abstract void loadData();

    /**
     * Cleared while the date picker is showing and set again when it is dismissed.
     * dispatchTouchEvent skips header dragging while it is false.
     */
    protected boolean touchEnabled = true;


    @OnClick({R2.id.left_btn, R2.id.tv_date_choice, R2.id.tv_choice_type, R2.id.v_shadow})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();

        } else if (i == R.id.tv_date_choice) {
            showDatePicker();

        } else if (i == R.id.tv_choice_type) {
            // The type button toggles the filter group open or closed; tapping v_shadow only
            // closes it.
            groupChoice.setVisibility(groupChoice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        } else if (i == R.id.v_shadow) {
            groupChoice.setVisibility(View.GONE);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_detail;
    }


    @Override
    protected void initData() {
        // Route arguments are injected before initView and loadData so both can read them.
        ARouter.getInstance().inject(this);
        initView();
        loadData();
    }

    protected void initView() {

        adapter = getAdapter();
        rvList.setAdapter(adapter);
        headerLayout.setSticky(true);
        // Load-more just calls loadData again; paging state is left to the subclass and to
        // refresh.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());

        // With no filter options the filter card is made INVISIBLE, which keeps its space in the
        // layout, and choiceAdapter stays null.
        if (setChoiceBean() == null || setChoiceBean().size() == 0) {
            cardChoice.setVisibility(View.INVISIBLE);

        } else {
            choiceAdapter = new ChoiceTypeAdapter(this, setChoiceBean());
            rvChoice.setAdapter(choiceAdapter);
            rvChoice.setOnClickListener(v -> v.setVisibility(View.GONE));
            // Picking a type closes the group, shows the type's name, marks it selected and
            // reloads from page 1 with the new choiceType.
            choiceAdapter.setItemClickListener((pos, item) -> {
                groupChoice.setVisibility(View.GONE);
                tvChoiceType.setText(((ChoiceTypeBean) item).getChoiceName());
                choiceAdapter.setSelectedType(((ChoiceTypeBean) item).getChoiceType());
                choiceType = ((ChoiceTypeBean) item).getChoiceType();
                refresh();
            });
        }

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (flHeader.getVisibility() == View.VISIBLE) {
                    scrollOffset = scrollOffset + dy;
                }
                // With no groups there is no month to show, so the label keeps its last text.
                if (adapter.getGroupCount() == 0) {
                    return;
                }
                int firstPosition = ((LinearLayoutManager) rvList.getLayoutManager()).findFirstVisibleItemPosition();
                // The date label follows the month group of the first visible item.
                tvDateChoice.setText(adapter.getDateForPosition(firstPosition));
            }
        });
        attachHeaderView();
        // The label starts on the current month, while queryDate stays null until the picker sets
        // it.
        tvDateChoice.setText(DateUtils2.formatDateWithPattern(new Date().getTime(), "yyyy年MM月"));
        // Tapping the empty or error view shows loading and reloads from the first page.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            refresh();
        });
    }

    /**
     * Returns no filter options by default; subclasses override it to return the list shown in
     * rvChoice.
     */
    public List<ChoiceTypeBean> setChoiceBean() {
        return null;
    }


    private void attachHeaderView() {
        View layout = getHeaderView();
        if (getHeaderView() != null) {
            flHeader.addView(layout);
        }
        // Without a header, flHeader is GONE, which also turns off scrollOffset tracking and
        // header dragging.
        flHeader.setVisibility(layout != null ? View.VISIBLE : View.GONE);
    }

    /**
     * 时间选择器
     */
    private void showDatePicker() {

        // Blocks header dragging while the picker is up; the dismiss listener below turns it back
        // on.
        touchEnabled = false;
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.setTime(new Date());

        // The picker is built once and reused, so its allowed range ends at the time of the first
        // build.
        if (pickerView == null) {
            Calendar startDate = Calendar.getInstance();
            //设置起始时间
            startDate.set(2010, 0, 1);
            pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
                tvDateChoice.setText(DateUtils2.formatDateWithPattern(date.getTime(), "yyyy年MM月"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Day 0 of the next month is the last day of the chosen month. For a February in a
                // leap year this gives day 29, so queryDate ends in "-29".
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 0);
                queryDate = DateUtils2.formatDateWithPattern(date.getTime(), "yyyy-MM") + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                // Moves the picker to the chosen month so it opens there next time.
                pickerView.setDate(calendar);
                refresh();// 查询
            }).setType(new boolean[]{true, true, false, false, false, false}).setDate(selectedDate)
                    .setLayoutRes(R.layout.layout_pickerview_time, v -> {
                        v.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                            // returnData hands the wheel value to the select callback above, which
                            // updates the label and reloads; dismiss then closes the picker.
                            pickerView.returnData();
                            pickerView.dismiss();
                        });
                        v.findViewById(R.id.btnCancel).setOnClickListener(v12 -> pickerView.dismiss());
                    }).setRangDate(startDate, selectedDate)
                    .setDividerColor(getResources().getColor(R.color.color_det_text_66_99))
                    .setTextColorCenter(getResources().getColor(R.color.color_tit_33_dd))
                    .setTextColorOut(getResources().getColor(R.color.color_det_text_66_99))
                    .setBgColor(getResources().getColor(R.color.empty_bg)).build();
        }
        pickerView.setOnDismissListener(o -> touchEnabled = true);
        pickerView.show();
    }


    public void refresh() {

        // A reload re-expands the header by putting its topMargin back to 0.
        if (flHeader.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flHeader.getLayoutParams();
            params.topMargin = 0;
            flHeader.setLayoutParams(params);
        }
        // Clears the no-more-data state so load-more works again for the new query.
        refreshLayout.resetNoMoreData();
        pageNo = 1;
        loadData();
    }

    // 拖动列表时通过调整头部的 topMargin 收起或展开头部
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Header dragging is skipped when there is no header, the picker is open, the filter list
        // is showing or the empty view covers the list. In every case the event is still
        // dispatched normally.
        if (!(flHeader.getVisibility() == View.VISIBLE) || !touchEnabled || rvChoice.getVisibility() == View.VISIBLE || emptyLayout.getVisibility() == View.VISIBLE) {
            return super.dispatchTouchEvent(event);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flHeader.getLayoutParams();

        // The mask strips the pointer index bits, so the switch sees only the action type.
        int actionType = event.getAction() & MotionEvent.ACTION_MASK;

        switch (actionType) {

            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) (scrollOffset - params.topMargin + event.getRawY());
                touchStartRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example with headerMaxOffset 300, and topMargin 0 and scrollOffset 0 at down:
                // dragging up 120 px gives -120 and the header slides up 120 px. Dragging up 400
                // px gives -400, held at -300. Dragging down gives a positive value, held at 0.
                int totalOffset = (int) event.getRawY() - touchStartY;
                if (totalOffset < -headerMaxOffset) {
                    params.topMargin = -headerMaxOffset;
                    flHeader.setLayoutParams(params);
                }
                params.topMargin = Math.max(Math.min(totalOffset, 0), -headerMaxOffset);
                flHeader.setLayoutParams(params);
                break;
        }
        // Header changes happen alongside normal dispatch, so the list still receives the gesture.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measures only while the value is still 0 or less, so later focus changes keep the first
        // height.
        if (headerMaxOffset <= 0) {
            headerMaxOffset = flHeader.getBottom() - flHeader.getTop();
        }
    }

    public SpannableString changeTextSize(String string) {
        SpannableString spannableString = new SpannableString(string);
        // Shrinks the last two characters to half size. The string needs at least two characters,
        // since a shorter one gives a negative start index that setSpan rejects.
        int startIndex = string.length() - 2;
        spannableString.setSpan(new RelativeSizeSpan(0.5f), startIndex, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
