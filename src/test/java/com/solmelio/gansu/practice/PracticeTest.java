/*
 * Drives the civilization-practice screens under Robolectric and checks them only through what the
 * user sees. Each test builds a screen or opens it from the menu, taps rows and buttons found by
 * their visible text, then waits for the texts and toasts that the server's answers produce. tap,
 * waitForText and toastIs all poll through waitLong, so every step waits for the server instead of
 * checking the first frame. All tests but the stations one log a reader in first, and the booking
 * test depends on its order: the empty-state texts must show before the first booking, and the
 * edit starts from the booked row.
 */
package com.solmelio.gansu.practice;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.resetTapGuards;
import static com.solmelio.gansu.me.points.Steps.settle;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.solmelio.gansu.civilization.ActionListActivity;
import com.solmelio.gansu.civilization.CalendarActivity;
import com.solmelio.gansu.civilization.SubscribeListActivity;
import com.solmelio.gansu.civilization.TreeListActivity;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.harness.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The civilization-practice centre; its bases are booked from my page's 我的预约. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Runs the main looper until condition holds or 30 s of real time pass: on a loaded machine the
     * stand-in server's answers take far longer than the few seconds Steps.waitFor allows.
     */
    private static boolean waitLong(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    /**
     * Matches by substring, so part may be a fragment of a longer line; on failure the message
     * lists every text the screen shows at that moment.
     */
    private static void waitForText(Activity screen, String part) throws InterruptedException {
        assertTrue(part + " in " + Screens.texts(screen),
                waitLong(() -> Screens.texts(screen).stream().anyMatch(t -> t.contains(part))));
    }

    /** Taps the clickable view whose text contains part, once it shows. */
    private static void tap(Activity screen, String part) throws Exception {
        // A one-element array lets the lambda hand back the view it found, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        waitLong(() -> {
            for (String t : Screens.texts(screen)) {
                // The lookup uses the whole text t, not part, so the first shown text containing
                // part that has a clickable view wins.
                if (t.contains(part) && (found[0] = Screens.findClickable(screen.getWindow().getDecorView(), t)) != null) {
                    return true;
                }
            }
            return false;
        });
        // waitLong's result is ignored above; this assertion is the real check, and it names the
        // screen's texts when nothing clickable turned up.
        assertTrue("clickable " + part + " in " + Screens.texts(screen), found[0] != null);
        resetTapGuards();
        Screens.click(found[0]);
        settle(10);
    }

    /**
     * Compares the latest toast's whole text exactly, so a later toast replaces an earlier one:
     * after a second booking this sees only the second answer.
     */
    private static boolean toastIs(String text) throws InterruptedException {
        return waitLong(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stationsTeamsAndPlaces() throws Exception {
        // its only way in, the nacpc channel's banner, stays off (NewsFragment's BuildConfig.FALSE_VALUE)
        TreeListActivity screen = Robolectric.buildActivity(TreeListActivity.class).setup().get();
        tap(screen, "城关区新时代文明实践所");
        tap(screen, "志愿队伍：理论宣讲志愿服务队");
        waitForText(screen, "队员 36 人");
        tap(screen, "实践场所：城关区图书馆实践点");
        waitForText(screen, "庆阳路 12 号");
    }

    @Test
    public void signUpOnceWhileThereIsRoom() throws Exception {
        logInReader();
        ActionListActivity screen = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        tap(screen, "社区老人冬季义诊");
        // The action holds one place, so after one sign-up it reads 1/1 and the sign-up button
        // must be disabled.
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
        // Each tap on the row toggles the like: 2 becomes 3, and tapping the row again, now found
        // by its new text, brings it back to 2.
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
        // The same button now reads 取消加入日历; after the second tap its text must be 加入日历 again.
        tap(screen, "取消加入日历");
        assertTrue(toastIs("已取消加入日历"));
        assertTrue("加入日历".contentEquals(((android.widget.TextView) screen.findViewById(R.id.btn_calendar)).getText()));
    }

    @Test
    public void bookABaseEditAndAFullDayIsRefused() throws Exception {
        logInReader();
        // The menu entry starts CalendarActivity; next builds that started screen from its intent.
        Screens.openMenu("我的预约");
        CalendarActivity screen = next(CalendarActivity.class);
        tap(screen, "黄河母亲雕塑广场");
        // the base's full days and my bookings have come before anything is booked
        waitForText(screen, "暂无约满日期");
        waitForText(screen, "暂无预约");
        // Twenty people on 2027-01-05 fills that day, so it shows as 已约满 and the next booking of 5
        // on the same date is refused.
        book(screen, "2027-01-05", "20");
        assertTrue(toastIs("预约成功"));
        waitForText(screen, "黄河母亲雕塑广场 2027-01-05 20人");
        waitForText(screen, "已约满：2027-01-05");

        book(screen, "2027-01-05", "5");
        assertTrue(toastIs("该日期已约满，请选择其他日期"));

        // Tapping my booking row opens it for editing; submitting 2027-01-06 with 25 people then
        // replaces it, and the full day moves to the new date.
        tap(screen, "黄河母亲雕塑广场 2027-01-05 20人");
        waitForText(screen, "已约满：2027-01-05");
        book(screen, "2027-01-06", "25");
        assertTrue(toastIs("修改成功"));
        waitForText(screen, "黄河母亲雕塑广场 2027-01-06 25人");
        waitForText(screen, "已约满：2027-01-06");
    }

    /**
     * Fills the date and people fields and taps submit without waiting; callers check the toast
     * and the list that follow.
     */
    private static void book(CalendarActivity screen, String date, String people) throws Exception {
        ((EditText) screen.findViewById(R.id.et_date)).setText(date);
        ((EditText) screen.findViewById(R.id.et_people)).setText(people);
        Screens.click(screen.findViewById(R.id.btn_submit));
    }
}
