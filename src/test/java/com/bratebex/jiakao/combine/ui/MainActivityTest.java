/*
 * Robolectric tests of the home screen. The privacy prompt shows on a first launch but not on
 * later ones once agreed to or declined, and its link opens PrivacyPolicyActivity. Entries start
 * the practice list with their type, and progress flows back to the home texts. The exam's back
 * press shows a countdown, and the timer later finishes the screen. launch and entry rebuild the
 * home screen and reach its rows by position in the layout addEntry builds.
 */
package com.bratebex.jiakao.combine.ui;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bratebex.jiakao.combine.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.exam.ui.ExamineDetailFragment;
import app.exam.ui.PrivacyDialog;

import static android.os.Looper.getMainLooper;
import static com.bratebex.jiakao.combine.AppTestRule.page;
import static com.bratebex.jiakao.combine.AppTestRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public AppTestRule app = new AppTestRule();

    private static MainActivity launch() {
        // Each launch is a new MainActivity, so a second launch shows whether the prompt choice
        // was kept.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRule.idle();
        return activity;
    }

    @Test
    public void agreeingClosesThePromptForGood() {
        PrivacyDialog dialog = launch().privacyDialog;
        assertTrue(dialog.isShowing());
        dialog.binding.agreeButton.performClick();
        assertFalse(dialog.isShowing());
        // null means the second screen didn't build the dialog at all.
        assertNull(launch().privacyDialog);
    }

    @Test
    public void dontShowClosesThePromptForGood() {
        PrivacyDialog dialog = launch().privacyDialog;
        dialog.binding.dontShowButton.performClick();
        assertFalse(dialog.isShowing());
        assertNull(launch().privacyDialog);
    }

    @Test
    public void promptLinkOpensThePolicy() {
        MainActivity activity = launch();
        Spanned content = (Spanned) activity.privacyDialog.binding.contentText.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        // The first clickable span must cover exactly "《隐私协议》"; clicking it starts the policy
        // screen.
        assertEquals("《隐私协议》", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());
        links[0].onClick(activity.privacyDialog.binding.contentText);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryOpensItsPracticeAndShowsItsProgress() {
        MainActivity home = launch();
        entry(home, 1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Row index 1 is the second entry, which carries type 5.
        assertEquals(5, intent.getIntExtra(ExamineListActivity.EXTRA_TYPE, 0));

        ExamineListActivity practice = Robolectric.buildActivity(ExamineListActivity.class, intent).setup().get();
        AppTestRule.idle();
        assertEquals(5, practice.questionType);
        page(practice, 2);
        // Paging the random list to index 2 updates the still-open home's type 5 text to "(3/8)",
        // the third of eight questions, and leaves the type 4 text empty.
        assertEquals("(3/8)", home.progressTexts.get(5).getText().toString());
        assertEquals("", home.progressTexts.get(4).getText().toString());

        entry(home, 2).performClick();
        ExamineListActivity exam = Robolectric.buildActivity(ExamineListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AppTestRule.idle();
        assertEquals(0, exam.viewPager.getCurrentItem());
        page(exam, 4);
        // Paging the exam to 4 doesn't change it: a new home screen still reads "(3/8)" for type 5
        // from what was stored.
        assertEquals("(3/8)", launch().progressTexts.get(5).getText().toString());
    }

    @Test
    public void examBackShowsTheTimeLeftUntilTheTimeIsUp() {
        MainActivity home = launch();
        entry(home, 2).performClick();
        ActivityController<ExamineListActivity> controller = Robolectric.buildActivity(ExamineListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ExamineListActivity exam = controller.get();
        AppTestRule.idle();
        ExamineDetailFragment fragment = page(exam, 0);
        tap(fragment.binding.optionList, 0);
        // In the exam, answering doesn't reveal the correct option.
        assertEquals(View.GONE, fragment.binding.answerLayout.getVisibility());

        exam.getOnBackPressedDispatcher().onBackPressed();
        AppTestRule.idle();
        // Back opens the countdown dialog instead of leaving the exam.
        assertTrue(exam.countDownDialog.isShowing());
        assertFalse(exam.isFinishing());
        String before = exam.countDownDialog.binding.timeText.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        String after = exam.countDownDialog.binding.timeText.getText().toString();
        // Three seconds later the shown time text compares lower than before, so it has counted
        // down.
        assertTrue(before + " then " + after, after.compareTo(before) < 0);

        exam.countDownDialog.binding.confirmButton.performClick();
        assertFalse(exam.countDownDialog.isShowing());
        assertFalse(exam.isFinishing());

        // After the dialog is dismissed the exam keeps running, and within 45 more minutes the
        // timer finishes it with the "考试时间到" toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(45));
        assertTrue(exam.isFinishing());
        assertEquals("考试时间到", ShadowToast.getTextOfLatestToast());
    }

    private static Button entry(MainActivity home, int index) {
        ViewGroup content = home.findViewById(android.R.id.content);
        LinearLayout entries = (LinearLayout) content.getChildAt(0);
        // The content's first child is the column built in onCreate, and each row's first child is
        // its button, in the order of the addEntry calls.
        return (Button) ((LinearLayout) entries.getChildAt(index)).getChildAt(0);
    }
}
