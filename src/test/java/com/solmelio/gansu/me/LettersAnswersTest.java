/*
 * Checks that a letter and a question sent to media account m1 show up on the reader's letters
 * screen and questions screen. The test logs in and creates both items through the subscribe
 * repository on a separate thread, which it joins before opening any screen. It then opens the
 * letters entry from my page and waits for the letter's text. After resetting the tap guards, it
 * taps the questions entry on that same page and waits for the question's text.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.waitForText;

import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateQuestionParams;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.repository.SubscribeService;
import com.solmelio.gansu.harness.Reader;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.AnswerActivity;
import com.solmelio.gansu.me.activity.LeaveMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The letters and questions I sent to a media account are listed on my page. */
@RunWith(RobolectricTestRunner.class)
public class LettersAnswersTest {

    @Test
    public void myLettersAndQuestionsAreListed() throws Exception {
        logInReader();
        // The repository calls run off the test thread. The join below blocks until both creations
        // have returned, so no screen is opened before they finish.
        Thread t = new Thread(() -> {
            SubscribeService media = DataRepository.getInstance(RuntimeEnvironment.getApplication()).getSubscribeRepository();
            CreateMessageParams letter = new CreateMessageParams();
            letter.mediaId = "m1";
            letter.userId = Reader.ID;
            letter.content = "想了解丝路故事的来历";
            media.createMessage(letter);
            CreateQuestionParams question = new CreateQuestionParams();
            question.setMediaId("m1");
            question.setContent("敦煌壁画何时开放参观？");
            question.setCategory(1);
            question.setType(1);
            media.createQuestion(question);
        });
        t.start();
        t.join();

        // The my-page activity is kept so that the second entry can be tapped on it after the
        // letters screen has been checked.
        android.app.Activity me = Screens.openMenu("我的私信");
        LeaveMessageActivity letters = next(LeaveMessageActivity.class);
        waitForText(letters, "想了解丝路故事的来历");
        // A second tap follows soon after the first one on the same page. Resetting the guards
        // first lets it through instead of having it dropped as too close to the previous tap.
        com.solmelio.gansu.me.points.Steps.resetTapGuards();
        Screens.tap(me, "我的问答");
        AnswerActivity answers = next(AnswerActivity.class);
        waitForText(answers, "敦煌壁画何时开放参观？");
    }
}
