/*
 * A JUnit rule that resets the app singleton before each test and bundles the Robolectric steps
 * the UI tests repeat. Every helper that changes the UI ends by draining the main looper, so
 * callers can assert as soon as it returns. awaitDatabase covers the separate database executor
 * instead.
 */
package com.bratebex.jiakao.combine;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratebex.jiakao.combine.ui.ExamineListActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.exam.ui.ExamineDetailFragment;
import app.util.AppComponent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gives each test a fresh app database, and the steps the tests share: opening the practice screen,
 * paging and tapping rows.
 */
public class AppTestRule extends ExternalResource {

    @Override
    protected void before() {
        // Drops the instance a previous test built, so AppComponent.getInstance in this test
        // doesn't reuse it.
        AppComponent.instance = null;
    }

    public ActivityController<ExamineListActivity> open(int type, int action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamineListActivity.class)
                .putExtra(ExamineListActivity.EXTRA_TYPE, type)
                .putExtra(ExamineListActivity.EXTRA_ACTION, action);
        ActivityController<ExamineListActivity> controller =
                Robolectric.buildActivity(ExamineListActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static ExamineDetailFragment page(ExamineListActivity activity, int position) {
        activity.viewPager.setCurrentItem(position, false);
        idle();
        // Page fragments are looked up by the "f" plus item id tag the pager's fragment adapter
        // gives them; the cast fails if the page holds another fragment type.
        return (ExamineDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.viewPager.getAdapter().getItemId(position));
    }

    public static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so tapping an
        // off-screen row throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until the database thread has run what was handed to it. */
    public static void awaitDatabase() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch counts down only when the executor reaches this task, and the test fails if
        // that takes more than 10 seconds.
        AppComponent.getInstance().getDaoHolder().getExecutor().execute(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }
}
