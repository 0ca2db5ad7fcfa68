/*
 * Shows the details of one submission. onCreate reads its id from the arguments, onCreateView
 * binds views and registers with EventBus, and onViewCreated asks the presenter for the detail. A
 * result with status 200 fills the text fields, the review status and the media block, which is an
 * image grid or one video. A play-state event of type 2 or a back press stops the current playback
 * unless a floating window is showing. onDestroyView unregisters the EventBus listener and
 * releases the bound views, and onDestroy stops the presenter.
 */
package com.solmelio.gansu.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.adapter.ImageGridAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.events.DetailVerticalPlayStateEvent;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.response.burst.BurstAttachBean;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;
import com.solmelio.gansu.dao.presenter.burst.BurstDetailPresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstDetailWrapper;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 投稿详情
 * * 参数: {@param BURST_ID}
 *  
 */
@Route(path = "/me/activity/BurstDetailFragment")
public class BurstDetailFragment extends BaseFragment implements BurstDetailWrapper.View {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ARG_BURST_ID = "BURST_ID";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.videoplayer)
    PdmiVideoPlayer videoplayer;
    @BindView(R.id.img_burst)
    NineGridView imgBurst;
    @BindView(R.id.tv_relay_status)
    TextView tvRelayStatus;
    @BindView(R.id.tv_check_explain)
    TextView tvCheckExplain;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.constrain_layout)
    RelativeLayout constraintLayout;
    @BindView(R.id.view)
    View viewLine;
    /**
     * Set in onCreateView and released in onDestroyView; after that, every bound field is null.
     */
    Unbinder unbinder;

    /**
     * Created lazily by requestDetail unless setPresenter has already supplied one.
     */
    private BurstDetailWrapper.Presenter presenter;
    private ImageGridAdapter imageAdapter;
    /**
     * Shared with imageAdapter when the adapter is first built, so setupMedia's clear-and-refill
     * changes the data that adapter shows.
     */
    private List<ImageInfo> imageList = new ArrayList<>();
    private String burstId;

    private void updateStatus(BurstDetailResult result) {
        // The review views become visible only when checkExplain is non-empty. Otherwise their
        // visibility is left as it was, but their texts are still set below.
        if (!TextUtils.isEmpty(result.getCheckExplain())) {
            tvCheckExplain.setVisibility(View.VISIBLE);
            tvCheckTime.setVisibility(View.VISIBLE);
            tvRelayStatus.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        tvCheckExplain.setText(result.getCheckExplain());
        tvCheckTime.setText(result.getCheckTime());
        // State 1 gets the red pending style, while states 2 and 3 get the green handled style
        // with different follow-up text. Any other state hides both status views.
        switch (result.getState()) {
            case 1:
                //待处理
                setStatus("待处理", "待处理", false);
                break;
            case 2:
                //审核通过
                setStatus("已处理", "审核通过", true);
                break;
            case 3:
                //审核不通过
                setStatus("已处理", "审核不通过", true);
                break;
            default:
                tvStatus.setVisibility(View.INVISIBLE);
                tvRelayStatus.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void setupMedia(BurstDetailResult bean) {
        // Cleared first so a second result does not append to the images of the first.
        imageList.clear();
        if (bean.getBurstFileList() != null && !bean.getBurstFileList().isEmpty()) {
            for (BurstAttachBean attachBean : bean.getBurstFileList()) {
                // Null attachments are skipped. Type 1 entries become images, and the first type 2
                // entry sets up the video and ends the loop, so later attachments, images
                // included, are ignored.
                if (attachBean == null) {
                    continue;
                }
                if (attachBean.getType() == 1) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setPath(attachBean.getPath());
                    imageInfo.setPath_s(attachBean.getPath_s());
                    imageInfo.setImgW(attachBean.getWidth());
                    imageInfo.setImgH(attachBean.getHeight());
                    imageList.add(imageInfo);
                    imgBurst.setVisibility(View.VISIBLE);
                } else if (attachBean.getType() == 2) {
                    videoplayer.setVisibility(View.VISIBLE);
                    setupVideo(attachBean);
                    break;
                }
            }
        }
        // The adapter is built only once, but it is set on the grid again on every result.
        if (imageAdapter == null) {
            imageAdapter = new ImageGridAdapter(getContext(), imageList, false);
        }
        imgBurst.setAdapter(imageAdapter);
        // The ratio is set only when there is exactly one image; for example, 1200×800 gives 1.5.
        // A missing or zero size falls back to 1, a square.
        if (imageList.size() == 1) {
            ImageInfo image = imageList.get(0);
            int imgH = image.getImgH();
            int imgW = image.getImgW();
            if (imgW > 0 && imgH > 0) {
                imgBurst.setSingleImageRatio(imgW / (float) imgH);
            } else {
                imgBurst.setSingleImageRatio(1);
            }
        }
        imgBurst.setDetailed(true);
    }

    /**
     * Both branches set the two texts. isHandle only picks the colour and background: green for
     * handled, red for pending.
     */
    private void setStatus(String status, String relayStatus, boolean isHandle) {
        if (isHandle) {
            tvStatus.setText(status);
            tvRelayStatus.setText(relayStatus);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_52b83a));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
        } else {
            tvStatus.setText(status);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_e34d4d));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_default));
            tvRelayStatus.setText(relayStatus);
        }
    }

    /**
     * Stores the id in the arguments so it survives fragment recreation and is read in onCreate.
     */
    public static BurstDetailFragment newInstance(String burstId) {
        BurstDetailFragment fragment = new BurstDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BURST_ID, burstId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupVideo(BurstAttachBean attachBean) {
        // Width greater than or equal to height uses 16:9 sizing with a 2:1 placeholder, and a
        // taller video uses portrait sizing with a 9:16 placeholder. The two conditions are
        // complementary, so exactly one branch runs.
        if (attachBean.getWidth() >= attachBean.getHeight()) {
            AspectRatioHelper.getInstance().setVideoPlayerHeight16x9(getContext(), videoplayer, 20);
            ImageLoader2.loadImageSized(4, getContext(), videoplayer.getmCoverImage(), attachBean.getPath(), R.drawable.vc_image_loading_2_1, R.drawable.vc_image_loading_2_1);
        } else if (attachBean.getWidth() < attachBean.getHeight()) {
            videoplayer.setDetailVerticalVideoPlay(true);
            AspectRatioHelper.getInstance().setVideoPlayerPortrait(getContext(), videoplayer, 0);
            ImageLoader2.loadImageSized(4, getContext(), videoplayer.getmCoverImage(), attachBean.getPath(), R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
        }
        // Lazy setup only prepares the player; playback starts when the user acts on it.
        videoplayer.setUpLazy(attachBean.getPath(), true, null, null, "");
        videoplayer.getBackButton().setVisibility(View.GONE);
        // The fullscreen button opens the player in its own fullscreen window.
        videoplayer.getFullscreenButton().setOnClickListener(v -> videoplayer.startWindowFullscreen(getContext(), false, true));
        videoplayer.setAutoFullWithSize(true);
        videoplayer.setShowPauseCover(true);
        videoplayer.setReleaseWhenLossAudio(false);
        videoplayer.setShowFullAnimation(true);
        videoplayer.setIsTouchWiget(false);
    }

    void requestDetail() {
        if (presenter == null) {
            presenter = new BurstDetailPresenter(getContext(), this);
        }
        BurstDetailParams params = new BurstDetailParams();
        // burstId stays null if the fragment was created without arguments, and the request is
        // still sent.
        params.setId(burstId);
        presenter.requestBurstDetail(params);
    }


    @Override
    public void handleBurstDetailResult(BurstDetailResult result) {
        // The result can arrive after onDestroyView has cleared the bound fields, so an absent
        // view means nothing is touched.
        if (getView() == null) {
            return;
        }
        // Only status 200 makes the content container visible and fills it; any other status just
        // shows the returned message.
        if (result.status == 200) {
            constraintLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(result.getTitle());
            tvUserName.setText(result.getUserName());
            tvDate.setText(result.getCreatetime());
            tvContent.setText(result.getContent());
            updateStatus(result);
            setupMedia(result);
        } else {
            ToastUtils.showShort(result.msg);
        }
    }

    @Override
    public void handleError(boolean isRefresh, String action, int code, String errorMsg) {
        // Any request error shows the message and closes the hosting activity, so the screen is
        // never left half-filled.
        ToastUtils.showShort(errorMsg);
        activity.finish();
    }

    @Override
    public boolean onBackPressed() {
        // When a fullscreen player was exited, the back press only leaves fullscreen. Otherwise
        // playback stops unless a floating window is showing. Both paths return false.
        if (PdmiVideoManager.exitFullscreen(getContext())) {
            return false;
        } else if (!FloatWindowUtils.isShowing()) {
            PdmiVideoManager.stopCurrent();
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            burstId = getArguments().getString(ARG_BURST_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_burst_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The check stops a second registration when the view is recreated, because EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); // 注册事件
        }
        ARouter.getInstance().inject(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView, so the presenter is stopped once the views are already gone.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistered before unbinding so no event handler runs against cleared view fields.
            EventBus.getDefault().unregister(this); // 取消事件
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaying(DetailVerticalPlayStateEvent event) {
        // Only events of type 2 are handled here; playback continues if a floating window is
        // showing.
        if (event != null && event.getType() == 2) {
            if (!FloatWindowUtils.isShowing()) {
                PdmiVideoManager.stopCurrent();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent only after binding, so the result handler always has view fields to
        // write to.
        requestDetail();
    }

    @Override
    public void setPresenter(BurstDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
