/*
 * Robolectric tests of what persists between openings of the practice screen. They cover the
 * sequential position, collected questions, done states on the answer sheet, and removal from the
 * error book (type 9) and the collection (type 10). Each test opens screens through AppTestRule
 * and expects question qids to equal page index plus one.
 */
package com.bratebex.jiakao.combine.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratebex.jiakao.combine.AppTestRule;
import com.bratebex.jiakao.combine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.exam.ui.ExamineDetailFragment;
import app.util.AppComponent;

import static com.bratebex.jiakao.combine.AppTestRule.page;
import static com.bratebex.jiakao.combine.AppTestRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExamineListProgressTest {

    @Rule
    public AppTestRule app = new AppTestRule();

    @Test
    public void sequentialProgressIsRestoredOnReopening() {
        ActivityController<ExamineListActivity> first = app.open(4, 0);
        page(first.get(), 5);
        // Destroying the first screen on page 5 lets the reopened sequential screen start there,
        // while the random screen (type 5) still starts at 0.
        first.pause().stop().destroy();

        assertEquals(5, app.open(4, 0).get().viewPager.getCurrentItem());
        assertEquals(0, app.open(5, 0).get().viewPager.getCurrentItem());
    }

    @Test
    public void collectThenUncollect() {
        ExamineListActivity activity = app.open(4, 0).get();
        page(activity, 1);
        assertEquals("收藏", activity.collectButton.getText().toString());

        activity.collectButton.performClick();
        assertEquals("收藏完成", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", activity.collectButton.getText().toString());
        // The collection screen opened right after the click already lists qid 2 alone.
        ExamineListActivity collection = app.open(10, 0).get();
        assertEquals(1, collection.questions.size());
        assertEquals(2L, collection.questions.get(0).qid);

        activity.collectButton.performClick();
        assertEquals("已移除收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", activity.collectButton.getText().toString());
        page(activity, 0);
        // Paging away and back rebuilds the button from the stored state, which must still say not
        // collected.
        page(activity, 1);
        assertEquals("收藏", activity.collectButton.getText().toString());
    }

    @Test
    public void doneStatesShowOnAReopenedSheet() throws Exception {
        ExamineListActivity activity = app.open(4, 0).get();
        // Option 0 is wrong for question 0 and right for question 1, giving a red and a green
        // sheet cell after reopening; question 2 is unanswered and has state 0.
        tap(page(activity, 0).binding.optionList, 0);
        tap(page(activity, 1).binding.optionList, 0);
        AppTestRule.awaitDatabase();

        ExamineListActivity reopened = app.open(4, 0).get();
        ExamineDetailFragment fragment = page(reopened, 2);
        // The sheet is opened from page 2's fragment, and its RecyclerView is the first child of
        // the dialog's content view.
        fragment.binding.openListButton.performClick();
        AppTestRule.idle();
        Dialog sheet = reopened.sheetDialog;
        assertTrue(sheet.isShowing());
        RecyclerView cells = (RecyclerView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ContextCompat.getColor(reopened, R.color.colorff46), cellColor(cells, 0));
        assertEquals(ContextCompat.getColor(reopened, R.color.color24A562), cellColor(cells, 1));
        assertEquals(0, reopened.sheetQuestions.get(2).getState());

        // Tapping cell 6 closes the sheet and moves the pager to that question.
        tap(cells, 6);
        assertFalse(sheet.isShowing());
        assertEquals(6, reopened.viewPager.getCurrentItem());
    }

    @Test
    public void removalFromTheErrorBookAndTheCollection() throws Exception {
        ExamineListActivity practice = app.open(4, 0).get();
        tap(page(practice, 0).binding.optionList, 0);
        page(practice, 3);
        // Pages 3 and 5 are collected, so the collection holds qids 4 and 6, while the error book
        // holds only question 0's wrong answer.
        practice.collectButton.performClick();
        page(practice, 5);
        practice.collectButton.performClick();

        ExamineListActivity errorBook = app.open(9, 0).get();
        assertEquals(1, errorBook.questions.size());
        // Removing the error book's only question empties it, so the screen toasts "暂无题目",
        // finishes and leaves no error records.
        errorBook.removeButton.performClick();
        AppTestRule.idle();
        assertTrue(errorBook.isFinishing());
        assertEquals("暂无题目", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, AppComponent.getInstance().getDaoHolder().getErrDao().count());

        ExamineListActivity collection = app.open(10, 0).get();
        assertEquals(2, collection.questions.size());
        // Removing from the collection drops the shown qid 4. The screen stays open, and the
        // question list, sheet and pager all shrink to qid 6, renumbered as 1.
        collection.removeButton.performClick();
        AppTestRule.idle();
        assertFalse(collection.isFinishing());
        assertEquals(1, collection.questions.size());
        assertEquals(6L, collection.questions.get(0).qid);
        assertEquals(1, collection.sheetQuestions.size());
        assertEquals(1, collection.viewPager.getAdapter().getItemCount());
        ExamineDetailFragment remaining = page(collection, 0);
        assertEquals(6L, remaining.question.qid);
        assertTrue(remaining.binding.topicText.getText().toString().startsWith("1、"));
    }

    private static int cellColor(RecyclerView cells, int position) {
        TextView cell = (TextView) cells.findViewHolderForAdapterPosition(position).itemView;
        // Cell colour is read from the background, which must be a ColorDrawable or the cast
        // fails.
        return ((ColorDrawable) cell.getBackground()).getColor();
    }
}
