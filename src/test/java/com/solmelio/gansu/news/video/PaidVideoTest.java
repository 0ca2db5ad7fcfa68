/*
 * Checks the vertical player's pay gate without real playback: a subclass pushes the playing state
 * and a position and duration into the player, and each test reads the resulting state and the pay
 * layout's visibility. An unbought video must pause once progress reaches the preview, while a
 * bought one keeps playing.
 */
package com.solmelio.gansu.news.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paid video: the vertical player stops after the free preview (10%) while the video is not bought. */
@RunWith(RobolectricTestRunner.class)
public class PaidVideoTest {

    /** The player kernel is a stand-in, so the test moves the clock the way the kernel's progress would. */
    static class Player extends PdmiVerticalPlayer {
        Player(Context context) {
            super(context);
        }

        /**
         * Sets the playing state first, then feeds progress as a percentage computed in int
         * arithmetic. For example, 5000 of 120000 gives 4 and 12000 gives 10. position * 100 must
         * fit in an int.
         */
        void playingAt(int position, int duration) {
            setStateAndUi(CURRENT_STATE_PLAYING);
            setProgressAndTime(position * 100 / duration, 0, position, duration, true);
        }
    }

    private static Player player() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        Player p = new Player(host);
        host.setContentView(p);
        return p;
    }

    @Test
    public void unpaidStopsAfterPreview() {
        Player p = player();
        // The second flag is the only argument that differs from boughtPlaysOn, so it is the one
        // that decides the gate.
        p.setPayInfo(true, false, "6.0", 6, "n1007");
        p.playingAt(5000, 120000);
        assertEquals(PdmiVerticalPlayer.CURRENT_STATE_PLAYING, p.getCurrentState());
        // 12000 of 120000 is 10%, the preview limit, so the player must have paused and shown the
        // pay layout.
        p.playingAt(12000, 120000);
        assertEquals(PdmiVerticalPlayer.CURRENT_STATE_PAUSE, p.getCurrentState());
        assertEquals(View.VISIBLE, p.findViewById(R.id.pay_layout).getVisibility());
    }

    @Test
    public void boughtPlaysOn() {
        Player p = player();
        p.setPayInfo(true, true, "6.0", 6, "n1007");
        // 60000 of 120000 is 50%, far past the preview, yet a bought video stays playing and keeps
        // the pay layout hidden.
        p.playingAt(60000, 120000);
        assertEquals(PdmiVerticalPlayer.CURRENT_STATE_PLAYING, p.getCurrentState());
        assertNotEquals(View.VISIBLE, p.findViewById(R.id.pay_layout).getVisibility());
    }
}
