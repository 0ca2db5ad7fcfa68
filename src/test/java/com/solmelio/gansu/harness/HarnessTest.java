/*
 * Checks the harness that the other tests rest on. The application must be TestApp, with its API
 * base URL equal to the address StandInServer.ensureStarted returns. ARouter routes found by
 * ArouterRoutes must resolve "/main/main" to MainActivity. ALogicService must bind and yield an
 * AIDL interface, and LogicService must answer a Messenger request with a reply. Each test starts
 * what it needs, so they run in any order.
 */
package com.solmelio.gansu.harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.SendRequestAidlInterface;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.http.logic.ALogicService;
import com.solmelio.gansu.common.http.logic.LogicService;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host harness itself: server address, ARouter routes, the two logic services. */
@RunWith(RobolectricTestRunner.class)
public class HarnessTest {

    @Test
    public void appTalksToTheStandInServer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TestApp);
        // Equality shows ApiConstants points at the running server, so every app call goes there.
        assertEquals(StandInServer.ensureStarted(), ApiConstants.API_BASE_URL);
    }

    @Test
    public void generatedRoutesAreRegistered() throws Exception {
        // generatedClassNames scans the class path for the ARouter$$Root$$, Providers and
        // Interceptors classes; an empty scan would leave ARouter with no routes to register.
        assertTrue(ArouterRoutes.generatedClassNames().size() > 2);
        Postcard main = ARouter.getInstance().build("/main/main");
        LogisticsCenter.completion(main); // throws NoRouteFoundException for an unknown path
        // completion fills the postcard's destination from the registered route map, so the class
        // name proves "/main/main" was registered.
        assertEquals("com.solmelio.gansu.main.activity.MainActivity", main.getDestination().getName());
    }

    @Test
    public void bindServiceReachesALogicService() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        app.bindLogicService();
        final IBinder[] connected = new IBinder[1];
        // A one-element array lets the anonymous callback hand back the binder, since captured
        // locals must be effectively final.
        app.bindService(new Intent(app, ALogicService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                connected[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Robolectric delivers onServiceConnected through the main looper, so the looper is idled
        // before the binder is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(connected[0]);
        // asInterface wraps the binder as a SendRequestAidlInterface proxy; a non-null result
        // shows the bound object speaks that interface.
        assertNotNull(SendRequestAidlInterface.Stub.asInterface(connected[0]));
        assertNotNull(TestApp.logicService());
    }

    @Test
    public void logicServiceRepliesToTheClientMessenger() throws Exception {
        StandInServer.ensureStarted();
        final Message[] reply = new Message[1];
        // The handler runs on the main looper, so replies arrive only while Reader.waitFor idles
        // it.
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) copies the reply, because the looper recycles the delivered
                // Message once handleMessage returns.
                reply[0] = Message.obtain(msg);
            }
        });
        NewsDetailParams params = new NewsDetailParams();
        params.setId("n1002");
        params.setContentType(1);
        Bundle request = new Bundle();
        // The request names RequestNewsDetailLogic by class name and carries its NewsDetailParams
        // as a Parcelable.
        request.putString("request_logic", RequestNewsDetailLogic.class.getName());
        request.putParcelable("logic_param_key", params);
        // A request with what 129 must be answered with what 130, as checked below.
        Message message = Message.obtain(null, 129);
        message.setData(request);
        // replyTo is the only path back: the service answers through this client Messenger.
        message.replyTo = client;
        // setupService creates LogicService and runs its onCreate; wrapping the binder from onBind
        // in a Messenger sends the message to the service's handler.
        new Messenger(Robolectric.setupService(LogicService.class).onBind(new Intent())).send(message);
        assertTrue(Reader.waitFor(() -> reply[0] != null));
        assertEquals(130, reply[0].what);
        // The reply's "ret" Parcelable must be present, so the logic produced a result rather than
        // an empty answer.
        assertNotNull(reply[0].getData().getParcelable("ret"));
    }
}
