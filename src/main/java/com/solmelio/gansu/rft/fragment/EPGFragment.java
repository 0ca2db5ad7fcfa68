/*
 * Shows one channel's program guide: a list of seven dates and, beside it, the programs for the
 * selected date, fetched through EPGPresenter and cached per date in DateInfo.programs. onLazyLoad
 * builds the dates, adapters and listeners, then requests today's list. handleEPGResult copies
 * each answer into programList and into the matching date's cache. For position 1 (today),
 * updateLiveProgram selects the program on air, posts a ChangeProgramEvent on EventBus, scrolls to
 * it and arms a Timer for the next start. Picking a cached date reuses its list without a request.
 */
package com.solmelio.gansu.rft.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.dao.model.events.ChangeProgramEvent;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.presenter.rtf.EPGPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.EPGWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.DateAdapter;
import com.solmelio.gansu.rft.adapter.EpgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path must match the one newInstance builds, since the fragment is created only through
 * ARouter.
 */
@Route(path = "/rft/" + "EPGFragment")
public class EPGFragment extends BaseFragment implements EPGWrapper.View {
    //频道ID
    private static final String ARG_CHANNEL_ID = "CHANNEL_ID";


    /**
     * 日期对象
     */
    public class DateInfo {

        /**
         * month is 1-based (Calendar.MONTH + 1), so formatting needs no offset.
         */
        public int year;
        public int month;
        public int day;

        //日期标签
        public String weekLabel;
        //该日期下节目单
        public List<EPGBean> programs = null;
        /**
         * Pads by prefixing "0" and keeping the last two characters: month 3 becomes "03", month
         * 12 becomes "012" then "12", giving for example "03.07".
         */
        public String formatMonthDay() {
            String month = "0" + this.month;
            String day = "0" + this.day;
            return String.format("%s.%s", month.substring(month.length() - 2), day.substring(day.length() - 2));
        }

        /**
         * Year is left as is, month and day padded as in formatMonthDay, e.g. "<year>-03-15"; this
         * string is both the request date and the key compared with EPGResult.getDateTime().
         */
        public String formatFullDate() {
            String year = "" + this.year;
            String month = "0" + this.month;
            String day = "0" + this.day;
            return String.format("%s-%s-%s", year, month.substring(month.length() - 2), day.substring(day.length() - 2));
        }
    }

    /**
     * 日期选择回调
     */
    public interface DateSelectListener {
        void onDateSelected(DateInfo dateInfo);
    }

    /**
     * The fragment's own listener ignores selectedIndex and uses only the program.
     */
    public interface ProgramClickListener {
        void onProgramClick(EPGBean uiModel, int selectedIndex);
    }


    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    @BindView(R.id.recycler_view_date)
    RecyclerView recyclerViewDate;
    @BindView(R.id.recycler_view_program)
    RecyclerView recyclerViewPragram;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound views.
     */
    Unbinder unbinder;

    //日期适配器
    private DateAdapter dateAdapter;
    // 节目单适配器
    private EpgAdapter programAdapter;
    //日期列表
    private List<DateInfo> dateList = new ArrayList<>();
    //节目列表
    private List<EPGBean> programList = new ArrayList<>();
    //当前选中日期
    private DateInfo selectedDate;
    //频道ID
    private String channelId;

    /**
     * Holds at most one pending live refresh; it is cancelled before being replaced and in
     * onDestroy.
     */
    private Timer liveTimer;
    //标记滚动停止后是否需要再次定位
    private boolean scrollPending = false;


    /**
     * Order follows initDates, which steps back one day at a time from tomorrow, so position 0 is
     * tomorrow, 1 today and 2 yesterday; the rest of the class treats position 1 as today.
     */
    private static final String[] DAY_LABELS = {"明天", "今天", "昨天"};

    private LinearLayoutManager layoutManager;
    private EPGWrapper.Presenter presenter;


    /**
     * Starting one day ahead and stepping back seven times yields tomorrow through five days ago;
     * only the first three get a label, the others keep a null weekLabel.
     */
    void initDates() {
        Calendar calendar = Calendar.getInstance();
        selectedDate = new DateInfo();
        selectedDate.year = calendar.get(Calendar.YEAR);
        selectedDate.month = calendar.get(Calendar.MONTH) + 1;
        selectedDate.day = calendar.get(Calendar.DAY_OF_MONTH);
        // selectedDate is a separate object from the list's today entry, so its programs field is
        // never filled.
        calendar.add(Calendar.DATE, 1);
        int dayCount = 7;
        for (int i = 0; i < dayCount; i++) {
            DateInfo dateInfo = new DateInfo();
            dateInfo.year = calendar.get(Calendar.YEAR);
            dateInfo.month = calendar.get(Calendar.MONTH) + 1;
            dateInfo.day = calendar.get(Calendar.DAY_OF_MONTH);
            if (i < DAY_LABELS.length) {
                dateInfo.weekLabel = DAY_LABELS[i];
            }
            dateList.add(dateInfo);
            calendar.add(Calendar.DATE, -1);
        }
    }

    /**
     * Called by the presenter with each guide answer; the empty layout is hidden first and shown
     * again only if the resulting list is empty.
     */
    @Override
    public void handleEPGResult(EPGResult epgResult) {
        refreshLayout.finishRefresh();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (epgResult.status == 200) {
            programList.clear();
            programList.addAll(epgResult.getList());
            programAdapter.notifyDataSetChanged();
            for (int i = 0; i < dateList.size(); i++) {
                DateInfo dateInfo = dateList.get(i);
                // The answer is cached only in the date whose formatted full date equals the
                // returned date string; with no match, programList still changes but no cache
                // does.
                if (epgResult.getDateTime().equals(dateInfo.formatFullDate())) {
                    if (dateInfo.programs == null) {
                        dateInfo.programs = new ArrayList<>();
                    }
                    dateInfo.programs.clear();
                    dateInfo.programs.addAll(epgResult.getList());
                    // Live selection is attempted only for today's entry, and updateLiveProgram
                    // also returns early unless position 1 is currently selected.
                    if (i == 1) {
                        updateLiveProgram(epgResult.getList());
                    }
                }
            }
        } else {
            ToastUtils.showShort("节目单数据请求错误");
        }
        // Also reached after a non-200 status, in which case the previous list is kept and may
        // still be empty.
        if (programList.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        // Past and future days always open at their first program; today is left to the live
        // scroll.
        if (dateAdapter.getSelectedPosition() != 1) {
            //非今天列表，跳到第一个位置
            recyclerViewPragram.scrollToPosition(0);
        }
    }

    @Override
    public void handleError(boolean createSuccess, String type, int errorCode, String message) {
        refreshLayout.finishRefresh();
        // Error code 404 maps to layout type 3, any other code to type 1.
        emptyLayout.setErrorType(errorCode == 404 ? 3 : 1);
        ToastUtils.showShort(message);
    }


    /**
     * The channel id travels as a route argument and is read back under ARG_CHANNEL_ID in
     * onLazyLoad; any showing float window is closed as a side effect.
     */
    public static EPGFragment newInstance(String channelId) {
        EPGFragment fragment = (EPGFragment) ARouter.getInstance()
                .build("/rft/EPGFragment")
                .withString(ARG_CHANNEL_ID, channelId)
                .navigation();
        // 打开节目单时关闭悬浮窗
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        return fragment;
    }

    /**
     * The presenter is created on first use unless setPresenter supplied one; the loading state is
     * set after the request is issued, and the answer arrives in handleEPGResult or handleError.
     */
    private void requestPrograms(String cid, String dateStr) {
        if (presenter == null) {
            presenter = new EPGPresenter(getContext(), this);
        }
        EPGParams epgParams = new EPGParams();
        epgParams.setChannelId(cid);
        epgParams.setDateTime(dateStr);
        presenter.requestEPG(epgParams);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for runOnUiThread in the timer task and as the context of the refresh header.
        this.activity = (Activity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 加载布局
        View view = inflater.inflate(R.layout.fragment_epg, container, false);
        // ButterKnife 初始化
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Stopping the presenter and cancelling the timer keeps late callbacks from reaching a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.stop();
        }
        if (this.liveTimer != null) {
            this.liveTimer.cancel();
            this.liveTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Start and end are compared with System.currentTimeMillis(), so they are epoch milliseconds;
     * live only when now lies strictly between them, e.g. start 1000, end 2000, now 1500 is live.
     */
    private void postProgramChange(EPGBean uiModel) {
        ChangeProgramEvent changeProgramEvent = new ChangeProgramEvent(uiModel);
        long currentDate = System.currentTimeMillis();
        changeProgramEvent.setLive(uiModel.getStartTime() < currentDate && uiModel.getEndTime() > currentDate);
        EventBus.getDefault().post(changeProgramEvent);
    }


    /**
     * Scans in order: the first program starting after now gives only nextIndex; otherwise the
     * first whose end is not before now is live and the next follows it. With 8–9, 9–10, 10–11 and
     * now 9:30, index 0 has ended, index 1 is live and nextIndex is 2; if every program has ended,
     * both stay -1.
     */
    private void updateLiveProgram(List<EPGBean> epgs) {

        if (dateAdapter.getSelectedPosition() != 1) {
            //当前日期不是今天，不定位节目单
            return;
        }
        long currentDate = System.currentTimeMillis();

        int liveIndex = -1;
        int nextIndex = -1;

        for (int i = 0; i < epgs.size(); i++) {
            EPGBean uiModel = epgs.get(i);
            if (uiModel.getStartTime() > currentDate) {
                nextIndex = i;
                break;
            }
            if (uiModel.getEndTime() >= currentDate) {
                liveIndex = i;
                nextIndex = i + 1;
                break;
            }
        }

        // Only fills an empty selection, so a user's pick is kept; onDateSelected clears it for
        // today first. Indexing programList with an index from epgs relies on callers passing
        // programList or the same list just copied into it.
        if (liveIndex > -1 && programAdapter.getSelectedProgram() == null) {
            final EPGBean epgBean = this.programList.get(liveIndex);
            programAdapter.setSelectedProgram(epgBean);
            postProgramChange(epgBean);
            programAdapter.notifyDataSetChanged();
            final int relPosition = liveIndex;
            // The scroll runs 300 ms later on this thread's Handler, after the data change above
            // has been posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveToPosition(layoutManager, recyclerViewPragram, relPosition);
                }
            }, 300);
        }

        // nextIndex equals the size when the live program is the last one, so nothing is
        // scheduled.
        if(nextIndex >= epgs.size()){
            return;
        }

        if (nextIndex >= 0 && epgs.get(nextIndex) != null) {
            long delayTime;
            delayTime = epgs.get(nextIndex).getStartTime() - currentDate;
            // Only a future start is scheduled; for a next start at now + 120000 the refresh fires
            // two minutes later.
            if (delayTime > 0) {
                if (liveTimer != null) {
                    liveTimer.cancel();
                    refreshTask.cancel();
                }
                liveTimer = new Timer();
                // A fresh TimerTask is needed each time because a TimerTask cannot be scheduled
                // twice or after cancel.
                refreshTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer runs on its own thread, so the update is moved to the UI thread
                        // before touching adapters and views.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                updateLiveProgram(programList);
                            }
                        });
                    }
                };
                liveTimer.schedule(refreshTask, delayTime);
            }
        }
    }


    /**
     * This initial task is never scheduled; it exists only so the first cancel in
     * updateLiveProgram has an object to cancel.
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    updateLiveProgram(programList);
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the program adapter if it has no observers, which is the case after it was
        // detached from the list.
        if (programAdapter != null && !programAdapter.hasObservers()) {
            if (recyclerViewPragram != null) {
                recyclerViewPragram.setAdapter(programAdapter);
            }
        }
    }

    @Override
    public void setPresenter(EPGWrapper.Presenter presenter) {
        // A presenter given here is used by requestPrograms instead of creating one.
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onLazyLoad() {
        // Dates must exist before the date adapter receives dateList and before selectedDate is
        // used for the first request.
        initDates();
        emptyLayout.getRoot().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.recyclerview_bg));
        channelId = getArguments().getString(ARG_CHANNEL_ID);
        if (dateAdapter == null) {
            // A date whose programs are cached is shown from the cache; an uncached date triggers
            // a request whose answer fills it.
            dateAdapter = new DateAdapter(dateList, new DateSelectListener() {
                @Override
                public void onDateSelected(DateInfo dateInfo) {
                    selectedDate = dateInfo;
                    if (dateInfo.programs != null) {
                        programList.clear();
                        programList.addAll(dateInfo.programs);
                        programAdapter.notifyDataSetChanged();
                        //控制列表显示
                        if (programList.isEmpty()) {
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                            // For today the selection is cleared so updateLiveProgram can choose
                            // the program on air again.
                            if (dateAdapter.getSelectedPosition() == 1) {
                                programAdapter.setSelectedProgram(null);
                            }
                        } else {
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            if (dateAdapter.getSelectedPosition() == 1) {
                                programAdapter.setSelectedProgram(null);
                                updateLiveProgram(programList);
                            } else {
                                recyclerViewPragram.scrollToPosition(0);
                            }
                        }
                        // Switching to today posts a blank program marked live.
                        if (dateAdapter.getSelectedPosition() == 1) {
                            ChangeProgramEvent changeProgramEvent = new ChangeProgramEvent(new EPGBean());
                            changeProgramEvent.setLive(true);
                            EventBus.getDefault().post(changeProgramEvent);
                        }
                    } else {
                        requestPrograms(channelId, dateInfo.formatFullDate());
                    }
                }
            });
        }

        recyclerViewDate.setAdapter(dateAdapter);
        // Preselects today, matching selectedDate from initDates.
        dateAdapter.setSelectedPosition(1);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerViewPragram.setLayoutManager(layoutManager);
        programAdapter = new EpgAdapter(programList, new ProgramClickListener() {

            @Override
            public void onProgramClick(EPGBean uiModel, int position) {
                postProgramChange(uiModel);
            }
        });
        recyclerViewPragram.setAdapter(programAdapter);
        recyclerViewPragram.addOnScrollListener(new PendingScrollListener());
        // Tapping the empty layout hides it and retries the currently selected date.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.GONE);
                requestPrograms(channelId, selectedDate.formatFullDate());
            }
        });
        requestPrograms(channelId, selectedDate.formatFullDate());
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(activity));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPrograms(channelId, selectedDate.formatFullDate());
            }
        });
    }


    /**
     * Three cases by where item n sits relative to the visible range. If above, it smooth-scrolls
     * to n + 1 for n ≥ 1. If visible, it scrolls by the top of the child one before n, e.g. first
     * 4 and n 6 put item 5 at the top. If below, it scrolls to n and leaves the final offset to
     * PendingScrollListener.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();

        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n >= 1 ? n + 1 : n);
        } else if (n <= lastItem) {
            int top = n - firstItem;
            top = top >= 1 ? top - 1 : top;
            // getChildAt takes an index counted from the first visible item, not an adapter
            // position.
            int movePosition = mRecyclerView.getChildAt(top).getTop();
            mRecyclerView.smoothScrollBy(0, movePosition);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            scrollPending = true;
            pendingScrollPosition = n;
        }
    }

    //设置一个int型变量来存储位置
    private int pendingScrollPosition;

    /**
     * Finishes a pending move once scrolling goes idle: with pending position 20 and first visible
     * 15, child 4 (item 19) is scrolled to the top at once.
     */
    class PendingScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false;
                int n = pendingScrollPosition - ((LinearLayoutManager) recyclerViewPragram.getLayoutManager()).findFirstVisibleItemPosition();
                // If the target is still off screen, the alignment is dropped and the pending
                // state is cleared anyway.
                if (n >= 0 && n < recyclerViewPragram.getChildCount()) {
                    int movePosition = (n > 1) ? n - 1 : n;
                    int top = recyclerViewPragram.getChildAt(movePosition).getTop();
                    recyclerViewPragram.scrollBy(0, top);
                }
                pendingScrollPosition = 0;
            }
        }
    }
}
