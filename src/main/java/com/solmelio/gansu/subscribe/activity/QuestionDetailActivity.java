/*
 * Shows one question with its answers, loaded over the network. initData reads the question id,
 * media id and list position from the launching intent. loadQuestionDetail asks the presenter for
 * the detail on every resume, pull-to-refresh and empty-view tap, and the presenter calls back
 * handleQueryQuestionDetail, handleAddPraise, handleDelPraise or handleError. The detail handler
 * fills the question header (text or audio, plus images) and puts the first reply in a header card
 * and the rest in the RecyclerView. It also decides whether a pay prompt hides the answers and
 * what the right-hand title button does. onClick then reads the state the handler left behind,
 * such as isReplayMode, replayType, praiseStatus and picFiles.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.subscribe.QueryQuestionDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.QuestionAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.QuestionDelPraiseLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.QuestionPraiseEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.QuestionPraiseParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.QuestionPraiseResponse;
import com.solmelio.gansu.dao.presenter.subscribe.QueryQuestionDetailPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.QueryQuestionDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.QuestionDetailAdapter;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 问答详情
 */
@Route(path = "/subscribe/QuestionDetailActivity")
public class QuestionDetailActivity extends BaseActivity<QueryQuestionDetailPresenter> implements QueryQuestionDetailWrapper.View, OnRefreshListener {

    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_btn)
    ImageView rightImg;
    @BindView(R2.id.right_tv)
    TextView rightContent;
    @BindView(R2.id.iv_question_img)
    ImageView ivQuestImg;
    @BindView(R2.id.tv_question_name)
    TextView tvQuestName;
    @BindView(R2.id.tv_question_sign)
    TextView tvQuestSign;
    @BindView(R2.id.iv_reply_img)
    ImageView ivReplyImg;
    @BindView(R2.id.tv_reply_name)
    TextView tvReplyName;
    @BindView(R2.id.tv_reply_department)
    TextView tvReplyDepartment;
    @BindView(R2.id.tv_question_time)
    TextView tvQuestTime;
    @BindView(R2.id.include_personal_big)
    ConstraintLayout includePersonalBig;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.rpv_question)
    PdmiRecordPlayer rpv_question;
    @BindView(R2.id.rpv_anwser)
    PdmiRecordPlayer rpv_anwser;

    @BindView(R2.id.ll_edit_container)
    LinearLayout llEditContainer;
    @BindView(R2.id.praise_count)
    TextView praiseCount;
    @BindView(R2.id.lottieAnimationView)
    LottieAnimationView mLottieAnimationView;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.detail_answer)
    TextView detailAnswer;
    @BindView(R2.id.triangle)
    ImageView triangle;
    @BindView(R2.id.replay_parent)
    LinearLayout replayParent;
    @BindView(R2.id.tv_service_detail_edit)
    TextView tvServiceDetailEdit;
    @BindView(R2.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R2.id.tv_fee_status)
    TextView tvPayPrompt;
    @BindView(R2.id.praise_service_count)
    TextView praiseServiceCount;
    @BindView(R2.id.tv_quest_content)
    TextView questionContent;
    @BindView(R2.id.pic_layout)
    LinearLayout pic_layout;
    @BindView(R2.id.pic_one_layout)
    FrameLayout pic_one_layout;
    @BindView(R2.id.pic_one_layout_pone)
    ConstraintLayout picOne;
    @BindView(R2.id.pic_two_layout_pone)
    ConstraintLayout picTwo;
    @BindView(R2.id.pic_three_layout_pone)
    ConstraintLayout picThree;
    @BindView(R2.id.qa_list_pic)
    ImageView listPic1;
    @BindView(R2.id.qa_list_pic_2)
    ImageView listPic2;
    @BindView(R2.id.qa_list_pic_3)
    ImageView listPic3;
    @BindView(R2.id.qa_list_pic_4)
    ImageView listPic4;
    @BindView(R2.id.qa_list_pic_5)
    ImageView listPic5;
    @BindView(R2.id.qa_list_pic_6)
    ImageView listPic6;

    /**
     * Latest detail response; stays null until a load succeeds, and while it is null the share
     * button does nothing.
     */
    private QueryQuestionDetailResponse questionDetail;
    /**
     * The reply at index 0 of the response list, shown in the header card rather than the adapter;
     * gotoReplyQuestion reads its user id, so it must be set before an edit link is tapped.
     */
    private QueryQuestionDetailResponse firstReply;

    /**
     * Holds every reply after the first; created in initData only when the intent carries extras.
     */
    private QuestionDetailAdapter questionAdapter;
    /**
     * Chosen by the detail handler and read by onClick: true opens the reply screen, false opens
     * the question input screen.
     */
    private boolean isReplayMode;
    private String questionId;
    private String questionUserId;
    private String questionFileUrl;
    private String answerFileUrl;
    private String price;
    /**
     * Starts as the intent's "mediaId" and is overwritten by each response, so later loads use the
     * server's value.
     */
    private String mediaId;

    /**
     * Stays -1 only if initData returns early; otherwise getInt gives 0 when "media_position" is
     * missing.
     */
    private int mediaPosition = -1;
    /**
     * 1 means the current user has praised the question, any other value means not; onClick sends
     * an add request only when it is 0.
     */
    private int praiseStatus;
    private int praiseTotal;
    /**
     * 1 after showReplyButton, 2 when the viewer asked the question; forwarded to the next screen
     * in onClick.
     */
    private int replayType = 1;
    private boolean isPriced = false;             //是否设置了价格
    private boolean isPaid = false;               //是否支付
    private boolean isSubscribed = false;         //是否订阅
    /**
     * Built once from the first successful response and reused for the view and duration reports.
     */
    private PageInfoBean pageInfo;
    /**
     * Image URLs of the current question, cleared and refilled on every load; the image click
     * handlers in onClick read it.
     */
    private List<String> picFiles = new ArrayList<>();



    /**
     * Both praise counters always get the same number, colour and icon; setAnswerVisibility
     * decides which one is on screen.
     */
    private void refreshPraiseViews() {
        praiseCount.setText(String.valueOf(praiseTotal));
        praiseServiceCount.setText(String.valueOf(praiseTotal));
        if (praiseStatus == 1) {
            praiseCount.setTextColor(ContextCompat.getColor(this, R.color.color_f36b49));
            praiseServiceCount.setTextColor(ContextCompat.getColor(this, R.color.color_f36b49));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            praiseServiceCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            praiseCount.setTextColor(ContextCompat.getColor(this, R.color.color_99));
            praiseServiceCount.setTextColor(ContextCompat.getColor(this, R.color.color_99));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_un_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            praiseServiceCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * kind is 1 after a praise was added and 0 after it was removed; the event carries the updated
     * total, the intent's list position and the question id.
     */
    private void postPraiseEvent(int kind) {
        EventBus.getDefault().post(new QuestionPraiseEvent(praiseTotal, mediaPosition, kind, questionId));
    }

    /**
     * user_id always comes from the first reply, even when the reply passed in is an adapter row,
     * so firstReply must already be set.
     */
    private void gotoReplyQuestion(QueryQuestionDetailResponse reply) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", firstReply.getUserId());
        bundle.putString("reply_content", reply.getContent());
        bundle.putString("id", reply.getId());
        NavigationUtils.navigateIfLoggedInWithArgs("/subscribe/ReplyQuestionActivity", activity, bundle);
    }

    /**
     * Three cases, traced: not priced falls through to hide the prompt and show answers; priced
     * and paid fails the outer test and also shows answers. Only priced and unpaid shows the
     * prompt, e.g. price "5" gives "5" followed by the string res, hides answers and returns
     * early.
     */
    private void showPayPrompt(int res) {
        if (!this.isPriced || !this.isPaid) {
            if (this.isPriced) {
                if (this.isPriced) {
                    tvPayPrompt.setVisibility(View.VISIBLE);
                    tvPayPrompt.setText(price + getString(res));
                    setAnswerVisibility(View.GONE);
                }
                return;
            }
        }
        tvPayPrompt.setVisibility(View.GONE);
        setAnswerVisibility(View.VISIBLE);
    }

    /**
     * An empty or null portrait skips the loader and sets the circular placeholder directly.
     */
    private void loadAvatar(String portrait, ImageView imageView) {
        if (!TextUtils.isEmpty(portrait)) {
            ImageLoader2.loadImageSized(3, this, imageView, portrait, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        } else {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        }
    }

    /**
     * Does nothing until a presenter is attached; the user id is sent every time, the media id
     * only when UserManager reports a subscription to it.
     */
    private void loadQuestionDetail() {
        if (null != presenter) {
            QueryQuestionDetailParams params = new QueryQuestionDetailParams();
            params.userId = UserManager.getInstance().getUserId();
            //订阅了才传递mediaId
            if (UserManager.getInstance().isSubscribed(mediaId)) {
                params.mediaId = mediaId;
            }
            params.id = questionId;
            presenter.queryQuestionDetail(params);
        }
    }

    /**
     * With replies in the adapter, the list follows the given visibility and the plain praise
     * counter shows. With no replies, the list stays hidden whatever is passed and the other
     * counter shows. questionAdapter must already exist.
     */
    private void setAnswerVisibility(int visibility) {
        detailAnswer.setVisibility(visibility);
        if (questionAdapter.getItems().size() > 0)  {
            mRecyclerView.setVisibility(visibility);
            praiseServiceCount.setVisibility(View.GONE);
            praiseCount.setVisibility(View.VISIBLE);
        } else {
            praiseServiceCount.setVisibility(View.VISIBLE);
            praiseCount.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the right-hand button in reply mode: onClick will open the reply screen with type 1.
     */
    private void showReplyButton(int res) {
        rightContent.setText(getString(res));
        this.isReplayMode = true;
        rightContent.setVisibility(View.VISIBLE);
        this.replayType = 1;
    }

    /**
     * Only the first call builds the object, so later reloads keep the first response's values.
     */
    private PageInfoBean getPageInfo(QueryQuestionDetailResponse response) {
        if (pageInfo == null) {
            pageInfo = new PageInfoBean();
            pageInfo.setMediaId(mediaId);
            pageInfo.setPubTime(response.getCreateTime());
            pageInfo.setContentId(response.getId());
            pageInfo.setContentType(42);
            pageInfo.setTitle(response.getMediaName());
            pageInfo.setParentId(AppConstants.openedTopicId);
        }
        return pageInfo;
    }

    /**
     * Called after the add request succeeds; the count is bumped locally instead of reloading the
     * detail.
     */
    @Override
    public void handleAddPraise(QuestionPraiseResponse data) {
        praiseStatus = 1;
        praiseTotal++;
        refreshPraiseViews();
        postPraiseEvent(1);
    }

    /**
     * The total is clamped so it never goes below zero.
     */
    @Override
    public void handleDelPraise(CommonResponse data) {
        praiseStatus = 0;
        if (praiseTotal > 0) {
            praiseTotal--;
        }
        refreshPraiseViews();
        postPraiseEvent(0);
    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse data) {
    }

    /**
     * The tag is the class name of the logic that failed, so each request gets its own message;
     * the loading dialog is dismissed in every case. A failed detail load stops the refresh
     * spinner and shows the network error layout, whose tap listener retries.
     */
    @Override
    public void handleError(boolean flag, String tag, int code, String msg) {
        LoadingDialog2.dismiss();
        if (TextUtils.equals(QuestionAddPraiseLogic.class.getName(), tag)) {
            ToastUtils.showShort(getString(R.string.praise_failure));
        } else if (TextUtils.equals(QuestionDelPraiseLogic.class.getName(), tag)) {
            ToastUtils.showShort(getString(R.string.cancel_failure));
        } else if (TextUtils.equals(QueryQuestionDetailLogic.class.getName(), tag)) {
            refreshLayout.finishRefresh();
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Runs on every successful load, so each reload repaints the whole screen from the new
     * response.
     */
    @Override
    public void handleQueryQuestionDetail(QueryQuestionDetailResponse response) {
        refreshLayout.finishRefresh();
        mEmptyLayout.hide();
        questionUserId = response.getUserId();
        mediaId = response.getMediaId();

        this.questionDetail = response;
        pageInfo = getPageInfo(response);
        StatisticsUtils.reportPageView(pageInfo);
        // Recomputed each load from UserManager, not from the response.
        isSubscribed = UserManager.getInstance().isSubscribed(mediaId);
        if (isSubscribed) {
            UserManager.getInstance().refreshSubscribedMedia(mediaId);
        }

        this.price = response.getPrice();
        // An empty price or "0" means free; isPriced is only ever set to true here, so once true
        // it stays true for the life of the screen.
        if (!TextUtils.isEmpty(price) && !TextUtils.equals(price, "0")) {
            isPriced = true;
        }

        // An empty file URL means a text question; otherwise the audio player shows the duration
        // and the URL is kept for its click listener.
        loadAvatar(response.getUserPortrait(), ivQuestImg);

        //问题内容
        if (TextUtils.isEmpty(response.getFileUrl())) {
            //文字
            rpv_question.setVisibility(View.GONE);
            questionContent.setText(response.getContent());
            questionContent.setVisibility(View.VISIBLE);
        } else {
            //音频
            rpv_question.setData(response.getDuration());
            rpv_question.setVisibility(View.VISIBLE);
            questionFileUrl = response.getFileUrl();
            questionContent.setVisibility(View.GONE);
        }

        tvQuestName.setText(response.getUserName());
        tvQuestSign.setText(response.getUserSign());
        tvQuestTime.setText(DateUtils2.formatTime(response.getCreateTime(), false));
        // Only the value 1 counts as paid.
        isPaid = response.getIsPaid() == 1;
        praiseStatus = response.getIsPraise();
        praiseTotal = response.getPraiseCount();
        refreshPraiseViews();

        // One image, or four or more, falls to the default branch and shows only the first image;
        // two and three images have their own layouts.
        picFiles.clear();
        if (response.getFiles() != null  && response.getFiles().size() > 0) {
            picFiles.addAll(response.getFiles());
            switch (response.getFiles().size()) {
                case 2: {
                    picTwo.setVisibility(View.VISIBLE);
                    // pic_layout has no width until it is measured, so sizing waits for the
                    // pre-draw pass. The listener removes itself first so it runs once. Each image
                    // becomes a square of half the width, e.g. 1000 px wide gives two 500 by 500
                    // images. Returning false skips this frame so the next one uses the new sizes.
                    pic_layout.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    pic_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                                    ViewGroup.LayoutParams layoutParams = listPic2.getLayoutParams();
                                    layoutParams.width = pic_layout.getWidth() / 2;
                                    layoutParams.height = pic_layout.getWidth() / 2;
                                    listPic2.setLayoutParams(layoutParams);
                                    ViewGroup.LayoutParams layoutParams3 = listPic3.getLayoutParams();
                                    layoutParams3.width = pic_layout.getWidth() / 2;
                                    layoutParams3.height = pic_layout.getWidth() / 2;
                                    listPic3.setLayoutParams(layoutParams3);
                                    // The last argument is the index the photo viewer opens at.
                                    loadImg(response.getFiles(),
                                            response.getFiles().get(0), listPic2, 0);
                                    loadImg(response.getFiles(),
                                            response.getFiles().get(1), listPic3, 1);
                                    return false;
                                }
                            });

                    break;
                }
                // Three images keep their layout sizes and load at once.
                case 3: {
                    picThree.setVisibility(View.VISIBLE);
                    loadImg(response.getFiles(),
                            response.getFiles().get(0), listPic4, 0);
                    loadImg(response.getFiles(),
                            response.getFiles().get(1), listPic5, 1);
                    loadImg(response.getFiles(),
                            response.getFiles().get(2), listPic6, 2);
                    break;
                }
                default: {
                    pic_one_layout.setVisibility(View.VISIBLE);
                    picOne.setVisibility(View.VISIBLE);
                    // The single image is sized from its bitmap, so the bitmap is loaded into a
                    // target instead of straight into the view.
                    pic_one_layout.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    pic_one_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                                    ImageLoader2.loadWithTarget(Bitmap.class, 1, context, response.getFiles().get(0), new CustomViewTarget<ImageView, Bitmap>(listPic1) {

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            int imageWidth = resource.getWidth();
                                            int imageHeight = resource.getHeight();
                                            // k is width over height. Only tall images are
                                            // resized: both sides are scaled by k, height is
                                            // capped at the container width, and width is kept
                                            // between a third of it and all of it. E.g. a 600x1200
                                            // bitmap gives k=0.5, h=600, w=300; in a 900 px
                                            // container that stays 300x600. Wide or square images
                                            // keep their layout size.
                                            float k = (float) imageWidth / imageHeight;
                                            if (imageHeight > imageWidth) {
                                                int h = (int) (imageHeight * k);
                                                int w = (int) (imageWidth * k);
                                                if (h > pic_one_layout.getWidth()) {
                                                    h = pic_one_layout.getWidth();
                                                }
                                                if (w < pic_one_layout.getWidth() / 3) {
                                                    w = pic_one_layout.getWidth() / 3;
                                                }
                                                if (w > pic_one_layout.getWidth()) {
                                                    w = pic_one_layout.getWidth();
                                                }
                                                ViewGroup.LayoutParams ivLayoutParams = listPic1.getLayoutParams();
                                                ivLayoutParams.width = w;
                                                ivLayoutParams.height = h;
                                                listPic1.setLayoutParams(ivLayoutParams);
                                            }
                                            // The bitmap is set for every shape, resized or not.
                                            listPic1.setImageBitmap(resource);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                        }

                                        @Override
                                        protected void onResourceCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                                    return false;
                                }
                            });
                }
            }
        }
        //如果当前用户是，问答的提问者
        boolean isBelongToUser = TextUtils.equals(questionUserId, UserManager.getInstance().getUserId());
        // Copied so the first reply can be taken off without changing the response's own list.
        List<QueryQuestionDetailResponse> lists = new ArrayList<>();
        if (response.getList() != null && response.getList().size() > 0) {
            replayParent.setVisibility(View.VISIBLE);
            triangle.setVisibility(View.VISIBLE);
            lists.addAll(response.getList());
            // The first reply fills the header card; a text reply shows its content, an audio
            // reply shows the player and keeps its URL.
            firstReply = lists.get(0);
            loadAvatar(firstReply.getMediaPortrait(), ivReplyImg);
            tvReplyName.setText(firstReply.getMediaName());
            tvReplyDepartment.setText(firstReply.getMediaRank());
            tvReplyTime.setText(DateUtils2.formatTime(firstReply.getCreateTime(), false));
            tvReplyTime.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(firstReply.getFileUrl())) {
                //文字
                detailAnswer.setText(firstReply.getContent());
                rpv_anwser.setVisibility(View.GONE);
                detailAnswer.setVisibility(View.VISIBLE);
            } else {
                //音频
                rpv_anwser.setVisibility(View.VISIBLE);
                detailAnswer.setVisibility(View.GONE);
                rpv_anwser.setData(firstReply.getDuration());
                answerFileUrl = firstReply.getFileUrl();
            }

            // Removed before the adapter is filled so the first reply is not shown twice.
            lists.remove(0);
            questionAdapter.updateItems(true, lists);
            //回复显示
            if (!isPaid && !isSubscribed && isPriced && !isBelongToUser) {
                //围观者显示
                showPayPrompt(R.string.string_pay_onlookers);
            } else {
                praiseCount.setVisibility(View.VISIBLE);
                praiseServiceCount.setVisibility(View.GONE);
                // A subscriber who did not ask gets the reply button. The edit link shows only
                // when the question text view has text and the first reply's category is 1.
                if (isSubscribed && !isBelongToUser) {
                    showReplyButton(R.string.string_reply);
                    if (!TextUtils.isEmpty(questionContent.getText()) && firstReply.getCategory() == 1) {
                        tvServiceDetailEdit.setVisibility(View.VISIBLE);
                    } else {
                        tvServiceDetailEdit.setVisibility(View.GONE);
                    }
                } else if (isBelongToUser) {
                    //提问者显示
                    rightContent.setText(getString(R.string.string_make_question));
                    this.isReplayMode = false;
                    this.replayType = 2;
                    rightContent.setVisibility(View.VISIBLE);
                }
                // Called after the adapter is filled, so the item count it checks reflects the
                // replies after the first.
                setAnswerVisibility(View.VISIBLE);
            }
        } else {
            // With no replies the header card stays as the layout has it, and only a subscriber
            // who did not ask gets the reply button.
            if (isSubscribed && !isBelongToUser) {
                //订阅了显示追问按钮
                showReplyButton(R.string.string_reply);
            }
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));

        leftBtn.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.string_detail));
        title.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        rightImg.setVisibility(View.VISIBLE);
        rightContent.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
        rightContent.setTextSize(17);
        tvServiceDetailEdit.setVisibility(View.GONE);
        // The URL is read when tapped, so the players work once a load has stored it.
        rpv_question.setOnClickListener(v -> {
            rpv_question.setUp(questionFileUrl, false, "");
            rpv_question.startPlayLogic();
        });

        rpv_anwser.setOnClickListener(v -> {
            rpv_anwser.setUp(answerFileUrl, false, "");
            rpv_anwser.startPlayLogic();
        });

        // Without extras there is no question id, so the refresh listener, the adapter and the
        // retry listener are never set up.
        if (getIntent() == null || getIntent().getExtras() == null) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));

        //问题对应的媒体id
        Bundle extras = getIntent().getExtras();
        questionId = extras.getString("id");
        mediaId = getIntent().getStringExtra("mediaId");
        mediaPosition = extras.getInt("media_position");
        // Shows the loading state until the first load from onResume answers.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        questionAdapter = new QuestionDetailAdapter(this);
        questionAdapter.setViewType(111);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(questionAdapter);

        // position indexes the adapter, which excludes the first reply. The edit control opens the
        // reply editor; an audio row closes any floating window before playing.
        questionAdapter.setItemViewClickListener((parent, view, position) -> {
            QueryQuestionDetailResponse detailResponse = (QueryQuestionDetailResponse) questionAdapter.getItems().get(position);
            if (view.getId() == R.id.tv_service_edit) {
                gotoReplyQuestion(detailResponse);
            } else if (view.getId() == R.id.rpv_question) {
                if (FloatWindowUtils.isShowing()){
                    FloatWindowUtils.close();
                }
                PdmiRecordPlayer player = (PdmiRecordPlayer) view;
                player.setUp(detailResponse.getFileUrl(), false, "");
                player.startPlayLogic();
            }
        });
        // A tap on the error layout switches it back to loading and retries.
        mEmptyLayout.setOnLayoutClickListener(v -> {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadQuestionDetail();
        });
    }

    /**
     * Loads the thumbnail and opens the photo viewer on tap with every URL joined by commas and
     * this image's index. setOnClickListener replaces the listener ButterKnife bound to the view,
     * so for two or three images this lambda handles the tap.
     */
    public void loadImg(List<String> picStrings, String picString, ImageView picView, final int index) {
        ImageLoader2.loadImageSized(0, this, picView, picString, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        picView.setOnClickListener(v ->
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", list2str(picStrings))
                        .withInt("photo_index", index)
                        .navigation());
    }

    /**
     * List<String>转换为String 逗号分隔
     */
    public static String list2str(List<String> list) {
        // Each URL gets a trailing comma and the last one is cut off, e.g. ["a","b"] gives "a,b,"
        // and then "a,b". The list must be non-empty; callers only pass lists with at least one
        // entry.
        String str = "";
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            str += iterator.next() + ",";
        }
        return str.substring(0, str.length() - 1);
    }

    @OnClick({R2.id.right_tv, R2.id.left_btn, R2.id.empty_view, R2.id.praise_count, R2.id.tv_fee_status, R2.id.qa_list_pic, R2.id.qa_list_pic_2, R2.id.qa_list_pic_3, R2.id.qa_list_pic_4, R2.id.qa_list_pic_5, R2.id.qa_list_pic_6, R2.id.praise_service_count, R2.id.tv_service_detail_edit, R2.id.right_btn})
    public void onClick(View v) {
        // The title button's target depends on isReplayMode, which the detail handler sets.
        if (v.getId() == R.id.right_tv) {
            //需要判断，是已经订阅了的，还是没有订阅但是是创建者
            if (isReplayMode) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReplay", this.isReplayMode);
                bundle.putInt("replayType", this.replayType);
                bundle.putString("id", this.questionId);
                //提问用户id
                bundle.putString("user_id", this.questionUserId);
                NavigationUtils.navigateIfLoggedInWithArgs("/subscribe/ReplyQuestionActivity", activity, bundle);
            } else {
                // The input screen gets a price of "0" and the current question as the root of the
                // new one.
                Bundle bundle = new Bundle();
                bundle.putString("questionPrice", "0");
                bundle.putString("mediaId", this.mediaId);
                bundle.putString("source_root_id", questionId);
                bundle.putInt("replayType", replayType);
                NavigationUtils.navigateIfLoggedInWithArgs("/subscribe/InputQuestionActivity", activity, bundle);
            }
        } else if (R.id.left_btn == v.getId()) {
            finish();
        } else if (R.id.empty_view == v.getId()) {
            loadQuestionDetail();
        } else if (R.id.praise_count == v.getId() || R.id.praise_service_count == v.getId()) {
            // A logged-out user is sent to login. Otherwise the request depends on praiseStatus,
            // and the animation plays only when adding. The counters change only when the
            // presenter reports success.
            if (UserManager.getInstance().isLoggedIn()) {
                if (!TextUtils.isEmpty(questionId)) {
                    QuestionPraiseParams questionAddParams = new QuestionPraiseParams();
                    questionAddParams.setId(questionId);
                    questionAddParams.setUserId(UserManager.getInstance().getUserId());
                    //点赞
                    if (praiseStatus == 0) {
                        presenter.addPraise(questionAddParams);
                        mLottieAnimationView.setVisibility(View.VISIBLE);
                        mLottieAnimationView.playAnimation();
                    } else {
                        //取消点赞
                        presenter.delPraise(questionAddParams);
                    }
                }
                if (UserManager.getInstance().isLoggedIn()) {
                    // Posted on every tap by a logged-in user, whether it adds or removes a
                    // praise.
                    EventBus.getDefault().post(new AddCountEvent(questionId, 0, 2));
                    EventBus.getDefault().post(new AddIntegralEvent(questionId, 0, 2));
                }
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        } else if (R.id.tv_fee_status == v.getId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                QuestionWatchPayParams fieldParam = new QuestionWatchPayParams();
                fieldParam.setUsername(UserManager.getInstance().getUserInfo().getUsername());
                fieldParam.setUserId(UserManager.getInstance().getUserId());
                fieldParam.setQuestionId(this.questionId);
                fieldParam.setPrice(this.price);
            } else {
                NavigationUtils.startOneKeyLogin();
            }

        } else if (R.id.tv_service_detail_edit == v.getId()) {
            //编辑回复
            gotoReplyQuestion(firstReply);
        } else if (v.getId() == R.id.qa_list_pic || v.getId() == R.id.qa_list_pic_2 || v.getId() == R.id.qa_list_pic_4) {
            if (!picFiles.isEmpty()) {
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", list2str(picFiles))
                        .withInt("photo_index", 0)
                        .navigation();
            }
        } else if (v.getId() == R.id.qa_list_pic_3 || v.getId() == R.id.qa_list_pic_5) {
            if (!picFiles.isEmpty()) {
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", list2str(picFiles))
                        .withInt("photo_index", 1)
                        .navigation();
            }
        } else if (v.getId() == R.id.qa_list_pic_6) {
            if (!picFiles.isEmpty()) {
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", list2str(picFiles))
                        .withInt("photo_index", 2)
                        .navigation();
            }
        } else if (v.getId() == R.id.right_btn) {
            if (questionDetail != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(questionDetail.getShareUrl());
                // Title and summary fall back to the app name and a fixed string when the question
                // has no text, for example an audio question.
                String title = TextUtils.isEmpty(questionDetail.getContent()) ? AppContext.getAppName(activity) : questionDetail.getContent();
                shareInfo.setShareTitle(title);
                String summary = TextUtils.isEmpty(questionDetail.getContent()) ? getResources().getString(R.string.question_detail) : questionDetail.getContent();
                shareInfo.setShareSummary(summary);
                shareInfo.setMediaId(questionDetail.getMediaId());
                shareInfo.type = 42;
                shareInfo.id = questionDetail.getId();
                ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The duration is reported only if a load succeeded and built pageInfo.
        if (this.pageInfo != null) {
            StatisticsUtils.reportPageDuration(this.pageInfo, 1.0, enterTime);
        }
        super.onDestroy();
        // Ends media playback after the base class has been torn down.
        PdmiVideoManager.notifyCompletion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; questionId is
        // only read from the intent in initData.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the screen leaves the foreground.
        PdmiVideoManager.pauseVideo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadQuestionDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, including after the reply or
        // input screens close, so new replies show up.
        loadQuestionDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aq_detail;
    }

    @Override
    public void setPresenter(QueryQuestionDetailWrapper.Presenter presenter) {
        // The presenter must be a QueryQuestionDetailPresenter, or the cast throws
        // ClassCastException.
        this.presenter = (QueryQuestionDetailPresenter) presenter;
    }
}
