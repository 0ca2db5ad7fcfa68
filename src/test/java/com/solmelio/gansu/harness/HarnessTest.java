package com.solmelio.gansu.harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.SendRequestAidlInterface;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.http.logic.ALogicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host harness itself: server address, ARouter routes, binding to ALogicService. */
@RunWith(RobolectricTestRunner.class)
public class HarnessTest {

    @Test
    public void appTalksToTheStandInServer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TestApp);
        assertEquals(StandInServer.ensureStarted(), ApiConstants.API_BASE_URL);
    }

    @Test
    public void generatedRoutesAreRegistered() throws Exception {
        assertTrue(ArouterRoutes.generatedClassNames().size() > 2);
        Postcard main = ARouter.getInstance().build("/main/main");
        LogisticsCenter.completion(main); // throws NoRouteFoundException for an unknown path
        assertEquals("com.solmelio.gansu.main.activity.MainActivity", main.getDestination().getName());
    }

    @Test
    public void bindServiceReachesALogicService() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        app.bindLogicService();
        final IBinder[] connected = new IBinder[1];
        app.bindService(new Intent(app, ALogicService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                connected[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(connected[0]);
        assertNotNull(SendRequestAidlInterface.Stub.asInterface(connected[0]));
        assertNotNull(TestApp.logicService());
    }
}
