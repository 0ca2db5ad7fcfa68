/*
 * Auto-starts inline video in a RecyclerView feed once scrolling stops. The host passes the
 * visible position range through setVisibleRange and calls onScrollStateChanged. On idle, unless a
 * float window is showing, autoPlayVisible scans that range for the player view with id
 * playerViewId. It picks the first player whose top edge is not clipped and that shows at least
 * half its height, then posts a task with a 100 ms delay. That task starts the player only if the
 * player's vertical centre on screen still lies between screenTop and screenBottom. The same idle
 * event also tells the caller whether fewer than four items remain after the last visible one.
 */
package com.solmelio.gansu.core.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.BasePdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class VideoAutoPlayHelper {
    /**
     * Starts at -1 so the first setVisibleRange call stores its values, unless first is itself -1.
     */
    private int firstVisible = -1;
    private int lastVisible = 0;
    private DecelerateInterpolator scrollInterpolator;//减速插值器
    private Handler handler = new Handler();
    private PlayRunnable pendingPlayTask;
    private int playerViewId;
    private int screenTop;
    private int screenBottom;

    public int getFirstVisible() {
        return firstVisible;
    }

    public int getLastVisible() {
        return lastVisible;
    }

    public VideoAutoPlayHelper(int playerViewId, int screenTop, int screenBottom) {
        this.playerViewId = playerViewId;
        this.screenTop = screenTop;
        this.screenBottom = screenBottom;
    }

    public BasePdmiVideoPlayer findPlayerAt(RecyclerView recyclerView, int visible, int playerViewIds) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return null;
        }
        View itemView = manager.findViewByPosition(visible);
        if (itemView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        if (holder == null) {
            return null;
        }
        return holder.itemView.findViewById(playerViewIds);
    }

    /**
     * Stores the range only when the first position changes. A new last position with the same
     * first position is ignored.
     */
    public void setVisibleRange(int first, int last) {
        if (firstVisible == first) {
            return;
        }
        firstVisible = first;
        lastVisible = last;
    }

    /**
     * 滚动状态改变事件中获取更多数据判断
     * @param recyclerView
     * @param newState     滚动状态：* {@link RecyclerView#SCROLL_STATE_IDLE}{@link RecyclerView#SCROLL_STATE_DRAGGING}{@link RecyclerView#SCROLL_STATE_SETTLING}
     * @return 是否在列表底
     */
    public boolean onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if(newState== RecyclerView.SCROLL_STATE_IDLE){
            if (FloatWindowUtils.isShowing()){
                return false;
            }else {
                autoPlayVisible(recyclerView);
                return isNearEnd(recyclerView);
            }
        }
        return false;
    }

    public void autoPlayVisible(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        BasePdmiVideoPlayer visibleTarget = null;
        for (int i = firstVisible; i <= lastVisible; i++) {
            BasePdmiVideoPlayer player = findPlayerAt(recyclerView, i, playerViewId);
            if (player == null) {
                continue;
            }
            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);//显示的范围
            int ph = player.getHeight();
            // rect.top of 0 means the top edge is not clipped, and the bottom test requires at
            // least half the height to show. Example: a 400 px player needs rect.bottom of 200 or
            // more.
            if (rect.top == 0 && rect.bottom >= ph / 2) {
                // If any qualifying player is already playing, nothing new is scheduled.
                if (player.isInPlayingState()) {
                    visibleTarget = null;
                    break;
                }
                if (visibleTarget == null) {
                    visibleTarget = player;
                }
            }
        }
        if (visibleTarget != null) {
            // A pending task is cancelled so only the latest choice runs. If that task targeted
            // this same player and it already plays, no new task is posted.
            if (pendingPlayTask != null) {
                GSYVideoView typedPlayer = pendingPlayTask.player;
                handler.removeCallbacks(pendingPlayTask);
                pendingPlayTask = null;
                if (typedPlayer == visibleTarget && typedPlayer.isInPlayingState()) {
                    return;
                }
            }
            pendingPlayTask = new PlayRunnable(visibleTarget);
            handler.postDelayed(pendingPlayTask, 100);
        }
    }

    public void centerItem(RecyclerView recyclerView, int position) {
        Rect rect = new Rect();
        recyclerView.getGlobalVisibleRect(rect);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View toView = layoutManager.findViewByPosition(position);
            if (toView != null) {
                int top = toView.getTop();
                int bottom = toView.getBottom();
                // rtop is half the list's visible height, and offset moves the item's centre onto
                // that line. Example: height 1000 with item top 100 and bottom 500 gives offset
                // 500 - 200 - 100 = 200. Scrolling by -200 then places the item's centre at 500.
                int rtop = (rect.bottom - rect.top) / 2;
                int offset = rtop - (bottom - top) / 2 - top;
                if (scrollInterpolator == null) {
                    scrollInterpolator = new DecelerateInterpolator();
                }
                recyclerView.smoothScrollBy(0, -offset, scrollInterpolator);
            }
        }
    }

    public void startPlay(PdmiVideoPlayer player) {
        // Skipped when the player is null or reports playback disabled.
        if (player == null || player.isPlayDisabled()) {
            return;
        }
        player.startPlayLogic();
    }

    /**
     * 是否快达到最后条目
     */
    private boolean isNearEnd(RecyclerView recyclerView) {
        // Example: 20 items with lastVisible 17 gives 3, so the result is true.
        return recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() - lastVisible < 4;
    }
    private class PlayRunnable implements Runnable {
        BasePdmiVideoPlayer player;

        PlayRunnable(BasePdmiVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            if (player != null) {
                int[] loc = new int[2];
                player.getLocationOnScreen(loc);
                // Vertical centre on screen. Example: a top of 600 and a height of 400 give 800,
                // and playback starts only if 800 lies within screenTop to screenBottom inclusive.
                int locY = loc[1] + player.getHeight() / 2;
                if (locY >= screenTop && locY <= screenBottom) {
                    // The found view must be a PdmiVideoPlayer for this cast to succeed.
                    startPlay((PdmiVideoPlayer) player);
                }
            }
        }
    }
}
