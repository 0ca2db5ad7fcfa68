/*
 * Shows short "pai" video posts in a two-column grid. With type 209 it lists one media id's own
 * posts; otherwise it lists all posts, optionally filtered by a keyword. initRecyclerView reads
 * the arguments, wires the floating entrance button, creates the presenter and params, builds the
 * grid and starts the first load. onRefresh resets listPageIndex to 1, loadMore reuses
 * requestPaiList, and handlePaiList adds each page and advances the index. The entrance button
 * checks login, then asks whether posting is allowed, passing through a service dialog and
 * media-id registration before requesting camera and audio permissions. EventBus events registered
 * in initRecyclerView update collect, praise, review state and deletions in place until
 * onDestroyView unregisters.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.BuildConfig;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaChangeEvent;
import com.solmelio.gansu.dao.model.events.PaiCollectEvent;
import com.solmelio.gansu.dao.model.events.PaiDeleteEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.PaiRefreshEvent;
import com.solmelio.gansu.dao.model.events.PublishSuccessEvent;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.alrecord.PaiListPresenter;
import com.solmelio.gansu.dao.utils.ReadHistoryManager;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.adapter.NewsTakeHandAdapter;
import com.solmelio.gansu.subscribe.popup.PrivacyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/PaiFragment")
public class PaiFragment extends BaseRecyclerViewFragment
        implements PaiListWrapper.View, BaseItemAdapter.ItemViewClickListener {

    /**
     * Created in initRecyclerView and set to null in onDestroyView, after stop.
     */
    private PaiListWrapper.Presenter presenter;
    /**
     * A non-empty keyword hides the entrance button and switches the empty state from type 9 to
     * type 7.
     */
    private String keyword;

    /**
     * Read from the nested "bundle" argument. Any value other than 209 or 210 is replaced with 111
     * in initGridRecyclerView, before it is given to the adapter.
     */
    private int type;//我的 全部
    /**
     * Comes from the nested arguments, or from the logged-in user when there are none. mediaChange
     * replaces it for type 209.
     */
    private String mediaId;

    private ImageView paiEntrance;

    private String channelId;
    private String channelAlias;
    private String jsonPath;

    /**
     * Built on the first refusal in handleCanPaipai and reused on later ones.
     */
    private PrivacyDialog serviceSummaryPopup;
    private GetMyPaipaiParams myPaipaiParams;
    /**
     * Set from the params' timestamp each time a list request is sent.
     */
    private long requestTime;
    /**
     * The total from the latest list response, passed on as "pages" when opening the video player.
     */
    private int total;

    private void initGridRecyclerView() {
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        if (type != 209 && type != 210) {
            type = 111;
        }
        ((NewsTakeHandAdapter) adapter).setListMode(type);
        //添加自定义分割线
        itemDecoration = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setColorResource(R.color.transparent)
                .build();
        recyclerView.setAdapter(wrapperAdapter);
        //设置头部加载颜色
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载颜色
        recyclerView.setLoadingMoreProgressStyle(23);

        // Load-more continues from the current listPageIndex, while pull-to-refresh starts again
        // at page 1.
        recyclerView.setOnLoadMoreListener(() -> loadMore());

        recyclerView.setOnRefreshListener(() -> onRefresh());

        emptyLayout.setOnClickListener((view) -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
    }

    /**
     * Type 209 reuses myPaipaiParams, whose mediaId mediaChange may update. Other types build
     * fresh params each time. Both send listPageIndex as the page number.
     */
    private void requestPaiList() {
        if (type == 209) {

            requestTime = myPaipaiParams.getCurrentTimeMillis();
            myPaipaiParams.setPageNum(listPageIndex);
            myPaipaiParams.setMediaId(mediaId);
            presenter.requestMyPaiList(myPaipaiParams);
        } else {

            ObtainAllPaiParams obtainAllPaiParams = new ObtainAllPaiParams();
            obtainAllPaiParams.setKeyword(keyword);
            obtainAllPaiParams.setPageNum(listPageIndex);
            requestTime = obtainAllPaiParams.getCurrentTimeMillis();
            presenter.requestAllPaiList(obtainAllPaiParams);
        }
    }

    /**
     * The recycler view always gets the opposite visibility: VISIBLE for the empty layout hides
     * the list, and GONE or INVISIBLE shows it.
     */
    private void updateEmptyState(int visibility, int errorType, String msg) {
        emptyLayout.showError(errorType, msg);
        emptyLayout.setVisibility(visibility);
        recyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for permission twice: first through the app's PermissionDialog, then, after OK, through
     * the system request for the same four permissions. Only a grant with BuildConfig.FALSE_FLAG
     * true opens the recording screen; otherwise a toast shows. Denial, settings and cancel do
     * nothing.
     */
    private void requestRecordPermission() {
        requestPermission(new PermissionDialog.OnPermissionClickListener() {
            @Override
            public void onOk() {
                PermissionUtils2.requestPermissionsFromActivity(getActivity(), getString(R.string.string_pai), new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        if (BuildConfig.FALSE_FLAG) {
                            ARouter.getInstance().build("/tx/RecordAudioActivity")
                                    .navigation();
                        } else {
                            ToastUtils.showShortRes(R.string.not_import_record);
                        }
                    }

                    @Override
                    public void permissionDenied(boolean goToSettings) {

                    }

                    @Override
                    public void onSettingsClick() {

                    }
                }, Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onCancle() {

            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new NewsTakeHandAdapter(getContext());
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initRecyclerView() {
        // EventBus rejects a second register of the same subscriber, so the state is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without the nested bundle, type keeps its default of 0, which initGridRecyclerView turns
        // into 111. A bundle without "type" also yields 0.
        if (getArguments() == null || getArguments().getBundle("bundle") == null) {
            mediaId = UserManager.getInstance().getMediaId();
        } else {
            Bundle bundle = getArguments().getBundle("bundle");
            mediaId = bundle.getString("mediaId");
            type = bundle.getInt("type");
            channelId = bundle.getString("channelId");
            channelAlias = bundle.getString("channel_alias");
            jsonPath = bundle.getString("json_path");
            keyword = bundle.getString("keyword");

        }


        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerview);

        emptyLayout = (EmptyLayout) rootView.findViewById(R.id.empty_view);

        UserManager.getInstance().getUserInfo().getMediaList();
        paiEntrance = rootView.findViewById(R.id.iv_pai_entrance);
        // Search results never show the entrance button.
        if (!TextUtils.isEmpty(keyword)) {
            paiEntrance.setVisibility(View.GONE);
        }
        if (AppThemeInstance.getInstance().isSolemnOrPartyMode()) {
            paiEntrance.setImageResource(R.mipmap.ic_pai_entrance_blue);
        } else {
            paiEntrance.setImageResource(R.mipmap.ic_pai_entrance_red);

        }
        // Fast repeat taps are ignored. A user with an id who is not logged in goes to phone
        // binding, and one with no id goes to one-key login. Only a logged-in user triggers
        // requestCanPaiPai, answered in handleCanPaipai.
        paiEntrance.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (UserManager.getInstance().isUserIdPresent()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    presenter.requestCanPaiPai(new CommonParams());
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                super.onScrollStateChanged(recyclerView, newState);
                // The button shows only when scrolling has stopped and no keyword is set; while
                // dragging or settling it is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE&&TextUtils.isEmpty(keyword)) {
                    paiEntrance.setVisibility(View.VISIBLE);
                } else {
                    paiEntrance.setVisibility(View.GONE);
                }

            }
        });
        // The presenter and myPaipaiParams must exist before initGridRecyclerView and onRefresh,
        // because requestPaiList uses both.
        presenter = new PaiListPresenter(getContext(), this);
        presenter.start();
        myPaipaiParams = new GetMyPaipaiParams();
        // The list stays hidden behind empty state 2 until the first response or error arrives.
        updateEmptyState(View.VISIBLE, 2, "");
        initGridRecyclerView();
        onRefresh();
        // Replaces the click listener set in initGridRecyclerView. A tap shows type 2 again and
        // reloads from page 1.
        emptyLayout.setOnClickListener((view) -> {
            updateEmptyState(View.VISIBLE, 2, "");
            onRefresh();
        });
        // Routes taps on child views, such as the edit icon, to itemViewClick.
        adapter.setItemViewClickListener(this);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_pai_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserPermission(LoginSuccessEvent event) {

    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse data) {
        if (data.status == 200) {//已经设置mediaId
            requestRecordPermission();
        } else {

            if (serviceSummaryPopup == null) {
                // The page URL is built from the stored "domain_url" value, and the dialog takes
                // three quarters of the screen in each direction.
                String url = SpUtils.getString(context, "domain_url") + "/html/paipaiServiceSummary.html";
                serviceSummaryPopup = (PrivacyDialog) new PrivacyDialog(getActivity(), ScreenUtils.getScreenWidth
                        (getActivity()) * 3 / 4, ScreenUtils.getScreenHeight(getActivity()) * 3 / 4, url)
                        .setPopupGravity(Gravity.CENTER);
                // Touches outside do not dismiss the dialog, so the user has to press a button.
                serviceSummaryPopup.setOutSideDismiss(false);
                serviceSummaryPopup.setClickListener(v -> {
                    // A clicked view tagged true starts media-id registration, which ends in
                    // handleRegisterMediaId. The dialog closes whichever button was pressed.
                    if ((boolean) v.getTag()) {
                        presenter.requestMediaId(new CommonParams());
                    }
                    serviceSummaryPopup.dismiss();
                });

            }
            // Keeps a second response from showing the same popup twice.
            if (!serviceSummaryPopup.isShowing()) {
                serviceSummaryPopup.showPopupWindow();
            }
        }
    }

    @Override
    public void handleError(boolean isRefresh, String traceId, int code, String info) {
        // traceId names the logic that failed. List failures show error state 3 only when no items
        // are loaded, and stop the refresh or load-more indicator. Any other failure only shows a
        // toast.
        if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), traceId) ||
                TextUtils.equals(ObtainAllPaiLogic.class.getName(), traceId)) {
            updateEmptyState(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE, 3, info);
            recyclerView.refreshComplete(listPageSize);
        } else {
            ToastUtils.showShort(info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiCollect(PaiCollectEvent event) {
        // Matches on the media bean's id and updates every matching row, skipping rows without a
        // media bean.
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) return;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = ((NewsItemBean) adapter.getItems().get(i));
            if (newsItemBean.getMediaBean() == null) continue;
            String id = newsItemBean.getMediaBean().getId();
            if (TextUtils.equals(event.getId(), id)) {
                newsItemBean.getMediaBean().setIsCollect(event.getState());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiDelete(PaiDeleteEvent event) {
        // When the event carries a list, it replaces the whole grid and its page number becomes
        // listPageIndex. Otherwise, rows whose item id matches are removed.
        if (event.getList() != null) {
            listPageIndex = event.getPageNo();
            adapter.updateItems(true, event.getList());
        } else {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                String id = ((NewsItemBean) adapter.getItems().get(i)).getId();
                if (TextUtils.equals(id, event.getId())) {
                    adapter.removeItem(i);
                    // After a removal the next row shifts into index i, so i is stepped back to
                    // check it. For A,B,B with B removed, the second B moves to index 1 and is
                    // checked again.
                    i--;
                }
            }
        }

        // Shows the empty state with type 9 without a keyword and type 7 with one, whenever no
        // items remain.
        updateEmptyState(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE, TextUtils.isEmpty(keyword) ? 9 : 7, "");

    }

    @Override
    public void handlePaiList(NewsContentResult data) {
        total = data.getTotal();
        // The flag is true only for page 1, so a refresh replaces the items and later pages are
        // passed with false.
        adapter.updateItems(listPageIndex == 1, data.getList());
        if (data.getList().size() > 0) {
            // The index advances only when the page had items, so after an empty page the next
            // load-more asks for the same page again.
            listPageIndex++;
        }
        recyclerView.refreshComplete(listPageSize);
        updateEmptyState(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE, TextUtils.isEmpty(keyword) ? 9 : 7, "");
        // A full page is taken as 10 items or more. A page of 7 turns load-more off, and a page of
        // 10 keeps it on.
        recyclerView.setLoadMoreEnabled(data.getList().size() >= 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        // Same matching as handlePaiCollect, but copies the praise flag and count.
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) return;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = ((NewsItemBean) adapter.getItems().get(i));
            if (newsItemBean.getMediaBean() == null) continue;
            String id = newsItemBean.getMediaBean().getId();
            if (TextUtils.equals(event.getId(), id)) {
                newsItemBean.getMediaBean().setIsPraise(event.getIsPraise());
                newsItemBean.getMediaBean().setPraiseCount(event.getPraiseCount());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse data) {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // Stores the new media id in the saved user info, then goes straight to the permission
        // steps.
        userInfoBean.setMediaId(data.getMediaId());
        UserManager.getInstance().saveUserInfo(userInfoBean);
        requestRecordPermission();
    }

    @Override
    public void itemClick(int position, Object mData) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsItemBean item = (NewsItemBean) mData;
        // Records the post in read history before the player opens.
        ReadHistoryManager.getInstance().addHistory(item);
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putString("channel_alias", channelAlias);
        bundle.putString("mediaId", mediaId);
        // The adapter items must be an ArrayList for this cast. page_num is the next page to load,
        // because listPageIndex was already advanced.
        bundle.putParcelableArrayList("short_video_list", (ArrayList<? extends Parcelable>) adapter.getItems());
        bundle.putInt("page_num", listPageIndex);
        bundle.putInt("pages", total);
        bundle.putInt("type", type);
        bundle.putInt("mPosition", position);
        // Closes any floating window before the player activity starts.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        MediaShortVideoListActivity.startAction(activity, bundle);

        // Posted after the activity is started, with the item's id and content type.
        EventBus.getDefault().post(
                new AddIntegralEvent(item.getId(), item.getContentType(), 0));
    }

    @Override
    public void itemViewClick(BaseItemAdapter itemAdapter, View view, int position) {
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        // Only the edit icon opens a dialog. Review states 2, 3 and 5 get their own titles and
        // every other state gets the default, with the audit note as the content.
        if (view.getId() == R.id.iv_pai_edit) {
            PromptDialogFragment.DialogBuilder builder = new PromptDialogFragment.DialogBuilder();
            switch (item.getMediaBean().getState()) {
                case 2:
                    builder.setTitle(getString(R.string.string_state_un_reviewed));
                    break;
                case 3:
                    builder.setTitle(getString(R.string.string_state_reviewed));
                    break;
                case 5:
                    builder.setTitle(getString(R.string.string_state_not_pass));
                    break;
                default:
                    builder.setTitle(getString(R.string.string_state_under_line));
                    break;
            }
            builder.setContent(item.getMediaBean().getAuditMind());
            PromptDialogFragment.newInstance(builder).showDialog(getChildFragmentManager());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediaChange(MediaChangeEvent changeEvent) {
        // Only the type 209 list follows media changes; it updates the reused params and reloads
        // from page 1.
        if (209 == type) {
            mediaId = changeEvent.getMediaId();
            myPaipaiParams.setMediaId(mediaId);
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(PublishSuccessEvent event) {
        // Compares the event's media id with each item's id and sets every matching item's state
        // to 3.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean item = (NewsItemBean) adapter.getItems().get(i);
            if (TextUtils.equals(event.getMediaId(), item.getId())) {
                item.getMediaBean().setState(3);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before the reference is dropped, and the fragment leaves
        // EventBus before the base view teardown.
        if (presenter != null) {
            presenter.stop();
        }
        presenter = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void loadMore() {
        requestPaiList();
    }

    /**
     * Left empty because initRecyclerView already starts the first load through onRefresh.
     */
    @Override
    protected void loadFirstPage() {

    }

    @Override
    public void onRefresh() {
        // Every reload starts at page 1, which also makes handlePaiList replace the existing
        // items.
        listPageIndex = 1;
        requestPaiList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(PaiRefreshEvent paiRefreshEvent) {
        onRefresh();
    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {

    }
}
