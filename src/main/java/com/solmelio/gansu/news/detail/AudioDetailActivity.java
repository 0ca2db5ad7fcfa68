/*
 * Plays a list of audio news items in one activity, using a list player that is kept in
 * PdmiVideoManager so an existing instance is reused instead of rebuilt. The intent extras pick
 * the load path: fetch and play one item's detail, play a list passed in, or seed the list with
 * the passed item and fetch the audio around it. Presenter callbacks merge results into playList
 * and copy praise and comment counts into the player's own list. Detail results are cached by id
 * in commentActions and saved through LocalCacheRepository, and they serve both the first playback
 * and opening the comment screen. Player callbacks drive praise, share, comments, selection and
 * page enter/leave statistics.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.GetAudioListLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.AudioListPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.news.AudioListWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.AudioListAdapter;
import com.solmelio.gansu.news.widget.AudioListPopup;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this router path. One object takes presenter results, player actions and taps
 * in the popup list, so all of them update the same playList and currentIndex.
 */
@Route(path = "/news/AudioDetail")
public class AudioDetailActivity extends BaseActivity<AudioListPresenter> implements AudioListWrapper.View,
        PdmiListAudioPlayer.OperateAudioListener, AudioListAdapter.OnItemClickListener {
    /**
     * Added in front of a subscribe or media item's id to form its commentActions key, so a media
     * entry and an article entry with the same id never share a cache slot.
     */
    private static final String MEDIA_PREFIX = "media";
    /**
     * The single item from the "newsItemBean" extra. When it is null, the activity plays the
     * "NewsItemBeans" list instead.
     */
    private NewsItemBean newsItem;
    private NewsAddPraiseParams newsAddPraiseParams;
    private AddPraiseParams addPraiseParams;
    /**
     * The activity's copy of the play queue. currentIndex points into it, and selectIndex keeps
     * the selection flag only on the item at that index.
     */
    private List<NewsItemBean> playList = new ArrayList<>();
    private int currentIndex;
    private int popupWidth;
    /**
     * Read from the "audio_connect_type" extra and replaced by a new bean when missing, so it is
     * never null after readIntentExtras. Its fromType picks the path: 1 fetches a single detail, 0
     * plays the passed item alone, and any other value fetches a surrounding list.
     */
    private AudioBean audioBean;
    private PdmiListAudioPlayer audioPlayer;
    private ImageView praiseIcon;
    private TextView commentCountView;
    /**
     * True only for fromType 1. In that mode showAudioPlayer calls startPlayback instead of
     * comparing the player's current id with the selected item.
     */
    private boolean singleMode = false;
    /**
     * Set after the first single-item setup and in onDestroy. Once it is true, startPlayback does
     * nothing, so a later showAudioPlayer call, for example from onResume, does not restart the
     * track.
     */
    private boolean isStopped = false;
    private AudioListAdapter playListAdapter;
    private AudioListPopup popupWindow;
    /**
     * 评论缓存
     **/
    private Map<String, CommentActionBean> commentActions;
    /**
     * Loads the commentActions map in initData, saves it after each detail result, and is cleared
     * in onDestroy.
     */
    private LocalCacheRepository commentCacheManager;

    @BindView(R2.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.root_view_group)
    FrameLayout mRootViewGroup;

    @Override
    public void setPresenter(AudioListWrapper.Presenter presenter) {
        // The cast assumes the presenter is an AudioListPresenter; any other implementation would
        // throw a ClassCastException here.
        this.presenter = (AudioListPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        // Styles the status bar before returning the layout. On Lollipop and later it keeps the
        // layout stable and uses a fixed dark colour; on KitKat it only adds the
        // translucent-status flag.
        int sysVersion = Build.VERSION.SDK_INT;
        if (sysVersion >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.parseColor("#0D1A29"));
        } else if (sysVersion >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        return R.layout.activity_audio_detail;
    }

    /**
     * Ignores an empty list and out-of-range positions. For a valid position it clears the old
     * item's flag before moving, for example currentIndex 2 and position 4 leaves item 2
     * unselected, item 4 selected and currentIndex 4. currentIndex itself must already be a valid
     * index.
     */
    private void selectIndex(int position) {
        if (playList == null || playList.isEmpty()) {
            return;
        }
        if (position < 0 || position >= playList.size()) {
            return;
        }
        playList.get(currentIndex).setSelect(false);
        this.currentIndex = position;
        playList.get(currentIndex).setSelect(true);
    }

    @Override
    protected void initData() {
        // Restores the cached detail results so that items already fetched are not requested
        // again.
        commentCacheManager = new LocalCacheRepository(this);
        commentActions = commentCacheManager.getAudioListDetail();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shows the loading state until a detail result, list result or error hides it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // The popup list spans the full screen width.
        popupWidth = DensityUtils.getScreenWidth(context);
        playListAdapter = new AudioListAdapter(this, playList);
        playListAdapter.setOnItemClickListener(this);

        popupWindow = new AudioListPopup(this, R.layout.popuwindow_audio, popupWidth, playListAdapter);
        // Runs last because its paths can use the adapter and the player state set up above.
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        readIntentExtras();
        if (newsItem != null) {
            // Nothing is queued yet; the detail request uses skipType 0, and its response replaces
            // playList and starts playback.
            if (audioBean.getFromType() == 1) {
                singleMode = true;
                requestCurrentDetail();
            } else {
                // Seeds the queue with the passed item as the selected entry at index 0, so the
                // player has something to play before any list arrives.
                newsItem.setSelect(true);
                currentIndex = 0;
                playList.clear();
                playList.add(newsItem);
                // fromType 0 plays only this item; every other value fetches the surrounding
                // audio, which mergePlayList later folds in around this item.
                if (audioBean.getFromType() == 0) {
                    showAudioPlayer();
                } else {
                    requestAudioList();
                }
            }

        } else {
            // List mode: the caller passes a ready queue and a start position. Playback is not
            // started here; it starts when onResume calls showAudioPlayer.
            List<NewsItemBean> obj = intent.getParcelableArrayListExtra("NewsItemBeans");
            currentIndex = intent.getIntExtra("position", 0);
            if (obj == null) {
                return;
            }
            // An empty list only shows a toast and leaves playList as it was.
            if (obj.size() <= 0) {
                ToastUtils.showShort(getString(R.string.string_data_error));
                return;
            }
            playList.clear();
            playList.addAll(obj);
            playList.get(currentIndex).setSelect(true);
        }
    }

    /**
     * Fills statistics page info from the media bean for subscribe items and from the article bean
     * for articles; any other item only gets its content type. Only subscribe items carry a
     * mediaId.
     */
    private PageInfoBean buildPageInfo(NewsItemBean itemBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();

        if (itemBean.isSubscribe()) {
            pageInfoBean.setContentId(itemBean.getMediaBean().getId());
            pageInfoBean.setTitle(itemBean.getMediaBean().getTitle());
            pageInfoBean.setUrl(itemBean.getMediaBean().getUrl());
            pageInfoBean.setPubTime(itemBean.getMediaBean().getPublishTime());
            pageInfoBean.setMediaId(itemBean.getMediaBean().getMediaId());
        } else if (itemBean.isArticle()) {
            pageInfoBean.setContentId(itemBean.getArticleBean().getId());
            pageInfoBean.setTitle(itemBean.getArticleBean().getTitle());
            pageInfoBean.setUrl(itemBean.getArticleBean().getUrl());
            pageInfoBean.setPubTime(itemBean.getArticleBean().getPublishTime());

        }
        pageInfoBean.setContentType(itemBean.getContentType());
        return pageInfoBean;
    }

    /**
     * Reuses the player stored in PdmiVideoManager if there is one, re-pointing its listener and
     * view lookups at this activity. Otherwise it creates a player, starts it and registers it for
     * reuse.
     */
    private void showAudioPlayer() {
        if (playList.size() <= 0 || currentIndex >= playList.size()) {
            return;
        }
        if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
            audioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
            audioPlayer.setOperateAudioListener(this);

            praiseIcon = audioPlayer.findViewById(R.id.iv_audio_praise);
            commentCountView = audioPlayer.findViewById(R.id.tv_audio_comment_pieces);

            if (!singleMode) {
                // In list mode the player restarts only when its current id differs from the
                // selected item, so returning to a track that is already playing does not restart
                // it.
                if (!TextUtils.equals(audioPlayer.getCurrentPositionId(), playList.get(currentIndex).getId())) {
                    // Content type 5 and subscribe items are tagged as audio with their id before
                    // the list is handed over.
                    if (playList.get(currentIndex).getContentType() == 5 || playList.get(currentIndex).isSubscribe()) {
                        audioPlayer.setMediaTypeAndTag(MediaType2.audio, playList.get(currentIndex).getId());
                    }
                    audioPlayer.setDataAndPlay(playList, currentIndex);
                    audioPlayer.playAtIndex(currentIndex);
                }
            } else {
                startPlayback();
            }
        } else {
            // This instance may already have created a player in an earlier call, which is then
            // reused.
            if (audioPlayer == null) {
                audioPlayer = new PdmiListAudioPlayer(this, false);
                audioPlayer.setOperateAudioListener(this);
            }
            startPlayback();
            PdmiVideoManager.getInstance().setAudioListPlayer(audioPlayer);
        }

        // The shared player may still sit in another activity's layout. A view that already has a
        // parent cannot be added again, so it is detached before addView.
        ViewGroup viewParent = (ViewGroup) audioPlayer.getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            viewParent.removeView(audioPlayer);
        }
        audioPlayer.setBottomVisible(true);
        audioPlayer.startProgressTimer();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The player view becomes the screen's visible content on top of the loading layout.
        mRootViewGroup.addView(audioPlayer);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Whenever the system font scale is not 1, the whole configuration is reset to defaults,
        // which brings fontScale back to 1, so the player text keeps its designed size.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = resources.getConfiguration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * skipType is carried back in the response: 0 replaces playList and plays, 1 opens comments,
     * and 2 (from loadDetailData) only updates the cache and counts. Putting a null under the key
     * marks a request in flight, so repeated calls send nothing until the result replaces it or
     * handleError removes it.
     */
    private void requestDetail(NewsItemBean newsItemBean, int skipType) {
        if (newsItemBean.isSubscribe()) {
            String commentKey = MEDIA_PREFIX + newsItemBean.getId();
            if (!commentActions.containsKey(commentKey)) {
                commentActions.put(commentKey, null);
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(newsItemBean.getId());
                params.setSkipType(skipType);
                presenter.requestMediaDetail(params);
            }
        } else {
            if (!commentActions.containsKey(newsItemBean.getId())) {
                commentActions.put(newsItemBean.getId(), null);
                NewsDetailParams params = new NewsDetailParams();
                params.setId(newsItemBean.getId());
                params.setContentType(newsItemBean.getContentType());
                params.setSkipType(skipType);
                presenter.requestNewsDetailResult(params);
            }
        }
    }

    private void requestCurrentDetail() {
        // The passed item with skipType 0, so its response becomes the whole queue and starts
        // playback.
        requestDetail(newsItem, 0);
    }

    private void notifyListChanged() {
        if (playListAdapter != null) {
            playListAdapter.notifyDataSetChanged();
        }
    }

    private void readIntentExtras() {
        // A missing extra is replaced by a new AudioBean so that later getFromType calls never hit
        // null.
        audioBean = getIntent().getParcelableExtra("audio_connect_type");
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        if (audioBean == null) {
            audioBean = new AudioBean();
        }
    }

    /**
     * Hands over the whole queue with the start index, tags the item as audio, then starts. It is
     * skipped once isStopped is set.
     */
    private void startPlayback() {
        if (!isStopped) {
            audioPlayer.setUp(playList, false, currentIndex);
            audioPlayer.setMediaTypeAndTag(MediaType2.audio, playList.get(currentIndex).getId());
            audioPlayer.startPlayLogic();
        }
    }

    /**
     * Finds the first item with this id and updates its article or media bean through addPraise,
     * which returns the new count. It returns 0 when no item matches or the matching item has no
     * bean.
     */
    private int applyPraise(boolean newState, String id) {
        int count = 0;
        for (int x = 0; x < playList.size(); x++) {
            NewsItemBean tmpBean = playList.get(x);
            if (TextUtils.equals(tmpBean.getId(), id)) {
                if (tmpBean.isArticle()) {
                    if (tmpBean.getArticleBean() != null) {
                        count = tmpBean.getArticleBean().addPraise(newState);
                    }
                } else if (tmpBean.isSubscribe()) {
                    if (tmpBean.getMediaBean() != null) {
                        count = tmpBean.getMediaBean().addPraise(newState);
                    }
                }
                break;
            }
        }
        return count;
    }

    /**
     * Reloads the cover for the selected item and records statistics, which only log when the item
     * differs from the player's current tag.
     */
    private void refreshCurrentItem() {
        if (audioPlayer == null || playList.size() <= 0) {
            return;
        }
        NewsItemBean newsItem = playList.get(currentIndex);
        audioPlayer.loadCover(newsItem);
        statistics(newsItem);
    }

    /**
     * fromType 3 asks for topic audio around the content id using the topic channel and group. 4
     * asks by attention using the item id. 5 asks for the latest subscribed audio and adds mediaId
     * only when it is non-empty. Any other value asks by channel code when there is one, otherwise
     * by channel id.
     */
    private void requestAudioList() {
        if (audioBean.getFromType() == 3) {
            GetTopicAudioAroundParams topicParams = new GetTopicAudioAroundParams();
            topicParams.setAudioId(newsItem.getContentId());
            topicParams.setChannelId(audioBean.getTopicId());
            topicParams.setGroupId(newsItem.getTopicChildID());
            presenter.requestTopicAudioList(topicParams);
        } else if (audioBean.getFromType() == 4) {
            GetAudiosByAttentionParams attentionParams = new GetAudiosByAttentionParams();
            attentionParams.setId(newsItem.getId());
            presenter.getAudiosByAttention(attentionParams);
        } else if (audioBean.getFromType() == 5) {
            GetSubscribeAudioAroundParams subscribeParams = new GetSubscribeAudioAroundParams();
            subscribeParams.setId(newsItem.getId());
            if (!TextUtils.isEmpty(audioBean.getMediaId())) {
                subscribeParams.setMediaId(audioBean.getMediaId());
            }
            presenter.getAudiosByLatest(subscribeParams);
        } else {
            GetAudioListParams getAudioListParams = new GetAudioListParams();
            if (TextUtils.isEmpty(audioBean.getChannelCode())) {
                getAudioListParams.setChannelId(audioBean.getChannelId());
            } else {
                getAudioListParams.setChannelCode(audioBean.getChannelCode());
            }
            getAudioListParams.setAudioId(newsItem.getContentId());
            presenter.requestAudioList(getAudioListParams);
        }
    }

    /**
     * Selects the entry whose id equals newsItem and moves currentIndex there; if none matches,
     * currentIndex stays as it was. Entries already in playList then replace fresh ones with the
     * same id, so locally updated counts and beans survive. For example, playList [A] and fetched
     * [X, A', Y] give currentIndex 1 and [X, A, Y].
     */
    private void mergePlayList(List<NewsItemBean> audioList) {
        if (audioList.size() <= 0) {
            return;
        }
        // The copy lets handleError pass playList itself: clearing playList below does not empty
        // the list being merged.
        List<NewsItemBean> realList = new ArrayList<>(audioList);
        for (int i = 0; i < realList.size(); i++) {
            if (TextUtils.equals(realList.get(i).getId(), newsItem.getId())) {
                realList.get(i).setSelect(true);
                currentIndex = i;
            } else {
                realList.get(i).setSelect(false);
            }
        }

        if (playList.size() > 0 && realList.size() > 0) {
            for (int i = 0; i < realList.size(); i++) {
                NewsItemBean item = realList.get(i);
                for (int j = 0; j < playList.size(); j++) {
                    NewsItemBean playItem = playList.get(j);
                    if (TextUtils.equals(item.getId(), playItem.getId())) {
                        realList.set(i, playItem);
                    }
                }
            }
            playList.clear();
        }
        if (realList.size() > 0) {
            playList.addAll(realList);
        }
        // The player gets the merged queue and the index of the passed item.
        audioPlayer.setDataAndPlay(playList, currentIndex);
    }

    /**
     * The player keeps its own item objects, so praise and comment counts are copied by id from
     * playList into them. Afterwards its navigation buttons are refreshed.
     */
    private void syncPlayListCounts() {
        if (audioPlayer == null) {
            return;
        }
        for (int x = 0; x < playList.size(); x++) {
            NewsItemBean tmpMain = playList.get(x);
            for (int y = 0; y < audioPlayer.getPlayList().size(); y++) {
                NewsItemBean tmpSub = audioPlayer.getPlayList().get(y);
                if (tmpMain == null || !TextUtils.equals(tmpMain.getId(), tmpSub.getId())) {
                    continue;
                }
                tmpSub.setPraiseCount(tmpMain.getPraiseCount());
                tmpSub.setCommentCount(tmpMain.getCommentCount());
            }
        }
        audioPlayer.updateNavigationButtons();
    }

    @Override
    public void closeView(int position) {
        // Closes the screen whatever position is passed.
        finish();
    }

    @Override
    public void openShareWindow(NewsItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        // Shares from the article bean if there is one, otherwise from the media bean; an item
        // with neither does nothing.
        if (itemBean.getArticleBean() != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(itemBean.getArticleBean());
            ShareDialogHelper.getInstance().showShare(this, shareInfo, false);

        } else if (itemBean.getMediaBean() != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(itemBean.getMediaBean());
            ShareDialogHelper.getInstance().showShare(this, shareInfo, false);
        }
    }

    @Override
    public void addCancelPraise(NewsItemBean itemBean, boolean isPraise) {
        if (itemBean.isSubscribe()) {
            if (addPraiseParams == null) {
                addPraiseParams = new AddPraiseParams();
            }
            addPraiseParams.setContentId(itemBean.getId());
            addPraiseParams.setUserId(UserManager.getInstance().getUserId());
            if (isPraise) {
                presenter.requestCancelMediaPraise(addPraiseParams);
            } else {
                presenter.requestAddMediaPraise(addPraiseParams);
                EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), 0, 2));
            }
        } else {
            if (newsAddPraiseParams == null) {
                newsAddPraiseParams = new NewsAddPraiseParams();
            }
            newsAddPraiseParams.setId(itemBean.getId());
            if (isPraise) {
                presenter.cancelPraise(newsAddPraiseParams);
            } else {
                presenter.addPraise(newsAddPraiseParams);
                EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), 0, 2));
            }
        }
        StatisticsUtils.onPraiseChanged(!isPraise, buildPageInfo(itemBean));
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean, String articleId) {
        // The views are looked up here as well in case the cached references were not set yet.
        if (praiseIcon == null) {
            praiseIcon = audioPlayer.findViewById(R.id.iv_audio_praise);
        }
        if (commentCountView == null) {
            commentCountView = audioPlayer.findViewById(R.id.tv_audio_comment_pieces);
        }
        praiseIcon.setSelected(true);
        int counts = applyPraise(true, articleId);
        // The new count from applyPraise is shown in short form in the count view.
        commentCountView.setText(StringUtils2.formatCountShort(counts));
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean praiseBean, String articleId) {
        if (praiseIcon == null) {
            praiseIcon = audioPlayer.findViewById(R.id.iv_audio_praise);
        }
        if (commentCountView == null) {
            commentCountView = audioPlayer.findViewById(R.id.tv_audio_comment_pieces);
        }
        praiseIcon.setSelected(false);
        int counts = applyPraise(false, articleId);
        // A count of zero shows the praise label instead of a number.
        if (counts == 0) {
            commentCountView.setText(R.string.praise);
        } else {
            commentCountView.setText(StringUtils2.formatCountShort(counts));
        }
    }

    @Override
    public void handleError(boolean isRefresh, String methodName, int code, String error) {
        if (TextUtils.equals(methodName, RequestNewsDetailLogic.class.getName())) {
            if (code == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(view -> {
                    if (newsItem != null) {
                        commentActions.remove(newsItem.getId());
                        requestCurrentDetail();
                    }
                });
            }

        } else if (TextUtils.equals(GetAudioListLogic.class.getName(), methodName)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (playList != null) {
                mergePlayList(playList);
            }
        } else if (TextUtils.equals(NewsAddPraiseLogic.class.getName(), methodName) ||
                TextUtils.equals(NewsCancelPraiseLogic.class.getName(), methodName)) {
        } else if (GetSubscribeAudioAroundLogic.class.getName().equals(methodName)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The subscribe-around path re-merges only a non-empty list.
            if (playList != null && playList.size() > 0) {
                mergePlayList(playList);
            }
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), methodName)) {
            if (code == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(view -> {
                    if (newsItem != null) {
                        commentActions.remove(MEDIA_PREFIX + newsItem.getId());
                        requestCurrentDetail();
                    }
                });
            }
        }
    }

    @Override
    public void skipToOriginal(NewsItemBean itemBean) {
        if (itemBean != null) {
            NavigationUtils.openNewsAudio(itemBean.getId(), itemBean.getContentType(), itemBean.getMListpattern(), itemBean.getTitle());
        }
    }

    @Override
    public void skipToCommentDetailActivity(NewsItemBean itemBean) {
        if (itemBean == null || TextUtils.isEmpty(itemBean.getId())) {
            return;
        }
        if (itemBean.isSubscribe()) {
            String commentKey = MEDIA_PREFIX + itemBean.getId();
            if (commentActions.containsKey(commentKey) && commentActions.get(commentKey) != null) {
                CommentActionBean actionBean = commentActions.get(commentKey);
                if (actionBean == null) {
                    return;
                }
                NavigationUtils.openCommentsActivity(actionBean, activity, buildPageInfo(itemBean));
            } else {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(itemBean.getId());
                // The media request also carries the item's content id as CId, which the skipType
                // 0 path in requestDetail does not set.
                params.setCId(itemBean.getContentId());
                params.setSkipType(1);
                presenter.requestMediaDetail(params);
            }
        } else {
            if (commentActions.containsKey(itemBean.getId()) && commentActions.get(itemBean.getId()) != null) {
                CommentActionBean actionBean = commentActions.get(itemBean.getId());
                if (actionBean == null) {
                    return;
                }
                NavigationUtils.openNewsComments(actionBean, activity, buildPageInfo(itemBean));
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(itemBean.getId());
                params.setSkipType(1);
                params.setContentType(itemBean.getContentType());
                presenter.requestNewsDetailResult(params);
            }
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params) {
        ArticleDetailResult articleDetailResult = result.getArticleDetailResult();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsArticleBean articleBean = new NewsArticleBean();
        articleBean.setAuthor(articleDetailResult.getAuthor());
        articleBean.setChannelId(articleDetailResult.getChannelId());
        articleBean.setContentType(articleDetailResult.getContentType());
        articleBean.setCreatetime(articleDetailResult.getCreatetime());
        articleBean.setId(articleDetailResult.getId());
        articleBean.setUrl(articleDetailResult.getUrl());
        articleBean.setDescription(articleDetailResult.getDescription());
        articleBean.setInitvisitCount(articleDetailResult.getInitvisitCount());
        articleBean.setIsComment(articleDetailResult.getIsComment());
        articleBean.setIsPush(articleDetailResult.getIsPush());
        articleBean.setIsShield(articleDetailResult.getIsShield());
        articleBean.setIscheck(articleDetailResult.getIscheck());
        articleBean.setCoverImg_s(articleDetailResult.getMCoverImg_s());
        articleBean.setCoverImg(articleDetailResult.getMCoverImg());
        articleBean.setMoVideoPath(articleDetailResult.getMoVideoPath());
        articleBean.setShorttitle(articleDetailResult.getShorttitle());
        articleBean.setTitle(articleDetailResult.getTitle());
        articleBean.setIsCollect(articleDetailResult.getIsCollect());
        articleBean.setCommentCount(articleDetailResult.getCommentCount());
        articleBean.setIsPraise(articleDetailResult.getIsPraise());
        articleBean.setPraiseCount(articleDetailResult.getPraiseCount());
        articleBean.setSharePic(articleDetailResult.getSharePic());
        articleBean.setSharePic_s(articleDetailResult.getSharePic_s());
        articleBean.setMSharePic(articleDetailResult.getMSharePic());
        articleBean.setMSharePic_s(articleDetailResult.getMSharePic_s());
        articleBean.setOpenPraise(articleDetailResult.getOpenPraise());
        articleBean.setMListpattern(articleDetailResult.getMListpattern());
        articleBean.setUserName(articleDetailResult.getUserName());
        articleBean.setReporterArr(articleDetailResult.getReporterArr());
        NewsItemBean itemBean = new NewsItemBean();
        itemBean.setSelect(true);
        itemBean.setNewsIsPraise(articleDetailResult.getIsPraise());
        itemBean.setId(articleDetailResult.getId());
        itemBean.setPraiseCount(articleDetailResult.getPraiseCount());
        itemBean.setContentType(articleDetailResult.getContentType());
        itemBean.setArticleBean(articleBean);
        CommentActionBean actionBean = new CommentActionBean();
        actionBean.setId(articleDetailResult.getId());
        actionBean.setIscheck(articleDetailResult.getIscheck());
        actionBean.setIsComment(articleDetailResult.getIsComment());
        actionBean.setIsShield(articleDetailResult.getIsShield());
        actionBean.setCommentTotal(articleDetailResult.getCommentCount());
        actionBean.setOpenPraise(articleDetailResult.getOpenPraise());
        commentActions.put(itemBean.getId(), actionBean);
        commentCacheManager.saveAudioListDetail(commentActions);

        if (!playList.isEmpty()) {
            for (int x = 0; x < playList.size(); x++) {
                NewsItemBean tmpPlayItem = playList.get(x);
                // Each match gets the new bean and counts; then the player's list is refilled from
                // a copy of playList so both hold the same item objects before the counts are
                // synced.
                if (TextUtils.equals(playList.get(x).getId(), itemBean.getId())) {
                    tmpPlayItem.setArticleBean(articleBean);
                    tmpPlayItem.setPraiseCount(articleBean.getPraiseCount());
                    tmpPlayItem.setCommentCount(articleBean.getCommentCount());
                    playList.set(x, tmpPlayItem);
                    List<NewsItemBean> tmpList = new ArrayList<>();
                    tmpList.addAll(playList);
                    audioPlayer.getPlayList().clear();
                    audioPlayer.getPlayList().addAll(tmpList);
                    syncPlayListCounts();
                }
            }
        }

        // Single-item path: the queue becomes just this item and the player is shown. isStopped is
        // set only after showAudioPlayer has started playback, so later resumes do not restart it.
        if (params.getSkipType() == 0) {
            List<NewsItemBean> newsList = new ArrayList<>();
            newsList.add(itemBean);
            currentIndex = 0;
            playList.clear();
            playList.addAll(newsList);
            showAudioPlayer();
            isStopped = true;

            refreshCurrentItem();
            audioPlayer.refreshItemById(actionBean.getId());
        } else if (params.getSkipType() == 1) {
            // The comment screen opens with the fresh action bean, so a later tap reads it from
            // the cache.
            NavigationUtils.openNewsComments(actionBean, activity, buildPageInfo(itemBean));
        }
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean, MediaContentDetailParams params) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsItemBean itemBean = new NewsItemBean();
        itemBean.setSelect(true);
        itemBean.setId(mediaBean.getId());
        itemBean.setContentType(mediaBean.getContentType());
        itemBean.setMediaBean(mediaBean);
        itemBean.setUrl(mediaBean.getUrl());
        List<NewsItemBean> newsList = new ArrayList<>();
        newsList.add(itemBean);
        CommentActionBean actionBean = new CommentActionBean();
        actionBean.setMediaBean(mediaBean);

        actionBean.setCommentTotal(mediaBean.getCommentCount());
        commentActions.put(MEDIA_PREFIX + itemBean.getId(), actionBean);
        commentCacheManager.saveAudioListDetail(commentActions);

        if (!playList.isEmpty()) {
            for (int i = 0; i < playList.size(); i++) {
                NewsItemBean tmpBean = playList.get(i);
                if (TextUtils.equals(playList.get(i).getId(), itemBean.getId())) {
                    tmpBean.setMediaBean(mediaBean);
                    tmpBean.setPraiseCount(mediaBean.getPraiseCount());
                    tmpBean.setCommentCount(mediaBean.getCommentCount());
                    playList.set(i, tmpBean);
                    syncPlayListCounts();
                }
            }
        }

        // Same single-item replacement as in the article path, with isStopped set after playback
        // starts.
        if (params.getSkipType() == 0) {
            currentIndex = 0;
            playList.clear();
            playList.addAll(newsList);
            showAudioPlayer();
            isStopped = true;

            refreshCurrentItem();
            audioPlayer.refreshItemById(actionBean.getId());
        } else if (params.getSkipType() == 1) {
            NavigationUtils.openCommentsActivity(actionBean, activity, buildPageInfo(itemBean));
        }
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }

    @Override
    public void handleAudioListResult(NewsContentResult contentResult) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (contentResult.getList() != null && contentResult.getList().size() > 0) {
            mergePlayList(contentResult.getList());
        }
    }

    @Override
    public void loadDetailData(NewsItemBean newsItemBean) {
        requestDetail(newsItemBean, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair carrying a "comment_article" bean is forwarded, so the
        // player can update its comment state.
        if (10001 == requestCode && 10002 == resultCode) {
            if (audioPlayer != null && data != null) {
                CommentActionBean returnComment = data.getParcelableExtra("comment_article");
                if (returnComment == null) {
                    return;
                }
                audioPlayer.onCommentUpdated(returnComment);
            }
        }
    }

    @Override
    public void positionChanged(int position) {
        selectIndex(position);
        syncPlayListCounts();
    }

    @Override
    public void onClickListener(View view, int position) {
        if (currentIndex != position) {
            selectIndex(position);
            audioPlayer.playAtIndex(currentIndex);
            syncPlayListCounts();  //修改了评论或者点赞数
            notifyListChanged();//刷新列表
        }
        popupWindow.dismissPopup();
    }

    @Override
    protected void onDestroy() {
        isStopped = true;
        if (popupWindow != null) {
            popupWindow.release();
        }
        if (audioPlayer != null) {
            audioPlayer.toggleSummaryPanel();
            mRootViewGroup.removeView(audioPlayer);
        }
        if (commentCacheManager != null) {
            commentCacheManager.clearAudioListDetail();
        }
        if (currentIndex < playList.size()) {
            StatisticsUtils.onPageLeave(buildPageInfo(playList.get(currentIndex)), 1.0, enterTime);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        showAudioPlayer();
        refreshCurrentItem();
    }

    @Override
    public void showPopupWindow() {
        notifyListChanged();
        popupWindow.showAt(mRootViewGroup);
    }

    @Override
    public void statistics(NewsItemBean itemBean) {
        if (audioPlayer == null) {
            return;
        }
        PageInfoBean lastPageInfo = null;
        PageInfoBean pageInfoBean = null;
        if (!TextUtils.equals(itemBean.getId(), audioPlayer.getStatisticsTag())) {
            for (int i = 0; i < audioPlayer.getPlayList().size(); i++) {
                NewsItemBean tmpItem = audioPlayer.getPlayList().get(i);
                if (TextUtils.equals(audioPlayer.getStatisticsTag(), tmpItem.getId())) {
                    lastPageInfo = buildPageInfo(tmpItem);
                    StatisticsUtils.onPageLeave(lastPageInfo, 1.0, enterTime);
                }
            }
            pageInfoBean = buildPageInfo(itemBean);
            audioPlayer.setStatisticsTag(itemBean.getId());
            enterTime = System.currentTimeMillis();
            StatisticsUtils.onPageEnter(pageInfoBean, lastPageInfo);
        }
    }
}
