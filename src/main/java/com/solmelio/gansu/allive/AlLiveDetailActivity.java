/*
 * Reads content_id from the intent, starts three presenters and asks for the live's detail.
 * Everything else waits for that reply: it fills the header, places the gift panel fragment, then
 * asks for the comments and the gift list. Replies come back through three callback objects, one
 * per presenter, which hand off to the show methods. Comments are always reloaded as a whole list,
 * with at most one request out at a time; sending a comment reloads them, while a praise updates
 * the count at once. Recharge runs from the recharge dialog to the pay dialog to topUp, through a
 * PayController made on first use; onDestroy stops the presenters and releases it.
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
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.gift.fragment.AlLivePayDialogFragment;
import com.solmelio.gansu.core.gift.fragment.AlLiveRechargeDialogFragment;
import com.solmelio.gansu.core.gift.fragment.LiveShopDialog;
import com.solmelio.gansu.core.listener.RechargePresetListener;
import com.solmelio.gansu.core.listener.ShopActionListener;
import com.solmelio.gansu.core.utils.pay.PayController;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.allive.AddShowLivePraiseParams;
import com.solmelio.gansu.dao.model.params.allive.GetGiftListParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.allive.LiveSendGiftParams;
import com.solmelio.gansu.dao.model.params.allive.PlayBackCommentParams;
import com.solmelio.gansu.dao.model.params.allive.SendCommentParams;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.model.response.allive.QueryMyAccountResponse;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetBean;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.model.response.allive.ShopBean;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.presenter.allive.AlLiveDetailPresenter;
import com.solmelio.gansu.dao.presenter.allive.AlLivePlayBackPresenter;
import com.solmelio.gansu.dao.presenter.allive.ImPresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveDetailWrapper;
import com.solmelio.gansu.dao.wrapper.allive.AlLivePlayBackWrapper;
import com.solmelio.gansu.dao.wrapper.allive.ImWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A media account's show-live (and its replay): title, notice, start time and praise count, the
 * chat (sent and read through the server's comment endpoints, as the IM service is not
 * available), the like button, the gift row and the gift panel (AlLivePresentFragment: the fans
 * rank). A paid gift the server refuses shows its reason.
 * The player is a device here and shows nothing. Coins are recharged from here (the pay SDKs find
 * no wallet app, so the order stays unpaid) and a live that sells goods shows its shop.
 */
@Route(path = "/allive/AlLiveDetailActivity")
public class AlLiveDetailActivity extends BaseActivity {

    /**
     * Sent with every request as given; a missing extra is passed on as null.
     */
    private String contentId;
    /**
     * Null until the detail reply arrives; praise and sendComment do nothing before then.
     */
    private AlLiveDetailResponse detail;
    private final List<LiveCommentBean> comments = new ArrayList<>();
    /**
     * Replaced, not refilled, by each gift list reply, so a list handed out by getGifts may no
     * longer be the one in use after a later reply.
     */
    private List<GiftListResponse.GiftBean> gifts = new ArrayList<>();
    /**
     * Starts from the server's total and is raised locally on each tap without waiting for the
     * reply.
     */
    private int praiseCount;
    /** a comment list request is out; a second one waits for it (a reply answers all of one kind) */
    private boolean commentsLoading;
    /**
     * Set when a load is asked for while one is out. Any number of such asks collapse into the one
     * reload that commentsLoaded sends.
     */
    private boolean commentsStale;
    /**
     * Made on the first top-up and reused for later ones; released in onDestroy.
     */
    private PayController payController;

    private TextView tvTitle;
    private TextView tvNotice;
    private TextView tvStartTime;
    private TextView tvState;
    private TextView tvPraiseCount;
    private LinearLayout llComments;
    private LinearLayout llGifts;
    private EditText etComment;

    /**
     * Each presenter reports to its own callback object further down. Those fields are set by
     * their initializers when the activity is constructed, so they are already non-null when
     * passed in initData.
     */
    private AlLiveDetailPresenter detailPresenter;
    private AlLivePlayBackPresenter roomPresenter;
    private ImPresenter imPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_al_live_detail;
    }

    @Override
    protected void initData() {
        contentId = getIntent().getStringExtra("content_id");
        ImageView back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_live_title);
        tvNotice = findViewById(R.id.tv_live_notice);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvState = findViewById(R.id.tv_live_state);
        tvPraiseCount = findViewById(R.id.tv_praise_count);
        llComments = findViewById(R.id.ll_comments);
        llGifts = findViewById(R.id.ll_gifts);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.iv_heart).setOnClickListener(v -> praise());
        findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
        findViewById(R.id.tv_recharge).setOnClickListener(v -> showRecharge());
        findViewById(R.id.tv_shop).setOnClickListener(v -> showShop());

        detailPresenter = new AlLiveDetailPresenter(this, detailView);
        roomPresenter = new AlLivePlayBackPresenter(this, roomView);
        imPresenter = new ImPresenter(this, imView);
        // Started before any request is made through them.
        detailPresenter.start();
        roomPresenter.start();
        imPresenter.start();

        LiveDetailParams params = new LiveDetailParams();
        params.setContentId(contentId);
        // The only request sent at start; comments, gifts and the shop entry's visibility all
        // depend on its reply.
        detailPresenter.getLiveDetail(params);
    }

    private void showDetail(AlLiveDetailResponse response) {
        detail = response;
        praiseCount = response.getSumPraiseCount();
        tvTitle.setText(response.getTitle());
        tvNotice.setText(response.getNotice());
        tvStartTime.setText(response.getStartTime());
        // Uses the same three-way castState mapping as the list rows.
        tvState.setText(response.getCastState() == 1 ? "直播中" : response.getCastState() == 2 ? "回放" : "预告");
        tvPraiseCount.setText(String.valueOf(praiseCount));
        // The shop entry shows only when isLiveShop is 1; any other value hides it.
        findViewById(R.id.tv_shop).setVisibility(response.getIsLiveShop() == 1 ? View.VISIBLE : View.GONE);
        // The panel is replaced on each detail reply. Allowing state loss keeps a reply that lands
        // after the activity has saved its state from throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_present, AlLivePresentFragment.newInstance(contentId, response)).commitAllowingStateLoss();
        loadComments();
        GetGiftListParams giftParams = new GetGiftListParams();
        // The gift list is read from a JSON file under the API base URL, not from the live's own
        // data.
        giftParams.setJsonUrl(ApiConstants.API_BASE_URL + "json/present/presentList.json");
        roomPresenter.getGiftList(giftParams);
    }

    private void loadComments() {
        // BasePresenter drops every pending request of a logic on its first reply, so a second
        // load sent before the first returns would never be answered: send it after
        if (commentsLoading) {
            // Example: a comment sent while the first load is out sets this flag. When that load
            // answers, commentsLoaded clears the flag and sends one fresh load that includes the
            // new comment.
            commentsStale = true;
            return;
        }
        commentsLoading = true;
        PlayBackCommentParams params = new PlayBackCommentParams();
        params.setContentId(contentId);
        // Only the first page of up to 50 comments is asked for; the reply replaces whatever is
        // shown.
        params.setPageNum(1);
        params.setPageSize(50);
        roomPresenter.getCommentList(params);
    }

    private void praise() {
        if (detail == null) {
            return;
        }
        AddShowLivePraiseParams params = new AddShowLivePraiseParams();
        params.setContentId(contentId);
        // One praise per tap. handleAddShowLivePraise ignores the reply, so the shown count is not
        // corrected from it.
        params.setPriseCount("1");
        roomPresenter.addShowLivePraise(params);
        praiseCount++;
        tvPraiseCount.setText(String.valueOf(praiseCount));
    }

    private void sendComment() {
        // Trimmed, so a comment of only whitespace is ignored like an empty one.
        String text = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(text) || detail == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            // The typed text stays in the box, so it can be sent after logging in.
            NavigationUtils.startOneKeyLogin();
            return;
        }
        SendCommentParams params = new SendCommentParams();
        params.setContentId(contentId);
        params.setContent(text);
        // The box is cleared only on success, in handleSendMessage, so text from a failed send
        // stays for another try.
        imPresenter.sendMessage(params);
    }

    private void sendGift(GiftListResponse.GiftBean gift) {
        if (!UserManager.getInstance().isLoggedIn()) {
            NavigationUtils.startOneKeyLogin();
            return;
        }
        LiveSendGiftParams params = new LiveSendGiftParams();
        params.setContentId(contentId);
        params.setPresentId(gift.getId());
        // Each tap sends one piece of the tapped gift; the outcome is shown by handleSendGift or
        // handleError.
        params.setPresentNum("1");
        roomPresenter.sendGift(params);
    }

    /**
     * Called on both a comment list reply and that request's error, so commentsLoading cannot stay
     * set and block every later reload.
     */
    private void commentsLoaded() {
        commentsLoading = false;
        if (commentsStale) {
            commentsStale = false;
            // commentsLoading is already false here, so this load is sent at once rather than
            // queued again.
            loadComments();
        }
    }

    private void showRecharge() {
        if (!UserManager.getInstance().isLoggedIn()) {
            NavigationUtils.startOneKeyLogin();
            // Recharging needs a logged-in user, whose details topUp reads.
            return;
        }
        AlLiveRechargeDialogFragment recharge = new AlLiveRechargeDialogFragment();
        // Choosing a preset in the recharge dialog opens the pay dialog for that preset.
        recharge.setPresetListener(this::showPay);
        recharge.show(getSupportFragmentManager(), "recharge");
    }

    private void showPay(RechargePresetBean preset) {
        AlLivePayDialogFragment pay = new AlLivePayDialogFragment();
        pay.setPresetBean(preset);
        pay.setPayCallback(new RechargePresetListener() {
            @Override
            public void onRechargeSelected(RechargePresetBean presetBean) {
                // The pay dialog's two callbacks pick the channel: onRechargeSelected tops up with
                // zfb, and onRechargeConfirmed with wx.
                topUp("zfb", presetBean);
            }

            @Override
            public void onRechargeConfirmed(RechargePresetBean presetBean) {
                topUp("wx", presetBean);
            }
        });
        pay.show(getSupportFragmentManager(), "pay");
    }

    private void topUp(String channel, RechargePresetBean preset) {
        // Created once and reused, so every later top-up reports through these same callbacks.
        if (payController == null) {
            payController = new PayController(this, new PayController.PayCallback() {
                @Override
                public void onMessage(String message, boolean finish) {
                    showError(message);
                }

                @Override
                public void onCheckResult(CommonResponse response, boolean finish) {
                    // Only a non-null response with _success set counts as success; a null
                    // response shows the failure text.
                    ToastUtils.showShort(response != null && response._success ? "充值成功" : "充值失败");
                }
            }, true);
        }
        LiveTopUpParams params = new LiveTopUpParams();
        params.setChannel(channel);
        // getUserInfo is read without a null check; this path opens only through showRecharge,
        // which requires a logged-in user.
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        params.setPhone(UserManager.getInstance().getUserInfo().getPhone());
        params.setRechargeSetId(preset.getId());
        // Any channel other than wx maps to ALIPAY_APP: zfb gives ALIPAY_APP, and wx gives
        // WXPAY_APP.
        params.setPayType("wx".equals(channel) ? "WXPAY_APP" : "ALIPAY_APP");
        payController.topUpLive(params, preset);
    }

    private void showShop() {
        LiveShopDialog shop = LiveShopDialog.newInstance(6);
        shop.setLiveInfo(contentId, detail.getMediaId());
        shop.setOnDismissListener(d -> {
        });
        shop.setItemListener(new ShopActionListener() {
            @Override
            public void onBuyClick(String link) {
                // A buy tap opens the goods link through the in-app web page route.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(9, "", link)).navigation();
            }

            @Override
            public void onShowBackClick(ShopBean shop) {
            }

            @Override
            public void onExplainClick(ShopBean shop, int position) {
            }
        });
        shop.show(getSupportFragmentManager(), "shop");
    }

    private void showComments() {
        // Rebuilt from scratch on each reply, with one plain text row per comment in list order.
        llComments.removeAllViews();
        for (LiveCommentBean c : comments) {
            TextView row = new TextView(this);
            row.setText(c.getUserName() + "：" + c.getContent());
            llComments.addView(row);
        }
    }

    private void showGifts() {
        // Cleared first so that a second gift reply does not add duplicate buttons.
        llGifts.removeAllViews();
        for (final GiftListResponse.GiftBean gift : gifts) {
            TextView button = new TextView(this);
            button.setText(gift.getPresentName());
            // The loop variable is captured per button, so each button sends its own gift.
            button.setOnClickListener(v -> sendGift(gift));
            llGifts.addView(button);
        }
    }

    private void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * These accessors return the live fields themselves, not copies.
     */
    AlLiveDetailResponse getDetail() {
        return detail;
    }

    List<LiveCommentBean> getComments() {
        return comments;
    }

    List<GiftListResponse.GiftBean> getGifts() {
        return gifts;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three presenters are set together in initData, so checking one shows whether all
        // three exist.
        if (detailPresenter != null) {
            detailPresenter.stop();
            roomPresenter.stop();
            imPresenter.stop();
        }
        if (payController != null) {
            payController.release();
        }
    }

    private final ALLiveDetailWrapper.View detailView = new ALLiveDetailWrapper.View() {
        @Override
        public void handLiveDetail(AlLiveDetailResponse response) {
            showDetail(response);
        }

        @Override
        public void setPresenter(ALLiveDetailWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
            // Any detail error marks the live as missing; the message shown is the callback's api
            // argument.
            tvState.setText("直播不存在");
            showError(api);
        }
    };

    private final ImWrapper.View imView = new ImWrapper.View() {
        @Override
        public void handleGetIMRequestAddr(ALImAddrResponse data) {
        }

        @Override
        public void handleSendMessage(CommonResponse data) {
            // Clears the input only after the server accepts the comment, then reloads the list so
            // it shows the comment.
            etComment.setText("");
            loadComments();
        }

        @Override
        public void handFinishLiveInfo(ALLiveFinishResponse data) {
        }

        @Override
        public void handleGetUserSig(AlLiveUserSigBean data) {
        }

        @Override
        public void setPresenter(ImWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
            showError(api);
        }
    };

    private final AlLivePlayBackWrapper.View roomView = new AlLivePlayBackWrapper.View() {
        @Override
        public void handleMyAccount(QueryMyAccountResponse response) {
        }

        @Override
        public void handlePersonalIntegral(PersonalIntegralResponse response) {
        }

        @Override
        public void handleAddViewCount(CommonResponse response) {
        }

        @Override
        public void handleCommentList(CommentListResponse commentList) {
            // Marks the load done first. If another load was asked for meanwhile, it is sent now,
            // and this list stays shown until that reply replaces it.
            commentsLoaded();
            comments.clear();
            if (commentList.getList() != null) {
                comments.addAll(commentList.getList());
            }
            showComments();
        }

        @Override
        public void handleAppraise(CommonResponse response) {
        }

        @Override
        public void handleCancelAppraise(CommonResponse response) {
        }

        @Override
        public void handleIsSubscribe(IsSubscribeResponse response) {
        }

        @Override
        public void handleSendGift(SendGiftResponse response) {
            // every gift reply comes here: a refused one (no coins, points or free gifts left) carries the reason
            if (response._success && response.status == 200) {
                ToastUtils.showShort("赠送成功");
            } else {
                // Without both the success flag and status 200, this shows msg, or the raw
                // _response when msg is empty.
                showError(TextUtils.isEmpty(response.msg) ? response._response : response.msg);
            }
        }

        @Override
        public void handleAddShowLivePraise(CommonResponse response) {
        }

        @Override
        public void handleRechargePreset(RechargePresetResponse response) {
        }

        @Override
        public void handleQueryFansRank(QueryFansRankResponse response) {
        }

        @Override
        public void handleGetGiftList(GiftListResponse response) {
            // A null list becomes an empty one, so showGifts clears the row instead of failing.
            gifts = response.getList() == null ? new ArrayList<>() : response.getList();
            showGifts();
        }

        @Override
        public void handleShopList(ShopListResponse selectShopResponse) {
        }

        @Override
        public void setPresenter(AlLivePlayBackWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isSuccess, String errorMsg, int errorCode, String api) {
            // Here errorMsg carries the failing logic's class name. That tells a failed comment
            // load apart from other failures, so its loading flag can be released.
            if (com.solmelio.gansu.dao.logic.allive.PlayBackCommentLogic.class.getName().equals(errorMsg)) {
                commentsLoaded();
            }
            // a refused gift (no coins: there is no wallet here) or comment shows the server's reason
            showError(api);
        }
    };
}
