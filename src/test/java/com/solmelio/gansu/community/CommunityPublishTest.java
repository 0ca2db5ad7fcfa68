/*
 * Publishes community posts with photos through the Robolectric-driven publish screen, then checks
 * the result by querying the server's content list over HTTP. openPublishScreen signs in, grants
 * fine location, opens the 社区 channel, waits for its plates and taps the publish icon. Each test
 * then stands in for the system picker: it writes small files to the cache directory and feeds
 * them back with receiveResult. A preview screen is built from the intent the publish screen
 * started. publishToNews fills the form and waits for the screen to finish, and only after that
 * does post query the list.
 */
package com.solmelio.gansu.community;

import static com.solmelio.gansu.harness.Reader.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.community.activity.CommunityPhotoPreviewActivity;
import com.solmelio.gansu.community.activity.CommunityPublicActivity;
import com.solmelio.gansu.community.fragment.CommunityFragment;
import com.solmelio.gansu.core.widget.MineCommonDialogFragment;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** A post with a photo from the picker is previewed, published to a plate, and listed there. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishTest {

    @Test
    public void postWithPhotoIsPublishedToThePlate() throws Exception {
        CommunityPublicActivity screen = openPublishScreen();
        RecyclerView media = screen.findViewById(R.id.media_img_recycler);

        // the add tile opens the system picker; it answers with one photo
        Screens.click(media.getChildAt(0));
        // The add tile starts the picker for a result; the recorded request is needed to route the
        // answer back to the same request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("picker opened", picker);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lamp.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // The file holds only a few bytes that open with the start of the PNG signature.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // A single pick arrives as the data URI of the result intent.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling the main looper lets the screen handle the result before the adapter count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two items are one photo plus the add tile.
        assertEquals(2, media.getAdapter().getItemCount());

        // tapping the photo previews it
        Screens.click(media.getChildAt(0).findViewById(R.id.public_content_img));
        // The preview is started, not launched, so it is built from the recorded intent on the
        // next line.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        CommunityPhotoPreviewActivity shown = Robolectric.buildActivity(CommunityPhotoPreviewActivity.class, preview).setup().get();
        // 1/1 is the position out of the photo count.
        assertTrue(Screens.texts(shown).toString(), Screens.texts(shown).contains("1/1"));

        publishToNews(screen, "楼道灯坏了", "三单元楼道灯不亮，请物业看看。");

        String list = post("bbsapi/api/content/getBbsContentList", "childPlateId=plate-st-3-news&pageNum=1&pageSize=10");
        assertTrue(list, list.contains("楼道灯坏了"));
        // An upload/bbs/ path in the listing shows the photo was uploaded together with the post.
        assertTrue(list, list.contains("upload/bbs/"));
    }

    @Test
    public void photoDeletedInThePreviewIsNotPublished() throws Exception {
        CommunityPublicActivity screen = openPublishScreen();
        RecyclerView media = screen.findViewById(R.id.media_img_recycler);

        // the picker answers with nine photos, the most a post takes, so the add tile goes
        Screens.click(media.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ClipData photos = null;
        // A multi-pick answer carries its URIs as ClipData: the first file creates the clip and
        // each later one is added to it.
        for (int i = 1; i <= 9; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "snap" + i + ".png");
            try (OutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            if (photos == null) {
                photos = new ClipData("photos", new String[]{"image/png"}, item);
            } else {
                photos.addItem(item);
            }
        }
        Intent answer = new Intent();
        answer.setClipData(photos);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        // Nine photos fill every slot, so no add tile is counted.
        assertEquals(9, media.getAdapter().getItemCount());

        // the first photo is deleted in the preview; closing it hands the other eight back
        Screens.click(media.getChildAt(0).findViewById(R.id.public_content_img));
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CommunityPhotoPreviewActivity> shown = Robolectric.buildActivity(CommunityPhotoPreviewActivity.class, preview).setup();
        Screens.click(shown.get().findViewById(R.id.phone_del));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) shown.get().getSupportFragmentManager()
                .findFragmentByTag(MineCommonDialogFragment.class.getName());
        assertNotNull("confirm dialog", confirm);
        Screens.click(confirm.getView().findViewById(R.id.tv_confirm));
        // After the confirm, the preview shows the first of eight remaining photos.
        assertTrue(Screens.texts(shown.get()).toString(), Screens.texts(shown.get()).contains("1/8"));
        Screens.click(shown.get().findViewById(R.id.back_img));
        // Driving the preview through pause, stop and destroy, then idling, lets the publish
        // screen receive the eight remaining photos before publishing.
        shown.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        publishToNews(screen, "八张照片的楼道", "删掉一张，发八张。");

        String found = post("bbsapi/api/content/getBbsContentList", "keyword=八张照片的楼道&pageNum=1&pageSize=10");
        // split with limit -1 keeps trailing empty pieces, so the piece count is always matches
        // plus one: "a fileType b fileType" splits into 3 pieces, giving 2.
        assertEquals(found, 8, found.split("\"fileType\"", -1).length - 1);
    }

    /** Signs in and opens the publish screen from the 社区 channel's publish icon. */
    private static CommunityPublicActivity openPublishScreen() throws Exception {
        Reader.signIn();
        // Location is granted so the channel does not stop at a permission request; with no
        // position set it picks the street nearest 0/0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // the 社区 channel finds the street (no position here: the nearest to 0/0) and lists its plates; its publish icon opens the publish screen
        android.view.View tab = Screens.fragment(Screens.openChannel("社区"), CommunityFragment.class).getView();
        android.view.View publish = tab.findViewById(R.id.public_img);
        // The icon must be visible and the 社区动态 plate listed before the tap can open the publish
        // screen.
        assertTrue(Screens.texts(tab).toString(), waitFor(() -> publish.isShown() && Screens.texts(tab).contains("社区动态")));
        Screens.click(publish);
        CommunityPublicActivity screen = Screens.next(CommunityPublicActivity.class);
        // The looper is idled so the new screen finishes its startup posts before fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Fills title and content, picks the 社区动态 plate and publishes; the screen closes. */
    private static void publishToNews(CommunityPublicActivity screen, String title, String content) throws Exception {
        Screens.field(screen.getWindow().getDecorView(), "请输入标题").setText(title);
        Screens.field(screen.getWindow().getDecorView(), "请输入内容").setText(content);
        // The plate is chosen by its visible name inside the plate layout.
        Screens.tap(screen.findViewById(R.id.public_plate_layout), "社区动态");
        Screens.click(screen.findViewById(R.id.community_title_public));
        // isFinishing is the signal that publishing succeeded and the screen closed.
        assertTrue("closes after publishing", waitFor(screen::isFinishing));
    }

    private static String post(String path, String form) throws Exception {
        // The base URL comes from the api.base.url system property, and the path is appended to
        // it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // hasNext guards an empty body, which would make next() throw, and returns "" instead.
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
