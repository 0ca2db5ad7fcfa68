package com.solmelio.gansu.practice;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.tap;
import static com.solmelio.gansu.me.points.Steps.toastIs;
import static com.solmelio.gansu.me.points.Steps.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.solmelio.gansu.civilization.ActionListActivity;
import com.solmelio.gansu.civilization.CalendarActivity;
import com.solmelio.gansu.civilization.SubscribeListActivity;
import com.solmelio.gansu.civilization.TreeListActivity;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.news.holder.CivilizationBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 139-143: the civilization-practice centre, entered from its news-channel banner. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /** Taps one of the banner's items (as the nacpc channel's header shows it). */
    private static void tapBanner(int itemId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CivilizationBannerView banner = new CivilizationBannerView();
        View view = banner.createView(host, new FrameLayout(host));
        banner.setSecondLineVisible(true);
        view.findViewById(itemId).performClick();
    }

    @Test
    public void stationsTeamsAndPlaces() throws Exception {
        tapBanner(R.id.item_origin);
        TreeListActivity screen = next(TreeListActivity.class);
        tap(screen, "城关区新时代文明实践所");
        tap(screen, "志愿队伍：理论宣讲志愿服务队");
        waitForText(screen, "队员 36 人");
        tap(screen, "实践场所：城关区图书馆实践点");
        waitForText(screen, "庆阳路 12 号");
    }

    @Test
    public void signUpOnceWhileThereIsRoom() throws Exception {
        logInReader();
        tapBanner(R.id.item_action);
        ActionListActivity screen = next(ActionListActivity.class);
        tap(screen, "社区老人冬季义诊");
        waitForText(screen, "已报名 0/1");
        tap(screen, "我要报名");
        assertTrue(toastIs("报名成功"));
        waitForText(screen, "已报名 1/1");
        assertTrue(!screen.findViewById(R.id.btn_sign_up).isEnabled());
    }

    @Test
    public void likeAndUnlikeAResult() throws Exception {
        logInReader();
        ActionListActivity screen = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        tap(screen, "活动成果");
        tap(screen, "义诊服务老人 120 人次 赞 2");
        waitForText(screen, "义诊服务老人 120 人次 赞 3");
        tap(screen, "义诊服务老人 120 人次 赞 3");
        waitForText(screen, "义诊服务老人 120 人次 赞 2");
    }

    @Test
    public void addToMyCalendarAndTakeOut() throws Exception {
        logInReader();
        ActionListActivity screen = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        tap(screen, "黄河岸边捡拾垃圾");
        tap(screen, "加入日历");
        assertTrue(toastIs("已加入日历"));
        tap(screen, "取消加入日历");
        assertTrue(toastIs("已取消加入日历"));
        assertTrue("加入日历".contentEquals(((android.widget.TextView) screen.findViewById(R.id.btn_calendar)).getText()));
    }

    private static void book(CalendarActivity screen, String date, String people) throws Exception {
        ((EditText) screen.findViewById(R.id.et_date)).setText(date);
        ((EditText) screen.findViewById(R.id.et_people)).setText(people);
        screen.findViewById(R.id.btn_submit).performClick();
    }
}
