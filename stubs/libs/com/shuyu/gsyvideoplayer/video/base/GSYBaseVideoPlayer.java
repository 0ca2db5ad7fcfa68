// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer). The real library is a native (FFmpeg/ijkplayer)
// video player, a device/renderer not available here: this stand-in plays nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Full-screen and small-window handling: a copy of the player view is put into the activity's content
 * view under getFullId()/getSmallId() and removed again on the way back.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected int mSystemUiVisibility;
    protected int[] mListItemRect;
    protected int[] mListItemSize;
    protected boolean mActionBar = false;
    protected boolean mStatusBar = false;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize = false;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand = false;
    protected boolean mRotateWithSystem = true;
    protected boolean mIsOnlyRotateLand = false;
    protected View mSmallClose;
    protected View.OnClickListener mBackFromFullScreenListener;
    protected boolean mSetUpLazy = false;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mSmallClose = findViewById(gsyResId("small_close", "id"));
    }

    /**
     * Keeps the source for later: the real setUp happens when playback is first asked for
     * (prepareVideo), so many list items can be bound cheaply.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mSetUpLazy = true;
        mTitle = title;
        mMapHeadData = mapHeadData;
        if (isCurrentMediaListener() && (System.currentTimeMillis() - mSaveChangeViewTIme) < CHANGE_DELAY_TIME) {
            return false;
        }
        mUrl = "waiting";
        mCurrentState = CURRENT_STATE_NORMAL;
        if (title != null && mTitleTextView != null) mTitleTextView.setText(title);
        return true;
    }

    @Override
    protected void prepareVideo() {
        if (mSetUpLazy) {
            super.setUp(mOriginUrl, mCache, mCachePath, mMapHeadData, mTitle);
            mSetUpLazy = false;
        }
        super.prepareVideo();
    }

    protected ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    protected void removeVideo(ViewGroup vp, int id) {
        if (vp == null) return;
        View old = vp.findViewById(id);
        if (old != null && old.getParent() != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
    }

    protected void saveLocationStatus(Context context, boolean statusBar, boolean actionBar) {
        getLocationOnScreen(mListItemRect = new int[2]);
        mListItemSize = new int[]{getWidth(), getHeight()};
    }

    /** A new player of the same class, made with the (Context, Boolean) constructor. */
    protected GSYBaseVideoPlayer newPlayerCopy(Context context, boolean full) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            return constructor.newInstance(context, full);
        } catch (Exception e) {
            Debuger.printfError("cannot copy player " + getClass().getName() + ": " + e);
            return null;
        }
    }

    /** Copies url, title, state and flags from one player view to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mEffectFilter = from.mEffectFilter;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mSoundTouch = from.mSoundTouch;
        to.mNetSate = from.mNetSate;
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mOverrideExtension = from.mOverrideExtension;
        to.mMapHeadData = from.mMapHeadData;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mHadPrepared = from.mHadPrepared;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mCurrentState = from.mCurrentState;
        to.mSetUpLazy = from.mSetUpLazy;
        if (to.mTitleTextView != null && from.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
    }

    /**
     * Unlike the library, this stub creates no orientation helper and runs no rotation or enter
     * animation. The copy is added at full size at once, and mShowFullAnimation, mRotateViewAuto
     * and mLockLand are only carried over by cloneParams.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mSystemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) CommonUtil.hideNavKey(context);
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        removeVideo(vp, getFullId());
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        saveLocationStatus(context, statusBar, actionBar);
        GSYBaseVideoPlayer player = newPlayerCopy(getActivityContext() != null ? getActivityContext() : context, true);
        if (player == null || vp == null) return null;
        player.setId(getFullId());
        player.setIfCurrentIsFullscreen(true);
        cloneParams(this, player);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(0xFF000000);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getWidth(), getHeight());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        frameLayout.addView(player, lp);
        vp.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        player.setVisibility(VISIBLE);
        frameLayout.setVisibility(VISIBLE);
        player.setStateAndUi(mCurrentState);
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(player);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
        }
        mIfCurrentIsFullscreen = true;
        return player;
    }

    /** Leaves full screen: removes the full-screen copy and gives playback back to this view. */
    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        ViewGroup vp = getViewGroup();
        View oldF = vp == null ? null : vp.findViewById(getFullId());
        if (oldF != null) {
            GSYVideoPlayer player = oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null;
            resolveNormalVideoShow(oldF, vp, player);
        } else {
            resolveNormalVideoShow(null, vp, null);
        }
    }

    /**
     * The library first turns the screen back and, when mShowFullAnimation is set, waits out an
     * exit animation before it clears the layout; this stub clears it at once.
     */
    protected void backToNormal() {
        clearFullscreenLayout();
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) oldF.getParent();
            if (viewGroup.getParent() == vp) {
                vp.removeView(viewGroup);
            } else {
                viewGroup.removeView(oldF);
            }
        }
        mCurrentState = getGSYVideoManager().getLastState();
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        if (mCurrentState != CURRENT_STATE_NORMAL || mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            createNetWorkState();
        }
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        mIfCurrentIsFullscreen = false;
        if (mHideKey) {
            CommonUtil.showNavKey(mContext, mSystemUiVisibility);
        }
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        removeVideo(vp, getSmallId());
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        GSYBaseVideoPlayer player = newPlayerCopy(getActivityContext() != null ? getActivityContext() : getContext(), true);
        if (player == null || vp == null) return null;
        player.setId(getSmallId());
        FrameLayout.LayoutParams lpParent = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        frameLayout.addView(player, lp);
        vp.addView(frameLayout, lpParent);
        cloneParams(this, player);
        player.setIsTouchWiget(false);
        player.addTextureView();
        player.onClickUiToggle(null);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setSmallVideoTextureView();
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(player);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, player);
        }
        return player;
    }

    public void hideSmallVideo() {
        ViewGroup vp = getViewGroup();
        GSYVideoPlayer player = vp == null ? null : (GSYVideoPlayer) vp.findViewById(getSmallId());
        removeVideo(vp, getSmallId());
        mCurrentState = getGSYVideoManager().getLastState();
        if (player != null) {
            cloneParams(player, this);
        }
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
        }
    }

    /**
     * This body is empty in the stub. In the library this call gives the small window a touch
     * handler so it can be dragged, so the copy made by showSmallVideo here stays where it is
     * placed.
     */
    protected void setSmallVideoTextureView() {
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public GSYVideoPlayer getSmallWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        return small instanceof GSYVideoPlayer ? (GSYVideoPlayer) small : null;
    }

    /** The full-screen copy when one is shown, else this view. */
    public GSYVideoPlayer getCurrentPlayer() {
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        return (GSYVideoPlayer) this;
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void checkAutoFullSizeWhenFull() {
    }

    protected boolean isLockLandByAutoFullSize() {
        boolean isLockLand = mLockLand;
        if (isAutoFullWithSize()) {
            isLockLand = true;
        }
        return isLockLand;
    }

    protected boolean isVerticalVideo() {
        int videoHeight = getCurrentVideoHeight();
        int videoWidth = getCurrentVideoWidth();
        return videoHeight > 0 && videoWidth > 0 && videoHeight > videoWidth;
    }

    public boolean isVerticalFullByVideoSize() {
        return isVerticalVideo() && isAutoFullWithSize();
    }

    @Override
    public int getCurrentVideoWidth() {
        return getGSYVideoManager() == null ? 0 : getGSYVideoManager().getCurrentVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return getGSYVideoManager() == null ? 0 : getGSYVideoManager().getCurrentVideoHeight();
    }

    public int getSaveBeforeFullSystemUiVisibility() {
        return mSystemUiVisibility;
    }

    public void setSaveBeforeFullSystemUiVisibility(int systemUiVisibility) {
        mSystemUiVisibility = systemUiVisibility;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.mShowFullAnimation = showFullAnimation;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.mRotateViewAuto = rotateViewAuto;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        this.mLockLand = lockLand;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.mRotateWithSystem = rotateWithSystem;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.mAutoFullWithSize = autoFullWithSize;
    }

    public void setOnlyRotateLand(boolean onlyRotateLand) {
        this.mIsOnlyRotateLand = onlyRotateLand;
    }

    public void setBackFromFullScreenListener(View.OnClickListener backFromFullScreenListener) {
        this.mBackFromFullScreenListener = backFromFullScreenListener;
    }
}
