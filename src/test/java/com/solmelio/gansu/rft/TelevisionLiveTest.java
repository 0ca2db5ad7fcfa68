package com.solmelio.gansu.rft;

import static com.solmelio.gansu.harness.Reader.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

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
 * Job 117: a live TV channel (as a search result on air opens it) shows its EPG; its chat runs over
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelevisionLiveActivity.class)
                .putExtra("channelId", "tv-1").putExtra("roomId", "room-tv-1")
                .putExtra("chatRoomType", 1).putExtra("chatType", 3).putExtra("RTFType", 1);
        TelevisionLiveActivity screen = Robolectric.buildActivity(TelevisionLiveActivity.class, intent).setup().get();
        assertTrue(Screens.texts(screen) + " " + com.solmelio.gansu.harness.StandInServer.requests(),
                waitFor(() -> Screens.texts(screen).contains("早间新闻")));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("黄金剧场"));

        // the screen asks for the chat service with the decrypted host:port; the host starts it
        Intent[] service = new Intent[1];
        assertTrue("chat service started", waitFor(() ->
                (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null));
        assertTrue(service[0].getStringExtra("SOCKET_HOST") + ":" + service[0].getIntExtra("SOCKET_PORT", 0),
                service[0].getIntExtra("SOCKET_PORT", 0) > 0);
        Robolectric.buildService(NettyService.class, service[0]).create().startCommand(0, 1);
        assertTrue("socket connected", waitFor(() -> NettyClient.getInstance().isConnected()));
        shadowOf(Looper.getMainLooper()).idle(); // the screen sends its auth line
        Thread.sleep(300);

        RftChatFragment chat = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RftChatFragment) {
                chat = (RftChatFragment) f;
            }
        }
        assertNotNull("chat page", chat);
        chat.getView().findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmoticonCommentDialog dialog = (EmoticonCommentDialog) chat.getChildFragmentManager()
                .findFragmentByTag(EmoticonCommentDialog.class.getSimpleName());
        assertNotNull("the comment box opens", dialog);
        ((EditText) dialog.getDialog().findViewById(R.id.et_comment)).setText("兰州今晚有雪吗");
        dialog.getDialog().findViewById(R.id.tv_reply).performClick();
        RftChatFragment shown = chat;
        assertTrue(Screens.texts(shown.getView()).toString(),
                waitFor(() -> Screens.texts(shown.getView()).toString().contains("兰州今晚有雪吗")));
    }
}
