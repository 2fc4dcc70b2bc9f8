/*
 * Robolectric tests of the practice screen, mostly opened with type 4 and action 0. They check how
 * single-choice and multiple-choice answers are judged and shown, and which done and error records
 * the database gets. They also check that questions and an enlarged picture survive recreation,
 * and which media view each question kind uses. The tests depend on the fixed question set: page 0
 * is single choice with B correct, page 1 has a picture, page 2 is multiple choice with answer
 * "134", page 3 a GIF and page 4 a video.
 */
package com.bratebex.jiakao.combine.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bratebex.jiakao.combine.AppTestRule;
import com.bratebex.jiakao.combine.R;
import com.bratebex.jiakao.combine.datemodel.DoneQuestion;
import com.bratebex.jiakao.combine.datemodel.ErrQuestionRecord;
import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.exam.ui.ExamineDetailFragment;
import app.exam.ui.ImageDialogFragment;
import app.util.AppComponent;

import static com.bratebex.jiakao.combine.AppTestRule.page;
import static com.bratebex.jiakao.combine.AppTestRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamineListActivityTest {

    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void wrongSingleChoiceShowsCorrectLettersAndIsRecorded() throws Exception {
        ExamineListActivity activity = app.open(4, 0).get();
        ExamineDetailFragment fragment = page(activity, 0);
        assertEquals("单选", fragment.binding.typeText.getText().toString());
        assertEquals("1、" + fragment.question.topic, fragment.binding.topicText.getText().toString());

        // Position 0 answers wrong, and the second tap on B, the right option, no longer changes
        // the result, so the answer shows "B" in the wrong colour and the sheet state is 2.
        tap(fragment.binding.optionList, 0);
        tap(fragment.binding.optionList, 1);

        assertEquals(View.VISIBLE, fragment.binding.answerLayout.getVisibility());
        assertEquals(activity.getString(R.string.correct_answer_other, "B"), fragment.binding.answerText.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorff46), fragment.binding.answerText.getCurrentTextColor());
        assertEquals(2, activity.sheetQuestions.get(0).getState());

        // The records are written on the database executor, so the test waits before loading them.
        AppTestRule.awaitDatabase();
        List<DoneQuestion> done = AppComponent.getInstance().getDaoHolder().getDoneDao().loadAll();
        assertEquals(1, done.size());
        assertEquals(1L, done.get(0).qid);
        assertEquals(2, done.get(0).state);
        assertEquals(1, done.get(0).order_type);
        List<ErrQuestionRecord> errors = AppComponent.getInstance().getDaoHolder().getErrDao().loadAll();
        assertEquals(1, errors.size());
        // One error record, for qid 1, the question answered wrong.
        assertEquals(1L, errors.get(0).qid);
    }

    @Test
    public void aRecreatedScreenKeepsItsQuestionsAndEnlargedPicture() {
        ActivityController<ExamineListActivity> sequential = app.open(4, 0);
        // Clicking the picture opens the enlarged ImageDialogFragment before the recreate, so its
        // restored copy is what the lookup by "展示图片" finds afterwards.
        page(sequential.get(), 1).binding.imageView.performClick();
        sequential.recreate();
        AppTestRule.idle();
        ExamineDetailFragment fragment = page(sequential.get(), 1);
        // Page 1 still maps to qid 2 and keeps its "2、" numbering after recreation.
        assertEquals(2L, fragment.question.qid);
        assertEquals("2、" + fragment.question.topic, fragment.binding.topicText.getText().toString());
        ImageView enlarged = ((ImageDialogFragment) sequential.get().getSupportFragmentManager()
                .findFragmentByTag("展示图片")).getView().findViewById(R.id.imageView);
        assertNotNull(enlarged.getDrawable());

        ActivityController<ExamineListActivity> random = app.open(5, 0);
        // The random order is captured before recreating and must come back identical, with the
        // same qid at page 2.
        List<Long> order = qids(random.get().questions);
        page(random.get(), 2);
        random.recreate();
        AppTestRule.idle();
        assertEquals(order, qids(random.get().questions));
        assertEquals(order.get(2), (Long) page(random.get(), 2).question.qid);
    }

    private static List<Long> qids(List<ExamineQuestion> questions) {
        return questions.stream().map(question -> question.qid).collect(Collectors.toList());
    }

    @Test
    public void answeringAgainUpdatesTheSavedRecordsInPlace() throws Exception {
        for (int option : new int[]{0, 1, 2}) {
            // Each round opens a fresh screen and answers question 0 again: option 0 wrong, option
            // 1 right, option 2 wrong.
            tap(page(app.open(4, 0).get(), 0).binding.optionList, option);
            // Waiting here keeps the next round from opening before this answer is stored.
            AppTestRule.awaitDatabase();
            if (option == 1) {
                List<DoneQuestion> done = AppComponent.getInstance().getDaoHolder().getDoneDao().loadAll();
                assertEquals(1, done.size());
                // After the right answer the single done row holds state 1; it was replaced, not
                // added to.
                assertEquals(1, done.get(0).state);
            }
        }
        assertEquals(2, AppComponent.getInstance().getDaoHolder().getDoneDao().loadAll().get(0).state);
        // Three answers leave one done row, now state 2 from the last wrong answer, and one error
        // record although two answers were wrong.
        assertEquals(1, AppComponent.getInstance().getDaoHolder().getDoneDao().count());
        assertEquals(1, AppComponent.getInstance().getDaoHolder().getErrDao().count());
    }

    @Test
    public void multipleChoiceNeedsEveryRightOptionAndRefusesAnEmptyChoice() {
        ExamineListActivity activity = app.open(4, 0).get();
        ExamineDetailFragment fragment = page(activity, 2);
        assertEquals("134", fragment.question.answer);

        // Position 4, after the options, submits; with nothing selected it only toasts and the
        // answer stays hidden.
        tap(fragment.binding.optionList, 4);
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.binding.answerLayout.getVisibility());

        tap(fragment.binding.optionList, 0);
        tap(fragment.binding.optionList, 1);
        // The second tap on position 1 deselects it, so before submitting the selection is 0, 3
        // and 2. Read as one-based option numbers that matches "134", so it is judged right: green
        // text and state 1.
        tap(fragment.binding.optionList, 1);
        tap(fragment.binding.optionList, 3);
        tap(fragment.binding.optionList, 2);
        tap(fragment.binding.optionList, 4);

        assertEquals(View.VISIBLE, fragment.binding.answerLayout.getVisibility());
        assertEquals(activity.getString(R.string.correct_answer_my), fragment.binding.answerText.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.color24A562), fragment.binding.answerText.getCurrentTextColor());
        assertEquals(1, activity.sheetQuestions.get(2).getState());
    }

    @Test
    public void pictureGifAndVideoQuestionsShowTheirMedia() {
        ExamineListActivity activity = app.open(4, 0).get();

        ExamineDetailFragment picture = page(activity, 1);
        assertNotNull(picture.binding.imageView.getDrawable());
        picture.binding.imageView.performClick();
        // A second click while the dialog is up must not add another ImageDialogFragment.
        picture.binding.imageView.performClick();
        AppTestRule.idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageDialogFragment).count());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("展示图片").isAdded());

        ExamineDetailFragment gif = page(activity, 3);
        assertEquals(View.VISIBLE, gif.binding.gifView.getVisibility());
        assertEquals(View.GONE, gif.binding.imageView.getVisibility());

        ExamineDetailFragment video = page(activity, 4);
        assertEquals(View.VISIBLE, video.binding.videoView.getVisibility());
        assertEquals(View.GONE, video.binding.imageView.getVisibility());
        // The video comes from the raw resource kmy_video_1001 of the app's package.
        assertEquals("android.resource://com.bratebex.jiakao.combine/raw/kmy_video_1001",
                shadowOf(video.binding.videoView).getVideoURIString());
    }
}
