package com.solmelio.gansu.harness;

import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.common.config.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The rules every call rests on (common.config.HttpClient): a BaseUrlName header puts the call's
 * path under the URL it names; a host the code names (not this server's) is sent to the one
 * configured server, keeping the path.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    interface Api {
        @GET("api/entry/detail")
        Call<ResponseBody> byHeader(@Header("BaseUrlName") String url, @Query("id") String id);

        @GET("https://img.partner.example/pics/logo.png")
        Call<ResponseBody> otherHost();
    }

    @Test
    public void baseUrlNameAndOtherHostsReachTheConfiguredServer() throws Exception {
        String base = StandInServer.ensureStarted();
        Api api = HttpClient.getInstance().createService(Api.class);
        api.byHeader(base + "entries/?site=7", "e-1").execute();
        api.otherHost().execute();
        String sent = StandInServer.requests().toString();
        assertTrue(sent, sent.contains("GET /entries/api/entry/detail"));
        assertTrue(sent, sent.contains("GET /pics/logo.png"));
    }
}
