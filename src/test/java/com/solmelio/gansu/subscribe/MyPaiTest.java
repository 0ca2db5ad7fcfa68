package com.solmelio.gansu.subscribe;

import static com.solmelio.gansu.subscribe.SubscribeTestSupport.idle;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.open;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.post;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.shows;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.signInReader;
import static com.solmelio.gansu.subscribe.SubscribeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.activity.MyPaiListActivity;
import com.solmelio.gansu.subscribe.activity.PaiPublishActivity;
import com.solmelio.gansu.subscribe.activity.PaiSearchSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The account's reader publishes a paipai, lists, searches, opens and deletes his paipai. */
@RunWith(RobolectricTestRunner.class)
public class MyPaiTest {

    /** The reader runs the "兰州交通" account (m2), which has the paipai service. */
    @Before
    public void readerWithAccount() {
        signInReader();
        MediaServiceBean pai = new MediaServiceBean();
        pai.setCode("PAIPAI");
        MediaIdListBean m2 = new MediaIdListBean();
        m2.setMediaId("m2");
        m2.setName("兰州交通");
        m2.setServiceList(Collections.singletonList(pai));
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        // The account list replaces whatever list the saved user had, so m2 is the user's only
        // account.
        user.setMediaList(Collections.singletonList(m2));
        UserManager.getInstance().saveUserInfo(user);
        // so on the server: the start asks it for the user (my page is reached from the start)
        com.google.gson.JsonObject served = com.solmelio.gansu.harness.StandInServer.server().store().user(user.getId());
        // The server's stored JSON user gets the same mediaList, serialized with Gson. putUser
        // then replaces the stored record, so the user fetched at start-up also carries m2.
        served.add("mediaList", new com.google.gson.Gson().toJsonTree(user.getMediaList()));
        com.solmelio.gansu.harness.StandInServer.server().store().putUser(served);
        // The same user id is marked as logged in on the server.
        com.solmelio.gansu.harness.StandInServer.server().store().logIn(user.getId());
    }

    @Test
    public void aPickedVideoIsUploadedAndPublished() throws Exception {
        PaiPublishActivity screen = open(PaiPublishActivity.class, null);
        Screens.click(screen.findViewById(R.id.iv_pai_video));
        // Tapping the video slot starts the picker for a result. That intent is kept so its result
        // can be answered below.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File clip = File.createTempFile("clip", ".mp4");
        // The picked path must exist on disk, so a small temp file with an .mp4 suffix is written.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        LocalMedia media = new LocalMedia();
        media.setPath(clip.getPath());
        // The screen receives RESULT_OK with PictureSelector's result extras holding one
        // LocalMedia at that path, as though the user had picked it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        ((EditText) screen.findViewById(R.id.et_pai_title)).setText("黄河铁桥上的雪");
        Screens.click(screen.findViewById(R.id.tv_pai_publish));
        // The screen finishing marks the publish as done. The server search for 黄河 then proves the
        // title reached the server.
        assertTrue(Screens.texts(screen).toString(), waitFor(screen::isFinishing));
        assertTrue(post("mpapi/api/mp/content/searchPaiPai", "keyword=黄河").contains("黄河铁桥上的雪"));
    }

    @Test
    public void myPaipaiAreListedAndSearched() throws Exception {
        Screens.openMenu("我的拍");
        // The menu item starts the list screen, and Steps.next returns that started activity.
        MyPaiListActivity mine = com.solmelio.gansu.me.points.Steps.next(MyPaiListActivity.class);
        assertTrue(Screens.texts(mine).toString(), waitFor(() -> shows(mine, "中山桥早高峰")));
        // Collection contains means one text must equal "8" exactly: the clip's visit count.
        assertTrue("its visit count", Screens.texts(mine).contains("8"));
        // A clip of another account must not be listed, so the list holds only this account's
        // clips.
        assertTrue("another account's clip", !shows(mine, "鸣沙山的沙丘"));

        Screens.click(mine.findViewById(R.id.right_btn));
        // The search button's start is read from the list screen's own shadow.
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PaiSearchSearchActivity.class.getName(), next.getComponent().getClassName());
        PaiSearchSearchActivity search = Robolectric.buildActivity(PaiSearchSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_pai_search)).setText("桥");
        Screens.click(search.findViewById(R.id.tv_pai_search));
        // Lets 200 ms of looper time run so the search request goes out before polling for
        // results.
        idle(200);
        assertTrue(Screens.texts(search).toString(), waitFor(() -> shows(search, "中山桥早高峰")));

        // the first clip of my list opens in the player on that clip (one full-screen row), not the next
        String clip = "中山桥早高峰";
        MediaShortVideoListActivity player = openInPlayer(mine, clip);
        // Only the player's full-screen row shows "分享". Finding it, then checking that its texts
        // hold the tapped title, shows the player opened on that clip.
        assertTrue(Screens.texts(player).toString(), waitFor(() -> rowShowing(player.getWindow().getDecorView(), "分享", null) != null));
        assertTrue(Screens.texts(player).toString(), Screens.texts(rowShowing(player.getWindow().getDecorView(), "分享", null)).contains(clip));
    }

    /** A paipai that failed review (seeded pp2): from my list into the player, its share button, delete, confirm. */
    @Test
    public void aRejectedPaipaiIsDeletedFromThePlayer() throws Exception {
        String clip = "火车站的模糊短片";
        Screens.openMenu("我的拍");
        MyPaiListActivity mine = com.solmelio.gansu.me.points.Steps.next(MyPaiListActivity.class);
        // The seeded rejected clip must be listed before it can be tapped.
        assertTrue(Screens.texts(mine).toString(), waitFor(() -> shows(mine, clip)));
        MediaShortVideoListActivity player = openInPlayer(mine, clip);

        // the player opens on the tapped clip, one full-screen row
        View[] share = new View[1];
        assertTrue(Screens.texts(player).toString(),
                waitFor(() -> (share[0] = rowShowing(player.getWindow().getDecorView(), clip, R.id.share)) != null));
        // Tap guards are reset right before this tap, as open and openInPlayer do before theirs.
        SubscribeTestSupport.resetTapGuards();
        Screens.click(share[0]);
        View[] delete = new View[1];
        // Every popup of the player is searched, and the first delete view found is kept across
        // polls.
        assertTrue("delete popup", waitFor(() -> {
            for (View popup : Screens.popups(player)) {
                delete[0] = delete[0] != null ? delete[0] : popup.findViewById(R.id.status_delete);
            }
            return delete[0] != null;
        }));
        Screens.click(delete[0]);
        // Gives the confirm dialog 300 ms to be added before it is looked up by its class-name
        // tag.
        idle(300);
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) player.getSupportFragmentManager()
                .findFragmentByTag(com.solmelio.gansu.core.widget.MineCommonDialogFragment.class.getName());
        assertNotNull("confirm dialog", confirm);
        Screens.click(confirm.getView().findViewById(R.id.tv_confirm));

        // One page of up to 50 of m2's paipai, enough to hold both seeded clips.
        String myPaipai = "mediaId=m2&pageNum=1&pageSize=50";
        // The server must stop listing pp2 while still listing pp1, so only the rejected clip was
        // deleted.
        assertTrue(waitFor(() -> !post("mpapi/api/mp/paipai/getMyPaiPaiV2", myPaipai).contains("pp2")));
        assertTrue(post("mpapi/api/mp/paipai/getMyPaiPaiV2", myPaipai).contains("pp1"));
        // my list drops it too, and the remaining clip keeps its title (the player strips its spaces, as it does markup)
        assertTrue(Screens.texts(mine).toString(), waitFor(() -> !shows(mine, clip)));
        assertTrue(Screens.texts(mine).toString(), waitFor(() -> shows(mine, "中山桥")));
    }

    /** Taps the row of my list showing clip and opens the player it starts. */
    private static MediaShortVideoListActivity openInPlayer(MyPaiListActivity mine, String clip) {
        // Searches the whole list screen for the row whose texts contain clip.
        View row = rowShowing(mine.getWindow().getDecorView(), clip, null);
        SubscribeTestSupport.resetTapGuards();
        Screens.click(row);
        // The row tap's start is taken from the list screen's shadow and must target the player.
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MediaShortVideoListActivity.class.getName(), next.getComponent().getClassName());
        // a real start marshals the extras; unmarshalled, the player would share (and clear) the list's own item list
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The intent is written to a parcel and the position rewound to 0, so createFromParcel
        // reads it from the start into a new Intent with its own extras.
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the copy exists.
        parcel.recycle();
        return Robolectric.buildActivity(MediaShortVideoListActivity.class, delivered).setup().get();
    }

    /** The list row (a direct child of a list) that shows text; with id, the view of that id in it. */
    private static View rowShowing(View v, String text, Integer id) {
        // Views that are missing or not visible, and everything under them, never match.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view counts as a row only when its parent is a RecyclerView and some text under it
        // contains text. Because a view is tested before its children, a match deep inside a row
        // resolves to the row itself.
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && Screens.texts(v).stream().anyMatch(t -> t.contains(text))) {
            // With an id, the result is that child of the row. It is null when the row lacks the
            // id, and then the caller's loop goes on to later siblings.
            return id == null ? v : v.findViewById(id);
        }
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so the first matching row in layout order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) v).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
