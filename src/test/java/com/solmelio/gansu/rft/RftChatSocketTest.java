/*
 * Checks the live chat end to end over real sockets. One test fetches the user config and the IM
 * address, checks that the config's url decrypts to that address with the device id, then opens
 * two raw sockets into room-tv-1, one with the issued token and one forged, and checks that only
 * the first receives a comment posted over HTTP. The other starts NettyService on the same
 * address, drops its connection and sends a connectivity broadcast to see it connect again.
 * Messages both ways are newline-ended UTF-8 JSON.
 */
package com.solmelio.gansu.rft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmelio.gansu.core.netty.NettyService;
import com.solmelio.gansu.core.netty.connection.NettyClient;
import com.solmelio.gansu.dao.utils.DesUtils;
import com.solmelio.gansu.harness.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The live chat's socket: the IM-config answer carries the socket's host:port,
 * DES-encrypted with the device id as the app decrypts it; a client with the right token joins the
 * room and hears a comment posted to that channel; a wrong token is turned away.
 */
@RunWith(RobolectricTestRunner.class)
public class RftChatSocketTest {

    @Test
    public void commentPostedToTheChannelComesThroughTheRoomSocket() throws Exception {
        Reader.signIn();
        JsonObject config = data(RftSteps.post("auxiliaryapi/api/scene/live/getUserConfigForRft",
                "userId=" + Reader.ID + "&appId=device42"));
        String addr = data(RftSteps.post("auxiliaryapi/api/scene/live/getIMRequestAddrForRft", "roomId=room-tv-1"))
                .get("addr").getAsString();
        // The key is the same appId sent to getUserConfigForRft above, so the config is bound to
        // that device id.
        assertEquals(addr, DesUtils.decrypt("device42", config.get("url").getAsString(), DesUtils.KEY_LENGTH, "string"));
        // The address has the form host:port, giving the host at [0] and the port at [1].
        String[] hostPort = addr.split(":");

        try (Socket joined = new Socket(hostPort[0], Integer.parseInt(hostPort[1]));
             Socket stranger = new Socket(hostPort[0], Integer.parseInt(hostPort[1]))) {
            // The stranger's readLine returns null only if the server closes that socket; if it
            // stays open and silent, the 5 s timeout makes readLine throw rather than hang.
            joined.setSoTimeout(5000);
            stranger.setSoTimeout(5000);
            send(joined, "{\"userId\":\"" + Reader.ID + "\",\"token\":\"" + config.get("token").getAsString()
                    + "\",\"roomId\":\"room-tv-1\",\"appId\":\"device42\"}");
            // Sends a token that was never issued and no appId.
            send(stranger, "{\"userId\":\"" + Reader.ID + "\",\"token\":\"forged\",\"roomId\":\"room-tv-1\"}");
            // Waits until the server counts a member in the room, otherwise the comment could be
            // posted before the join and never reach the socket.
            assertTrue("joined the room", RftSteps.waitFor(() -> RftSteps.inChat("room-tv-1")));
            // Posted to channel tv-1; the test expects it to reach the room room-tv-1.
            RftSteps.post("rftapi/api/rft/doComment", "userId=" + Reader.ID + "&channelId=tv-1&txt=雪下大了");
            String line = new BufferedReader(new InputStreamReader(joined.getInputStream(), StandardCharsets.UTF_8)).readLine();
            assertTrue(line, line.contains("雪下大了") && line.contains("\"msgType\":0"));
            assertNull(new BufferedReader(new InputStreamReader(stranger.getInputStream(), StandardCharsets.UTF_8)).readLine());
        }
    }

    /** The chat service, its connection gone and no retry left, connects again when the network changes. */
    @Test
    public void chatServiceReconnectsWhenTheNetworkChanges() throws Exception {
        // No sign-in is needed here; only the socket address is used.
        String[] hostPort = data(RftSteps.post("auxiliaryapi/api/scene/live/getIMRequestAddrForRft", "roomId=room-tv-1"))
                .get("addr").getAsString().split(":");
        ServiceController<NettyService> service = Robolectric.buildService(NettyService.class, new Intent()
                .putExtra("SOCKET_HOST", hostPort[0]).putExtra("SOCKET_PORT", Integer.parseInt(hostPort[1])));
        try {
            // startCommand delivers the intent with SOCKET_HOST and SOCKET_PORT to the created
            // service.
            service.create().startCommand(0, 1);
            assertTrue("connected", RftSteps.waitFor(() -> NettyClient.getInstance().isConnected()));
            NettyClient.getInstance().disconnect();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue("connected again", RftSteps.waitFor(() -> NettyClient.getInstance().isConnected()));
        } finally {
            // Destroyed in finally so the service stops even when an assertion fails, since
            // NettyClient.getInstance() is shared across the process.
            service.destroy();
        }
    }

    /**
     * Unwraps the answer's data object; a body that is not a JSON object throws.
     */
    private static JsonObject data(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Appends a newline because each message is read as one line, and flushes so the bytes leave
     * before the test waits.
     */
    private static void send(Socket socket, String line) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
