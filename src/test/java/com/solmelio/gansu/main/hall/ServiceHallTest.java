package com.solmelio.gansu.main.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The hall lists the server's groups (hall/services.json) as tabs and a group's
 * services; a service opens its page, or its mini-program.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallTest {

    @Test
    public void hallShowsServerGroupsAndServices() throws Exception {
        Screens.openMenu("服务");
        ServiceActivity activity = com.solmelio.gansu.me.points.Steps.next(ServiceActivity.class);
        List<String> texts = null;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts = Screens.texts(activity);
            if (texts.contains("天气查询")) {
                break;
            }
            Thread.sleep(100);
        }
        assertTrue(texts.toString(), texts.contains("便民服务"));
        assertTrue(texts.toString(), texts.contains("政务服务"));
        assertTrue(texts.toString(), texts.contains("天气查询"));
        // the second group's tab, then one of its services: its page opens
        Screens.tap(activity, "政务服务");
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(com.solmelio.gansu.main.R.id.service_viewpager);
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 780, android.graphics.Bitmap.Config.ARGB_8888));
        assertTrue(com.solmelio.gansu.harness.Reader.waitFor(() -> {
            activity.getWindow().getDecorView().draw(frame); // a display frame: the pager's slide moves on as it is drawn
            return pager.getScrollX() == pager.getWidth() && Screens.texts(activity).contains("社保查询");
        }));
        Screens.resetTapGuards();
        Screens.tap(activity, "社保查询");
        android.content.Intent page = Screens.next(com.solmelio.gansu.main.guide.UrlActivity.class).getIntent();
        page.setExtrasClassLoader(com.solmelio.gansu.dao.model.others.WebBean.class.getClassLoader());
        assertTrue(((com.solmelio.gansu.dao.model.others.WebBean) page.getParcelableExtra("web_bean")).getUrl().endsWith("hall/page/social.html"));
    }

    /** A WeChat mini-program service needs WeChat, which this host lacks: the reader is told so. */
    @Test
    public void miniProgramServiceAsksForWeChat() {
        ServiceBean service = new ServiceBean();
        service.setType(4);
        service.setMiniProgramId("__UNI__HALL01");
        service.setMiniProgramHomePage("pages/index/index");
        NavigationUtils.openService(service);
        assertEquals("尚未安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
