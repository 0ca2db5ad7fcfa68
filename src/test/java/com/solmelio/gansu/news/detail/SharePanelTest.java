/*
 * Tests an article's share panel and the report form it leads to. tap finds a panel item by its
 * label, scrolling the list item by item so each row is bound before its texts are read. One test
 * follows report from the panel into LiveReportActivity and sends it; another builds the form
 * directly and counts the picture grid's change notifications; the last listens on the EventBus
 * while sharing to an app that is not installed.
 */
package com.solmelio.gansu.news.detail;

import static com.solmelio.gansu.news.detail.NewsDetailTest.listItem;
import static com.solmelio.gansu.news.detail.NewsDetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.activity.LiveReportActivity;
import com.solmelio.gansu.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An article's share panel, with its font-size control; WeChat is not installed here, and report opens the report form, which sends. */
@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {

    @Test
    public void thePanelOffersThePlatformsAndReport() {
        Reader.signIn();
        Activity article = open(listItem("101", "n1001"));
        // the article's detail has come (its page is in the web view)
        assertTrue(Reader.waitFor(() -> NewsDetailTest.web(article) != null && NewsDetailTest.web(article).getUrl() != null));
        // The title bar's right button opens the panel; the newest dialog is taken as that panel.
        Screens.click(article.findViewById(R.id.right_btn));
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("no share panel", panel != null && panel.isShowing());
        // an article's panel holds the font-size control
        assertEquals(android.view.View.VISIBLE, panel.findViewById(com.solmelio.gansu.core.R.id.rangeBar).getVisibility());
        // WeChat is not installed here, so the tap ends in the check_we_chat toast instead of a
        // share.
        tap(panel, "微信");
        assertEquals(article.getString(R.string.check_we_chat), ShadowToast.getTextOfLatestToast());

        Screens.click(article.findViewById(R.id.right_btn));
        Dialog again = ShadowDialog.getLatestDialog();
        // Cleared right before the tap, so the intent read next is the one report started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(again, "举报");
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("report did not open", report);
        assertEquals(LiveReportActivity.class.getName(), report.getComponent().getClassName());
        // The report carries the article's id, so the form reports this article.
        assertEquals("n1001", report.getStringExtra("contentId"));

        // the report form, filled in and sent, is taken
        Activity form = Robolectric.buildActivity(LiveReportActivity.class, report).setup().get();
        // Picks a report reason by its visible label before filling in the phone.
        Screens.tap(form, "色情低俗");
        ((EditText) form.findViewById(R.id.report_contract_phone)).setText("13800000001");
        Screens.click(form.findViewById(R.id.report_ok));
        // Waits for the success toast, since the report is sent without blocking the tap.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(),
                Reader.waitFor(() -> form.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** On the report form, deleting one of three picked pictures tells the grid of the add cell's return too. */
    @Test
    public void deletingOneOfThreePicturesTellsTheGridOfTheAddCell() throws Exception {
        Reader.signIn();
        // Built directly with the contentId extra the panel would pass, skipping the article
        // screen.
        Activity form = Robolectric.buildActivity(LiveReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LiveReportActivity.class).putExtra("contentId", "n1001")).setup().get();
        RecyclerView pics = form.findViewById(R.id.rl_pics);
        // The grid's first cell is the add cell before any picture is picked; tapping it starts
        // the picker for a result.
        Screens.click(pics.getChildAt(0).findViewById(R.id.fiv));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        List<LocalMedia> three = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File png = File.createTempFile("report", ".png");
            // Writes a real 40 by 30 PNG, so each picked file exists as an image.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            three.add(new LocalMedia(png.getPath(), 0, PictureMimeType.ofImage(), "image/png"));
        }
        // Returns three pictures as the picker's result to the same intent that was started.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(three));
        shadowOf(Looper.getMainLooper()).idle();
        // Starts from the current item count and then follows insert and remove notifications, so
        // it matches the count only if every change is told to the observer.
        int[] told = {pics.getAdapter().getItemCount()};
        pics.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        // Deletes the picture in the first cell.
        Screens.click(pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        // two pictures and the add cell, as many cells as the grid was told of
        assertEquals(3, pics.getAdapter().getItemCount());
        // From a count of 3, a removal alone would leave told at 2; told stays 3 only if the add
        // cell's return is also notified as an insert.
        assertEquals(3, told[0]);
    }

    /** A share to WeChat, which is not installed, counts no share and earns no points; the panel stays. */
    @Test
    public void aShareToAnAppNotInstalledCountsNothing() {
        Reader.signIn();
        Activity article = open(listItem("101", "n1001"));
        assertTrue(Reader.waitFor(() -> NewsDetailTest.web(article) != null && NewsDetailTest.web(article).getUrl() != null));
        Screens.click(article.findViewById(R.id.right_btn));
        Dialog panel = ShadowDialog.getLatestDialog();
        // Registered only around the tap, so only events posted during it are recorded; events
        // posted after unregister are missed.
        Shares shares = new Shares();
        EventBus.getDefault().register(shares);
        tap(panel, "微信");
        EventBus.getDefault().unregister(shares);
        assertEquals(article.getString(R.string.check_we_chat), ShadowToast.getTextOfLatestToast());
        // No count or points event may come from a share that never happened.
        assertTrue(shares.events.toString(), shares.events.isEmpty());
        assertTrue(panel.isShowing());
    }

    /**
     * Records each AddCountEvent and AddIntegralEvent posted on the default EventBus while it is
     * registered.
     */
    public static class Shares {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(AddCountEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(AddIntegralEvent event) {
            events.add(event);
        }
    }

    /** Taps the panel's item that shows label. */
    private static void tap(Dialog panel, String label) {
        // Clears the tap guard first, so the tap on the item is not ignored.
        NewsDetailTest.unguard();
        RecyclerView list = panel.findViewById(R.id.share_container_recycler);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Scrolls to each position and idles, so its row is laid out;
            // findViewHolderForAdapterPosition gives null for rows not on screen.
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && Screens.texts(holder.itemView).contains(label)) {
                Screens.click(holder.itemView);
                return;
            }
        }
        // Fails with the labels the list showed, when no row holds label.
        throw new AssertionError(label + " not in " + Screens.texts(list));
    }
}
