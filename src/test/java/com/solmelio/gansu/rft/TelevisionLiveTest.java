package com.solmelio.gansu.rft;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.netty.NettyService;
import com.solmelio.gansu.core.netty.connection.NettyClient;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.rft.activity.TelevisionLiveActivity;
import com.solmelio.gansu.rft.fragment.RftChatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A live TV channel, tapped in the TV search results (on air), shows its EPG; its chat runs over
 * the socket the IM-config answer points at, and a message sent comes back through that socket.
 */
@RunWith(RobolectricTestRunner.class)
public class TelevisionLiveTest {

    @After
    public void closeSocket() {
        NettyClient.getInstance().disconnect();
    }

    @Test
    public void showsEpgAndChatMessageComesBackThroughTheSocket() throws Exception {
        new LocalCacheRepository(RuntimeEnvironment.getApplication()).savePolicySuccessKey("1000");
        Reader.signIn();
        // the TV search list, as SearchActivity shows it; the channel on air opens its live page
        AppCompatActivity list = RftSteps.showTab(ARouter.getInstance().build("/rft/rftSerachFragment")
                .withString("searchKey", "陇原卫视").withInt("type", 1));
        RftSteps.waitForText(list, "陇原卫视");
        Screens.tap(list, "陇原卫视");
        TelevisionLiveActivity screen = RftSteps.next(TelevisionLiveActivity.class);
        RftSteps.waitForText(screen, "早间新闻");
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("黄金剧场"));

        // the screen asks for the chat service with the decrypted host:port (other services the
        // app starts are passed over); the host starts it
        Intent[] service = new Intent[1];
        assertTrue("chat service started", RftSteps.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (NettyService.class.getName().equals(next.getComponent().getClassName())) {
                    service[0] = next;
                    return true;
                }
            }
            return false;
        }));
        assertTrue(service[0].getStringExtra("SOCKET_HOST") + ":" + service[0].getIntExtra("SOCKET_PORT", 0),
                service[0].getIntExtra("SOCKET_PORT", 0) > 0);
        Robolectric.buildService(NettyService.class, service[0]).create().startCommand(0, 1);
        assertTrue("socket connected", RftSteps.waitFor(() -> NettyClient.getInstance().isConnected()));
        // the screen sends its auth line and joins the room
        assertTrue("joined the chat room", RftSteps.waitFor(() -> RftSteps.inChat("room-tv-1")));

        Screens.tap(screen, "聊天室");
        RftChatFragment[] page = new RftChatFragment[1];
        android.view.View window = screen.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        assertTrue("chat page", RftSteps.waitFor(() -> {
            window.draw(frame); // a display frame: the pager's slide moves on as it is drawn
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof RftChatFragment && f.getView() != null) {
                    page[0] = (RftChatFragment) f;
                }
            }
            // the pager slides the chat page in; it is there once it fills the window's width
            android.graphics.Rect shown = new android.graphics.Rect();
            return page[0] != null && page[0].getView().getGlobalVisibleRect(shown)
                    && shown.width() == page[0].getView().getWidth();
        }));
        RftChatFragment chat = page[0];
        Screens.click(chat.getView().findViewById(R.id.tv_comment));
        shadowOf(Looper.getMainLooper()).idle();
        EmoticonCommentDialog dialog = (EmoticonCommentDialog) chat.getChildFragmentManager()
                .findFragmentByTag(EmoticonCommentDialog.class.getSimpleName());
        assertNotNull("the comment box opens", dialog);
        ((EditText) dialog.getDialog().findViewById(R.id.et_comment)).setText("兰州今晚有雪吗");
        Screens.click(dialog.getDialog().findViewById(R.id.tv_reply));
        boolean echoed = RftSteps.waitFor(() -> Screens.texts(chat.getView()).toString().contains("兰州今晚有雪吗"));
        assertTrue(Screens.texts(chat.getView()).toString(), echoed);
    }
}
