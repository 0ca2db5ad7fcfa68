/*
 * Shows the paged list of one channel's on-demand programs and keeps each row's selected and
 * playing marks in step with the player. loadFirstPage reads the channel, type, preselected id and
 * playing flag from the arguments, then asks the presenter for page 1. The presenter answers
 * through handleVodProgramList or handleError. The first answer decides which row is selected and
 * posts a ChangeVodProgramEvent; later answers mark again the row held in selectedBean. Selection
 * also changes through row clicks, through VodProgramBeanEvent on the EventBus and through
 * setVideoListStatus, and reFresh switches the whole list to another channel.
 */
package com.solmelio.gansu.rft.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.events.VodProgramBeanEvent;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.presenter.rtf.RftProgramVodListPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.solmelio.gansu.rft.adapter.ProgramListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广播电台/电视点播节目Fragment
 */

@Route(path = "/rft/RftProgramVodListFragment")
public class RftProgramVodListFragment extends BaseRecyclerViewFragment implements RftProgramVodListWrapper.View {
    private RftProgramVodListWrapper.Presenter presenter;
    public static final String CHANNELID = "channelId";
    private String channelId;
    private ProgramListAdapter programAdapter;
    /**
     * List type from the "RTFType" argument. It sets the adapter's view type and chooses which
     * AddCountEvent code itemClick posts.
     */
    private int rtfType;
    /**
     * True until the first answer after loadFirstPage or reFresh. While it is true, that answer
     * decides the selected row and posts a ChangeVodProgramEvent.
     */
    private boolean firstLoad = true;
    /**
     * Holds the id and playing flag of the row to mark. setListState and setVideoListStatus
     * replace it with the list item itself, so later pages mark that row again.
     */
    private VodProgramBean selectedBean = new VodProgramBean();
    private boolean playing;
    /**
     * Reaches the adapter as its compact flag only in loadFirstPage, so setFromNewRft must run
     * before that call to have any effect.
     */
    private boolean fromNewRft;
    /**
     * Set by reFresh so that a later loadFirstPage keeps the channel given there.
     */
    private boolean refreshed;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        programAdapter = new ProgramListAdapter(context);
        return programAdapter;
    }

    /**
     * Requests page listPageIndex for the current channel, with channelId sent as the program id.
     */
    private void loadVodProgramList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(listPageIndex);
        params.setPageSize(listPageSize);
        params.setProgramId(channelId);
        presenter.requestVodProgramList(params);
    }

    /**
     * The isRegistered check keeps repeated first-page loads from registering twice, because
     * EventBus throws on a second register of the same subscriber. The presenter is created only
     * if reFresh has not already created it.
     */
    @Override
    protected void loadFirstPage() {
        // 是否已经订阅EventBus
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // 初始化presenter
        if (presenter == null)
            presenter = new RftProgramVodListPresenter(context, this);
        // Without this guard, a reload after reFresh would fall back to the channel, type and
        // selection taken from the arguments.
        if (!refreshed) {
            channelId = getArguments().getString(CHANNELID);
            // When the arguments lack these values, the type is 1 and the preselected row counts
            // as playing.
            rtfType = getArguments().getInt("RTFType", 1);
            selectedBean.setId(getArguments().getString("id"));
            playing = getArguments().getBoolean("isPlaying", true);
        }
        // The loading state stays until handleVodProgramList or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        programAdapter.setViewType(rtfType);
        programAdapter.setCompact(fromNewRft);
        loadVodProgramList();

    }

    /**
     * Builds the fragment through the router together with its arguments bundle. No isPlaying
     * argument is set, so loadFirstPage treats the preselected program as playing.
     */
    public static RftProgramVodListFragment newInstance(String channelId, String programId, int rtfType) {
        return (RftProgramVodListFragment) ARouter.getInstance()
                .build("/rft/RftProgramVodListFragment")
                .withString(CHANNELID, channelId)
                .withString("id", programId)
                .withInt("RTFType", rtfType)
                .navigation();
    }

    /**
     * Same as the overload above, but it sets the preselected row's playing flag explicitly.
     */
    public static RftProgramVodListFragment newInstance(String channelId, String id, int type, boolean play) {
        return (RftProgramVodListFragment) ARouter.getInstance()
                .build("/rft/RftProgramVodListFragment")
                .withString(CHANNELID, channelId)
                .withString("id", id)
                .withInt("RTFType", type)
                .withBoolean("isPlaying", play)
                .navigation();
    }

    @Override
    protected void loadMore() {
        // The page index moves forward before the request. handleError steps it back, so a failed
        // page 3 returns the index to 2 and the next loadMore asks for page 3 again.
        listPageIndex++;
        loadVodProgramList();
    }

    @Override
    public void handleError(boolean retry, String msg, int errorCode, String stackTrace) {
        recyclerView.refreshComplete(listPageSize);
        if (listPageIndex > 1) listPageIndex--;
        // Code 404 shows the deleted-content state; any other failure shows the network-error
        // state.
        if (errorCode == 404)
            emptyLayout.setErrorType(EmptyLayout.NODATA_DELETED);
        else emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult responseResult) {
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The first argument is true only for page 1, which separates a refresh or first load from
        // a load-more.
        adapter.updateItems(listPageIndex == 1, responseResult.getList());
        // Paging stops once the shown count reaches the server total. For example, with a total of
        // 25 and a page size of 10, page 3 brings the count to 25 and stops it.
        recyclerView.setNoMore(adapter.getItemCount() >= responseResult.getTotal());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            if (firstLoad) {
                // With no preselected id, the first row is selected and announced with op type 1.
                if (TextUtils.isEmpty(selectedBean.getId())) {
                    ((VodProgramBean) adapter.getItems().get(0)).setSelect(true);
                    ChangeVodProgramEvent programEvent = new ChangeVodProgramEvent((VodProgramBean) adapter.getItems().get(0), adapter.getItems());
                    programEvent.setOpType(1);
                    EventBus.getDefault().post(programEvent);
                    adapter.notifyItemChanged(0);
                } else {
                    // With a preselected id, only a row on this first page can match. If none
                    // does, nothing is selected and no event is posted, yet firstLoad still ends.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        VodProgramBean vodProgramBean = (VodProgramBean) adapter.getItems().get(i);
                        if (TextUtils.equals(vodProgramBean.getId(), selectedBean.getId())) {
                            vodProgramBean.setSelect(true);
                            vodProgramBean.setPlaying(playing);
                            ChangeVodProgramEvent programEvent = new ChangeVodProgramEvent(vodProgramBean, adapter.getItems());
                            programEvent.setOpType(1);
                            EventBus.getDefault().post(programEvent);
                            adapter.notifyItemChanged(i);
                        } else if (vodProgramBean.isSelect()) {
                            vodProgramBean.setSelect(false);
                            vodProgramBean.setPlaying(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                firstLoad = false;
            } else {
                // Beans from later pages and refreshes carry no marks, so the row matching
                // selectedBean is marked again with selectedBean's playing state.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    VodProgramBean vodProgramBean = (VodProgramBean) adapter.getItems().get(i);
                    if (TextUtils.equals(vodProgramBean.getId(), selectedBean.getId())) {
                        vodProgramBean.setSelect(true);
                        vodProgramBean.setPlaying(selectedBean.isPlaying());
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    public boolean isFromNewRft() {
        return fromNewRft;
    }

    /**
     * Selects the clicked row and clears every other row. The count event goes out only when the
     * row was not already selected, with code 26 for type 2 and 27 otherwise. The
     * ChangeVodProgramEvent is posted on every click and keeps its default op type, unlike the
     * first-load event.
     */
    @Override
    public void itemClick(int position, Object item) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (position == i) {
                VodProgramBean vodProgramBean = (VodProgramBean) adapter.getItems().get(i);
                if (!vodProgramBean.isSelect()) {
                    ((VodProgramBean) adapter.getItems().get(i)).setSelect(true);
                    if (2 == rtfType) EventBus.getDefault().post(new AddCountEvent(vodProgramBean.getId(), 26, 0));
                    else EventBus.getDefault().post(new AddCountEvent(vodProgramBean.getId(), 27, 0));
                }   // 通知切换到当前节目
                EventBus.getDefault().post(new ChangeVodProgramEvent(vodProgramBean, adapter.getItems()));
            } else ((VodProgramBean) adapter.getItems().get(i)).setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Undoes the EventBus registration made in loadFirstPage and stops the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) presenter.stop();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and clears the no-more flag that handleVodProgramList may
        // have set.
        listPageIndex = 1;
        recyclerView.setNoMore(false);
        loadVodProgramList();
    }


    /**
     * Switches the list to another channel without reading the arguments. The selection is cleared
     * and firstLoad is set again, so the next answer selects and announces the first row. The
     * presenter is created here as well because loadFirstPage may not have run yet.
     */
    public void reFresh(String channelId, int rtfType) {
        if (presenter == null)
            presenter = new RftProgramVodListPresenter(context, this);
        this.channelId = channelId;
        programAdapter.setViewType(rtfType);
        selectedBean.setPlaying(false);
        selectedBean.setId(null);
        listPageIndex = 1;
        firstLoad = true;
        loadVodProgramList();
        refreshed = true;
    }

    /**
     * True gives the empty layout and its image a fixed height of 300dp. False lets the image wrap
     * its content and the layout fill its parent.
     */
    public void setEmptyViewState(boolean from) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();
        // called on every app-bar offset change, in layout: an unchanged height must not ask for
        // another layout pass
        if (layoutParams.height == (from ? DensityUtils.dp2px(300.0F) : ViewGroup.LayoutParams.MATCH_PARENT)) {
            return;
        }

        ViewGroup.LayoutParams viewGroup = emptyLayout.getImg().getLayoutParams();
        if (from) {
            viewGroup.height = DensityUtils.dp2px(300.0F);
            layoutParams.height = DensityUtils.dp2px(300.0F);
        } else {
            viewGroup.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        emptyLayout.getImg().setLayoutParams(viewGroup);
        emptyLayout.setLayoutParams(layoutParams);
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    /**
     * Applies a selection change posted elsewhere. Every row is cleared, and the row with the
     * event's id is selected and marked playing only when the event state is 2. selectedBean
     * becomes that list item so that later pages keep the mark. An event without a program changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListState(VodProgramBeanEvent bean) {
        // 当前节目改变 在recyclerView中将标志改变
        if (bean == null) {
            return;
        }
        VodProgramBean vodProgramBean = bean.getVodProgramBean();
        if (vodProgramBean != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                VodProgramBean vodProgramBeanInList = (VodProgramBean) adapter.getItems().get(i);
                vodProgramBeanInList.setSelect(false);
                vodProgramBeanInList.setPlaying(false);
                if (TextUtils.equals(vodProgramBean.getId(), vodProgramBeanInList.getId())) {
                    vodProgramBeanInList.setSelect(true);
                    vodProgramBeanInList.setPlaying(bean.getState() == 2);
                    selectedBean = vodProgramBeanInList;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the row with the given id and clears any other selected row, notifying only the rows
     * that changed. Before the adapter exists, the call does nothing. If no id matches,
     * selectedBean stays as it was.
     */
    public void setVideoListStatus(String id, boolean isPlaying) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                VodProgramBean vodProgramBean = (VodProgramBean) adapter.getItems().get(i);
                if (TextUtils.equals(vodProgramBean.getId(), id)) {
                    vodProgramBean.setSelect(true);
                    vodProgramBean.setPlaying(isPlaying);
                    adapter.notifyItemChanged(i);
                    selectedBean = vodProgramBean;
                } else if (vodProgramBean.isSelect()) {
                    vodProgramBean.setSelect(false);
                    vodProgramBean.setPlaying(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


}
