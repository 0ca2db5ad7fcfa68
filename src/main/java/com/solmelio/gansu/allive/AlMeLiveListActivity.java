/*
 * Lists the signed-in media account's own lives and lets it go live, resume, close or delete one,
 * using four presenters that initData creates and starts and onDestroy stops. Going live takes two
 * calls in order: the begin button asks the server whether the account may go live, and only its
 * success answer (handleCanLive) sends the create request. The create and resume answers both
 * write the shared pushUrl field, so it holds whichever came last. Every delete, create or close
 * success reloads the list, and showLives then rebuilds every row from the lives field.
 */
package com.solmelio.gansu.allive;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.allive.ALCanLiveParams;
import com.solmelio.gansu.dao.model.params.allive.CreatLiveParams;
import com.solmelio.gansu.dao.model.params.allive.DeleteLiveParams;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.params.allive.GetAlMyLiveListParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.presenter.allive.AliLivePresenter;
import com.solmelio.gansu.dao.presenter.allive.AlMyLiveListPresenter;
import com.solmelio.gansu.dao.presenter.allive.BeginLivePresenter;
import com.solmelio.gansu.dao.presenter.allive.LivePushPresenter;
import com.solmelio.gansu.dao.wrapper.allive.AlLivePushWrapper;
import com.solmelio.gansu.dao.wrapper.allive.AlLiveWrapper;
import com.solmelio.gansu.dao.wrapper.allive.AlMyLiveListWrapper;
import com.solmelio.gansu.dao.wrapper.allive.BeginLiveWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * "My show-lives" of a media account (Me menu): the list of its own lives, going live (the server
 * first checks that the user is a media account, then creates the live) and deleting one. The
 * stream pusher is a camera device and is not available here, so a new live gets its push
 * address and nothing is sent to it.
 */
@Route(path = "/allive/AlMeLiveListActivity")
public class AlMeLiveListActivity extends BaseActivity {

    /**
     * Cleared and refilled on each list answer; showLives and getLives read this same instance.
     */
    private final List<AlLiveDetailResponse> lives = new ArrayList<>();
    /**
     * Written only by the create and resume answers, so it holds the latest push address;
     * getPushUrl is the only reader.
     */
    private String pushUrl;

    private LinearLayout llLives;
    private TextView tvEmpty;
    private EditText etTitle;

    private AlMyLiveListPresenter listPresenter;
    private BeginLivePresenter beginPresenter;
    private AliLivePresenter pushUrlPresenter;
    private LivePushPresenter closePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_al_me_live_list;
    }

    @Override
    protected void initData() {
        ImageView back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("我的直播");
        llLives = findViewById(R.id.ll_lives);
        tvEmpty = findViewById(R.id.tv_empty);
        etTitle = findViewById(R.id.et_live_title);
        findViewById(R.id.tv_begin_live).setOnClickListener(v -> checkCanLive());

        // The four view callbacks are field initialisers, so they already exist when initData
        // runs.
        listPresenter = new AlMyLiveListPresenter(this, listView);
        beginPresenter = new BeginLivePresenter(this, beginView);
        pushUrlPresenter = new AliLivePresenter(this, pushUrlView);
        closePresenter = new LivePushPresenter(this, closeView);
        listPresenter.start();
        beginPresenter.start();
        pushUrlPresenter.start();
        closePresenter.start();
        // Runs only after all four presenters have started.
        loadMyLives();
    }

    private void loadMyLives() {
        GetAlMyLiveListParams params = new GetAlMyLiveListParams();
        params.setPageNum(1);
        // Only the first page of up to 50 lives is asked for and nothing pages further, so a 51st
        // live is not listed.
        params.setPageSize(50);
        listPresenter.getMyLiveList(params);
    }

    private void checkCanLive() {
        ALCanLiveParams params = new ALCanLiveParams();
        // A failed check goes to listView.handleError instead of handleCanLive, so no live is
        // created.
        params.setMediaId(UserManager.getInstance().getMediaId());
        listPresenter.canLive(params);
    }

    private void createLive() {
        // A blank or whitespace-only title trims to "" and falls back to "我的直播"; for example "  "
        // gives "我的直播".
        String title = etTitle.getText().toString().trim();
        CreatLiveParams params = new CreatLiveParams();
        params.setTitle(TextUtils.isEmpty(title) ? "我的直播" : title);
        beginPresenter.creatLive(params);
    }

    private void deleteLive(AlLiveDetailResponse live) {
        DeleteLiveParams params = new DeleteLiveParams();
        params.setContentId(live.getContentId());
        listPresenter.deleteLive(params);
    }

    /** A live still on: its push address again, to stream on (the pusher is a device, not here). */
    private void resumeLive(AlLiveDetailResponse live) {
        LiveDetailParams params = new LiveDetailParams();
        params.setContentId(live.getContentId());
        pushUrlPresenter.getPushUrl(params);
    }

    private void closeLive(AlLiveDetailResponse live) {
        FinishLiveParams params = new FinishLiveParams();
        params.setContentId(live.getContentId());
        closePresenter.finishLive(params);
    }

    /**
     * Rebuilds every row from scratch; castState 1 means the live is on, which shows the resume
     * and close buttons, and any other value reads "已结束" and hides both. The delete button is
     * always shown.
     */
    private void showLives() {
        llLives.removeAllViews();
        for (final AlLiveDetailResponse live : lives) {
            View row = getLayoutInflater().inflate(R.layout.item_al_me_live, llLives, false);
            ((TextView) row.findViewById(R.id.tv_live_title)).setText(live.getTitle());
            ((TextView) row.findViewById(R.id.tv_live_state)).setText(live.getCastState() == 1 ? "直播中" : "已结束");
            // Each lambda captures its own row's live, so a tap acts on that live even after later
            // reloads.
            row.findViewById(R.id.tv_delete).setOnClickListener(v -> deleteLive(live));
            row.findViewById(R.id.tv_push).setVisibility(live.getCastState() == 1 ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.tv_push).setOnClickListener(v -> resumeLive(live));
            row.findViewById(R.id.tv_close).setVisibility(live.getCastState() == 1 ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.tv_close).setOnClickListener(v -> closeLive(live));
            llLives.addView(row);
        }
        // Shown only when the last answer had no lives, or had a null list.
        tvEmpty.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
    }

    List<AlLiveDetailResponse> getLives() {
        return lives;
    }

    String getPushUrl() {
        return pushUrl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four presenters are assigned together in initData, so checking listPresenter stands
        // for all of them.
        if (listPresenter != null) {
            listPresenter.stop();
            beginPresenter.stop();
            pushUrlPresenter.stop();
            closePresenter.stop();
        }
    }

    private final AlMyLiveListWrapper.View listView = new AlMyLiveListWrapper.View() {
        @Override
        public void handleMyLiveList(ALLiveListResponse result) {
            lives.clear();
            // A null list leaves lives empty, and showLives then shows the empty text.
            if (result.getList() != null) {
                lives.addAll(result.getList());
            }
            showLives();
        }

        @Override
        public void handleDeleteLive(CommonResponse data) {
            ToastUtils.showShort("已删除");
            // The list is fetched again rather than the row being dropped locally, so it matches
            // the server.
            loadMyLives();
        }

        @Override
        public void handleCanLive(CommonResponse commonResponse) {
            // Second step of going live: runs only after the server accepts the can-live check.
            createLive();
        }

        @Override
        public void setPresenter(AlMyLiveListWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
            // Toasts the last argument (api) only when it is not empty; errorMsg is not shown.
            if (!TextUtils.isEmpty(api)) {
                ToastUtils.showShort(api);
            }
        }
    };

    private final BeginLiveWrapper.View beginView = new BeginLiveWrapper.View() {
        @Override
        public void handleCreatLive(CreateLiveResponse data) {
            pushUrl = data.getPushUrl();
            // the pusher (camera and encoder) is a device this host does not have
            ToastUtils.showShort("直播已创建，推流设备不可用");
            // The reload makes the new live appear with its resume and close buttons.
            loadMyLives();
        }

        @Override
        public void handleUploadCover(InputFileResponse data) {
        }

        @Override
        public void setPresenter(BeginLiveWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
            if (!TextUtils.isEmpty(api)) {
                ToastUtils.showShort(api);
            }
        }
    };

    /**
     * Shared error toast for pushUrlView and closeView; an empty or null message shows nothing.
     */
    private void showReason(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /** Only the push address is used; the camera controls belong to the pusher device. */
    private final AlLiveWrapper.View pushUrlView = new AlLiveWrapper.View() {
        @Override
        public void handlePushUrl(CreateLiveResponse result) {
            // Overwrites any address stored by an earlier create or resume answer.
            pushUrl = result.getPushUrl();
            ToastUtils.showShort("推流设备不可用");
        }

        @Override
        public void switchCamera() {
        }

        @Override
        public void openFlash(boolean open) {
        }

        @Override
        public void handleZoomEffect(int zoom) {
        }

        @Override
        public void showBeautyCtrl() {
        }

        @Override
        public void showAudioCtrl() {
        }

        @Override
        public void showMirrorEffect(boolean isHor, boolean isVer) {
        }

        @Override
        public void snapshot() {
        }

        @Override
        public void handleFansJoinAVRoom() {
        }

        @Override
        public void handleStopCastResult(CommonResponse result) {
        }

        @Override
        public void handlePkInto() {
        }

        @Override
        public void setAccount(String accountNo) {
        }

        @Override
        public void handleCancelKickMember(CommonResponse response) {
        }

        @Override
        public void setPresenter(AlLiveWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
            showReason(api);
        }
    };

    /** Only closing is used; the camera controls belong to the pusher device. */
    private final AlLivePushWrapper.View closeView = new AlLivePushWrapper.View() {
        @Override
        public void handleFinishLive(CommonResponse result) {
            ToastUtils.showShort("直播已结束");
            // The reload makes the closed live read "已结束" and hides its resume and close buttons.
            loadMyLives();
        }

        @Override
        public void switchCamera() {
        }

        @Override
        public void openFlash(boolean open) {
        }

        @Override
        public void handleZoomEffect(int zoom) {
        }

        @Override
        public void showFaceUnityCtrl() {
        }

        @Override
        public void showBeaturyCtrl() {
        }

        @Override
        public void showAudioCtrl() {
        }

        @Override
        public void showMirrorEffect(boolean isHor, boolean isVer) {
        }

        @Override
        public void snapshot() {
        }

        @Override
        public void handleLiveDetail(LiveDetailResponse result) {
        }

        @Override
        public void handleCreateLive(CreateLiveResponse result) {
        }

        @Override
        public void handleSentMessage(CommonResponse result) {
        }

        @Override
        public void setPresenter(AlLivePushWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
            showReason(api);
        }
    };
}
