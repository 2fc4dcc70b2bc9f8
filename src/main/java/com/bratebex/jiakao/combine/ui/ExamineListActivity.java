/*
 * Builds a paged question screen from the greenDAO tables. queryQuestions picks and orders
 * ExamineQuestion rows for questionType, and loadQuestions turns them into one
 * ExamineDetailFragment per page plus a parallel answer sheet of DoneQuestion entries. Pages
 * report answers back through onAnswered, which updates the stored state and the sheet cell at the
 * same index, so questions and sheetQuestions must always be rebuilt together. Every load replaces
 * both lists and the sheet adapter. The shuffle seed must be restored before the first load so
 * that a recreated screen shows the same order.
 */
package com.bratebex.jiakao.combine.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bratebex.jiakao.combine.R;
import com.bratebex.jiakao.combine.base.BaseActivity;
import com.bratebex.jiakao.combine.datemodel.CollectQuestion;
import com.bratebex.jiakao.combine.datemodel.DoneQuestion;
import com.bratebex.jiakao.combine.datemodel.ErrQuestionRecord;
import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;
import com.bratebex.jiakao.combine.greendao.ExamineQuestionDao;

import app.exam.ui.CountDownDialog;
import app.exam.ui.ExamineDetailFragment;
import app.exam.ui.ExamineViewModel;
import app.exam.ui.adapter.QuestionListAdapter;
import app.util.AppComponent;
import app.util.DaoHolder;
import app.util.Toaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Pages through the questions of one type: 4 all in order, 5 all shuffled, 9 those answered
 * wrongly, 10 those collected. The action is handed on to each page. The current question can be
 * collected, and removed from the error book and the collection. Action 8 is the timed exam: its
 * pages hide the answers, back shows the time left, and the screen closes when the time is up.
 */
public class ExamineListActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; the type defaults to 4 and the action to 0 when absent.
     */
    public static final String EXTRA_TYPE = "examinelist_type";
    public static final String EXTRA_ACTION = "examinelist_action";

    public ExamineViewModel viewModel;
    public ViewPager2 viewPager;
    public Button collectButton;
    public Button removeButton;
    public List<ExamineQuestion> questions = new ArrayList<>();
    public List<DoneQuestion> sheetQuestions = new ArrayList<>();
    public QuestionListAdapter sheetAdapter;
    public Dialog sheetDialog;
    public int questionType;
    public int action;
    public CountDownTimer examTimer;
    public CountDownDialog countDownDialog;
    /**
     * 45 × 60 × 1000 = 2,700,000 ms; onTick overwrites it, so the back dialog shows the time
     * actually left.
     */
    public long examTimeLeft = 45 * 60 * 1000L;
    /** Seeds the shuffle and is saved with the screen, so a recreated screen keeps its order. */
    public long shuffleSeed = System.nanoTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examine_list);
        questionType = getIntent().getIntExtra(EXTRA_TYPE, 4);
        action = getIntent().getIntExtra(EXTRA_ACTION, 0);
        if (savedInstanceState != null) {
            // Restored before loadQuestions, because queryQuestions seeds the shuffle with it.
            shuffleSeed = savedInstanceState.getLong("examinelist_seed");
        }

        viewModel = new ViewModelProvider(this).get(ExamineViewModel.class);
        // Set before isSequentialMode, isRandomMode and getSavedPosition are read below.
        viewModel.setQuestionType(questionType);

        viewPager = findViewById(R.id.viewPager);
        collectButton = findViewById(R.id.collectButton);
        // Passes the opposite of the current collected state, then shows whatever state
        // toggleCollect returns.
        collectButton.setOnClickListener(v ->
                showCollected(viewModel.toggleCollect(this, !viewModel.isCollected(currentQuestion()), currentQuestion())));
        removeButton = findViewById(R.id.removeButton);
        removeButton.setVisibility(questionType == 9 || questionType == 10 ? View.VISIBLE : View.GONE);
        removeButton.setOnClickListener(v -> viewModel.removeQuestion(this, currentQuestion(), result -> {
            // After a removal the list is reloaded and the old page index is clamped: on page 5 of
            // six questions with one removed, min(5, 4) moves to the new last question. If none
            // remain, loadQuestions has already closed the screen and no page is set.
            int current = viewPager.getCurrentItem();
            loadQuestions();
            if (!questions.isEmpty()) {
                viewPager.setCurrentItem(Math.min(current, questions.size() - 1), false);
            }
        }));

        // Only sequential and random practice keep their progress; the other modes start at 0.
        boolean keepsProgress = viewModel.isSequentialMode() || viewModel.isRandomMode();
        // Read before loading; a position beyond the loaded list, e.g. 120 with 100 questions,
        // keeps the pager on the first page.
        int savedPosition = keepsProgress ? viewModel.getSavedPosition() : 0;
        loadQuestions();
        if (savedPosition < questions.size()) {
            viewPager.setCurrentItem(savedPosition, false);
        }
        // The timer starts only for action 8 and only after the pages exist.
        if (action == 8) {
            startExam();
        }
        // keepsProgress is captured here, so progress is reported only in the two practice modes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (keepsProgress) {
                    // Gets the new page and the list size.
                    viewModel.refreshProgress(position, questions.size());
                }
                showCollected(viewModel.isCollected(currentQuestion()));
            }
        });
    }

    public void startExam() {
        // Counts down from examTimeLeft in one-second ticks.
        examTimer = new CountDownTimer(examTimeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                examTimeLeft = millisUntilFinished;
                // The dialog is redrawn only while it is visible; when back opens it, the current
                // value is filled in there.
                if (countDownDialog != null && countDownDialog.isShowing()) {
                    countDownDialog.updateCountDown(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                Toaster.show("考试时间到");
                // Time running out closes the screen directly.
                finish();
            }
        }.start();
        // Registered against this activity, so for the rest of the exam back never closes the
        // screen and only shows the time left.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (countDownDialog == null) {
                    // Built once and reused; its button only dismisses it.
                    countDownDialog = new CountDownDialog(ExamineListActivity.this, v -> countDownDialog.dismiss());
                }
                countDownDialog.updateCountDown(examTimeLeft);
                countDownDialog.show();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("examinelist_seed", shuffleSeed);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from running after the screen is gone.
        if (examTimer != null) {
            examTimer.cancel();
        }
        super.onDestroy();
    }

    public ExamineQuestion currentQuestion() {
        // Indexes by the pager's page, so questions must be non-empty and in page order.
        return questions.get(viewPager.getCurrentItem());
    }

    public void showCollected(boolean collected) {
        collectButton.setText(collected ? "已收藏" : "收藏");
        collectButton.setTextColor(collected ? Color.WHITE : Color.BLACK);
        collectButton.setBackgroundColor(collected ? ContextCompat.getColor(this, R.color.color0B84D5) : Color.LTGRAY);
    }

    /**
     * Loads the questions and the answer sheet anew and pages from the first question; an empty
     * list closes the screen.
     */
    public void loadQuestions() {
        questions = queryQuestions();
        if (questions.isEmpty()) {
            Toaster.show("暂无题目");
            finish();
            return;
        }
        // Sheet entries follow page order, so sheet index i is page i; the third entry gets
        // position 2, that question's qid and 0.
        sheetQuestions = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            sheetQuestions.add(new DoneQuestion(i, questions.get(i).qid, 0));
        }
        // A new adapter on every load; a tapped cell dismisses sheetDialog, which openInList
        // creates before the sheet can be tapped.
        sheetAdapter = new QuestionListAdapter(sheetQuestions, position -> {
            viewPager.setCurrentItem(position, false);
            sheetDialog.dismiss();
        });
        viewModel.loadDoneStates(sheetQuestions, sheetAdapter);

        // The adapter keeps this list even if a later load replaces questions, so its item count
        // and its pages stay consistent.
        List<ExamineQuestion> pages = questions;
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // action goes to every page, which is how action 8 reaches them.
                return ExamineDetailFragment.newInstance(pages.get(position), position, action);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
    }

    public List<ExamineQuestion> queryQuestions() {
        DaoHolder daoHolder = AppComponent.getInstance().getDaoHolder();
        ExamineQuestionDao questionDao = daoHolder.getQuestionDao();
        List<Long> qids = new ArrayList<>();
        if (questionType == 9) {
            for (ErrQuestionRecord record : daoHolder.getErrDao().loadAll()) {
                qids.add(record.qid);
            }
        } else if (questionType == 10) {
            for (CollectQuestion collect : daoHolder.getCollectDao().loadAll()) {
                qids.add(collect.qid);
            }
        } else if (questionType == 4) {
            // Type 4 gives every question in ascending qid order.
            return questionDao.queryBuilder().orderAsc(ExamineQuestionDao.Properties.Qid).list();
        } else {
            List<ExamineQuestion> list = questionDao.loadAll();
            // Any other type shuffles all questions with a Random seeded by shuffleSeed, so the
            // same seed gives the same order.
            Collections.shuffle(list, new Random(shuffleSeed));
            return list;
        }
        // Types 9 and 10 give the questions whose qid appears in the records, sorted by qid rather
        // than in record order; a qid recorded twice still yields one question.
        return questionDao.queryBuilder().where(ExamineQuestionDao.Properties.Qid.in(qids))
                .orderAsc(ExamineQuestionDao.Properties.Qid).list();
    }

    /** Called by a page when its question is answered. */
    public void onAnswered(boolean correct, DoneQuestion question) {
        viewModel.saveDoneState(correct, question);
        // saveErrRecord runs only for a wrong answer, and only when updateErrTime returns false.
        if (!correct && !viewModel.updateErrTime(question)) {
            viewModel.saveErrRecord(question);
        }
        // indexOf matches through DoneQuestion.equals; no match leaves the sheet unchanged.
        int index = sheetQuestions.indexOf(question);
        if (index != -1) {
            // 1 marks a correct answer and 2 a wrong one, and only that cell is redrawn.
            sheetQuestions.get(index).setState(correct ? 1 : 2);
            sheetAdapter.notifyItemChanged(index);
        }
    }

    /** Shows the answer sheet at the question; a tapped cell pages there and closes the sheet. */
    public void openInList(ExamineQuestion question) {
        RecyclerView list = new RecyclerView(this);
        // Six cells per row.
        list.setLayoutManager(new GridLayoutManager(this, 6));
        list.setAdapter(sheetAdapter);
        // The probe entry is matched through DoneQuestion.equals; when nothing matches, indexOf
        // gives -1 and max turns it into 0, the top of the sheet.
        list.scrollToPosition(Math.max(0, sheetQuestions.indexOf(new DoneQuestion(0, question.qid, 0))));
        // A new dialog each time, stored so that a cell tap closes the one that is showing.
        sheetDialog = new Dialog(this);
        sheetDialog.setTitle("答题卡");
        sheetDialog.setContentView(list);
        sheetDialog.show();
    }
}
