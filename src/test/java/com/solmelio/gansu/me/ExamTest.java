/*
 * Walks a reader from the 我要考试 menu to ExaminationActivity and checks that the exam points read 0.
 * It then opens the quiz list through tv_first_title and taps the 党史知识随机答题 row, which must start
 * UrlActivity. tapRow finds the row's TextView and taps its nearest ancestor that has a click
 * listener.
 */
package com.solmelio.gansu.me;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.waitForText;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.main.guide.UrlActivity;
import com.solmelio.gansu.me.activity.ExaminationActivity;
import com.solmelio.gansu.me.activity.ExaminationListActivity;
import com.solmelio.gansu.me.points.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exam page shows my exam points and lists the random quizzes of the exam service, open to answer; one opens as its web page. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Test
    public void randomQuizOpensItsPage() throws Exception {
        logInReader();
        com.solmelio.gansu.harness.Screens.openMenu("我要考试");
        ExaminationActivity exams = next(ExaminationActivity.class);
        Steps.settle(500);
        android.widget.TextView points = exams.findViewById(R.id.tv_score_count);
        // The count field is polled until it shows the expected 0, because its text may not be set
        // yet when the screen first settles.
        assertTrue("my exam points", Steps.waitFor(() -> "0".contentEquals(points.getText())));
        Steps.resetTapGuards();
        Screens.click(exams.findViewById(R.id.tv_first_title));
        ExaminationListActivity list = next(ExaminationListActivity.class);
        waitForText(list, "党史知识随机答题");
        waitForText(list, "未作答");
        Steps.resetTapGuards();
        // The row is tapped through tapRow, which clicks the nearest ancestor of the text that has
        // a listener.
        tapRow(list.getWindow().getDecorView(), "党史知识随机答题");
        next(UrlActivity.class);
    }

    /** Taps the list row that shows text: the nearest view around it that listens for taps. */
    static boolean tapRow(android.view.View view, String text) {
        // Only an exact text match starts the upward walk, which stops at the first view with a
        // listener or at the root.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            for (android.view.View v = view; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    Screens.click(v);
                    return true;
                }
            }
        }
        // Children are searched in order and the search ends at the first successful tap, so at
        // most one view is clicked.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Returns false when no matching text has a clickable view at or above it.
        return false;
    }
}
