/*
 * Shows one exam question with its picture, animation or video, its options and its explanation,
 * and reports each answer to the hosting ExamineListActivity. newInstance packs the question, its
 * zero-based position and an action code into the arguments, and onCreate reads them back.
 * onCreateView builds the view from them. Picking options fires the adapter callback, which grades
 * the selection against question.answer, shows the correct answer unless action is 8, and passes
 * the result through saveAnswerRecord to the activity. onResume resumes any visible GIF or video,
 * and onPause and onStop pause it.
 */
package app.exam.ui;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratebex.jiakao.combine.R;
import com.bratebex.jiakao.combine.datemodel.DoneQuestion;
import com.bratebex.jiakao.combine.datemodel.ExamineQuestion;
import com.bratebex.jiakao.combine.ui.ExamineListActivity;
import com.bratebex.jiakao.combine.ui.widget.GifView;

import e.b.a.c.e0;
import e.b.a.c.q;

import app.common.ResultCallback;
import app.databinding.ExamineDetailBinding;
import app.exam.ui.adapter.QuestionOptionAdapter;
import app.util.Toaster;
import common.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExamineDetailFragment extends BaseFragment {

    public ExamineDetailBinding binding;

    public ExamineQuestion question;
    public ArrayList<String> options;

    public QuestionOptionAdapter optionAdapter;
    public ImageDialogFragment imageDialog;

    /**
     * Zero-based index of the question; the topic text shows it plus one.
     */
    public int position;
    /**
     * Action code from the arguments. With 8, no answer panel appears after a choice; with any
     * other value, it does.
     */
    public int action;
    /**
     * Cleared after the first onResume, so the banner is requested once per fragment instance
     * rather than on every resume.
     */
    public boolean adBannerPending = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept, so a recreated fragment reads its question again; without arguments
        // question stays null and onCreateView handles that case.
        Bundle bundle = getArguments();
        if (bundle != null) {
            question = (ExamineQuestion) bundle.getSerializable("examinedetail_question");
            position = bundle.getInt("QUESTION_POS");
            action = bundle.getInt("examinelist_action");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = ExamineDetailBinding.inflate(inflater, container, false);
        // Without a question, the bare layout is returned with no options, no picture and no
        // button listener.
        if (question == null) {
            q.b(new Object[]{"ExamineDetailFragment question is null"});
            return binding.getRoot();
        }

        binding.openListButton.setOnClickListener(v -> openInList());
        binding.typeText.setText(getTypeName(question.q_type));
        loadPicture(question.pic_name);
        // For position 0 and topic "X" this gives "1、X".
        String topic = (position + 1) + "、" + question.topic;
        binding.topicText.setText(topic);
        binding.analyseText.setText(question.analyse);

        setupOptions(binding.optionList, question, new ResultCallback<List<Character>>() {
            @Override
            public void onResult(List<Character> selectedAnswers) {
                StringBuilder answerBuilder = new StringBuilder();
                boolean correct = true;

                // Each answer character must be among the selected ones, and the counts must
                // match. For a two-character answer, selecting exactly those two passes. Selecting
                // one of them fails the size test, and selecting three fails even if both are
                // included. An empty answer never enters the loop, so correct stays true.
                for (char answerChar : question.answer.toCharArray()) {
                    // 选项数量一致且包含全部答案字符才算正确
                    correct = correct && selectedAnswers.size() == question.answer.toCharArray().length
                            && selectedAnswers.contains(answerChar);
                    // Each answer character goes through Toaster.toIndex and then Toaster.toLetter
                    // to build the displayed correct answer.
                    answerBuilder.append(Toaster.toLetter(Toaster.toIndex(answerChar)));
                }

                // Both branches record the result; action 8 only skips the coloured answer text
                // and the answer panel.
                if (action == 8) {
                    applyAnswerResult(ExamineDetailFragment.this, correct);

                } else {
                    String answer = getString(R.string.correct_answer_other, answerBuilder.toString());
                    // A correct choice shows R.string.correct_answer_my in color24A562. A wrong
                    // one shows the formatted correct answer in colorff46.
                    binding.answerText.setTextColor(correct ? ContextCompat.getColor(getContext(), R.color.color24A562)
                            : ContextCompat.getColor(getContext(), R.color.colorff46));
                    binding.answerText.setText(correct ? getString(R.string.correct_answer_my) : answer);
                    binding.answerLayout.setVisibility(View.VISIBLE);
                    applyAnswerResult(ExamineDetailFragment.this, correct);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Static wrapper; the result reaches the activity through saveAnswerRecord.
     */
    public static void applyAnswerResult(ExamineDetailFragment fragment, boolean correct) {
        fragment.saveAnswerRecord(correct);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeMedia();
        if (adBannerPending) {
            getAds().showBanner("ad_banner_examine_detail", binding.adBanner);
            adBannerPending = false;
        }
    }

    /**
     * Only acts on views that loadPicture made visible. The prepared listener makes the video
     * start and loop once it is ready, and resume() is skipped when the video is already playing.
     */
    public final void resumeMedia() {
        GifView gifView = binding.gifView;
        if (gifView.getVisibility() == View.VISIBLE) {
            if (gifView.isPaused()) {
                gifView.setPaused(false);
            }
        }

        VideoView videoView = binding.videoView;
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.start();
            });
            if (!videoView.isPlaying()) {
                videoView.resume();
            }
        }
    }

    /**
     * Runs from both onPause and onStop, so it can run twice in a row. canPause guards the video
     * call, and a GIF is simply set paused again.
     */
    public final void pauseMedia() {
        GifView gifView = binding.gifView;
        if (gifView.getVisibility() == View.VISIBLE) {
            gifView.setPaused(true);
        }

        VideoView videoView = binding.videoView;
        if (videoView.getVisibility() == View.VISIBLE) {
            if (videoView.canPause()) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseMedia();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMedia();
    }

    /**
     * Returns without recording if the fragment is no longer attached to an activity. The cast
     * expects the host to be an ExamineListActivity.
     */
    public final void saveAnswerRecord(boolean correct) {
        ExamineListActivity activity = (ExamineListActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Passes 1 for a correct answer and 2 for a wrong one. err_time is stamped with the
        // current time before the activity receives the record.
        DoneQuestion question = new DoneQuestion(position, this.question.qid,
                correct ? 1 : 2);
        question.err_time = System.currentTimeMillis();
        activity.onAnswered(correct, question);
    }

    /**
     * Does nothing when detached; otherwise it asks the activity to open this question in its
     * list.
     */
    public final void openInList() {
        ExamineListActivity activity = (ExamineListActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.openInList(question);
    }

    /**
     * The suffix of picName picks the view. A name ending in .mp4 plays a raw resource in the
     * VideoView, and one ending in .gif plays in the GifView. Any other name is set on the
     * ImageView and can be tapped to enlarge.
     */
    public final void loadPicture(String picName) {
        if (picName.endsWith(".mp4")) {
            binding.imageView.setVisibility(View.GONE);
            VideoView videoView = binding.videoView;
            videoView.setVisibility(View.VISIBLE);

            String uriPath = "android.resource://" + e0.a().getPackageName() + "/raw/"
                    + picName.replace(".mp4", "");
            videoView.setVideoURI(Uri.parse(uriPath));

            videoView.setMediaController(new MediaController(getActivity()));
            videoView.requestFocus();
            // Returning true marks playback errors as handled, so the platform shows no error
            // dialog for a broken video.
            videoView.setOnErrorListener((mp, what, extra) -> true);
        } else {
            int resId = getResourceId(picName);
            // A lookup result of 0 means there is no such resource, and the picture area is left
            // as laid out.
            if (resId != 0) {
                try {
                    if (picName.endsWith(".gif")) {
                        binding.gifView.setVisibility(View.VISIBLE);
                        binding.gifView.setMovieResource(resId);
                        binding.imageView.setVisibility(View.GONE);
                        // GIFs return here, so they get no tap-to-enlarge listener.
                        return;
                    } else {
                        binding.imageView.setImageResource(resId);
                    }
                } catch (Resources.NotFoundException e) {
                    q.b(new Object[]{e.getMessage()});
                }
                // Still images reach this line even when setImageResource threw, so the listener
                // is set whenever resId is non-zero.
                binding.imageView.setOnClickListener(v -> showImage(resId));
            }
        }
    }

    /**
     * Strips only the last extension: "p.1.png" gives "p.1", and a name with no dot is passed
     * unchanged.
     */
    public final int getResourceId(String val) {
        int dot = val.lastIndexOf('.');
        return Toaster.lookupResourceId(dot != -1 ? val.substring(0, dot) : val);
    }

    /**
     * The argument keys must match the ones onCreate reads; the question goes in as a
     * Serializable.
     */
    public static ExamineDetailFragment newInstance(ExamineQuestion question, int position, int action) {
        ExamineDetailFragment fragment = new ExamineDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("examinedetail_question", question);
        bundle.putInt("QUESTION_POS", position);
        bundle.putInt("examinelist_action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Options keep their a-to-d order, but empty ones are dropped. A question with only option_a
     * and option_b set shows two rows. If option_c is empty, option_d moves up to the third row.
     * Type 3 turns on multiple choice.
     */
    public final void setupOptions(RecyclerView recyclerView, ExamineQuestion question,
                                   ResultCallback<List<Character>> callback) {
        options = new ArrayList<>();
        if (!TextUtils.isEmpty(question.option_a)) {
            options.add(question.option_a);
        }
        if (!TextUtils.isEmpty(question.option_b)) {
            options.add(question.option_b);
        }
        if (!TextUtils.isEmpty(question.option_c)) {
            options.add(question.option_c);
        }
        if (!TextUtils.isEmpty(question.option_d)) {
            options.add(question.option_d);
        }
        optionAdapter = new QuestionOptionAdapter(options);
        optionAdapter.setMultiChoice(question.q_type == 3, getContext());
        optionAdapter.setCallback(callback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(optionAdapter);
    }

    /**
     * One ImageDialogFragment is reused for every tap, and its own show guard stops a second show
     * while it is up. Nothing is shown when there is no fragment manager.
     */
    public final void showImage(int resId) {
        if (imageDialog == null) {
            imageDialog = new ImageDialogFragment();
        }
        imageDialog.setImageRes(resId);
        if (getFragmentManager() != null) {
            imageDialog.show(getFragmentManager(), "展示图片");
        }
    }

    /**
     * Codes 1, 2 and 3 map to the labels for true/false, single choice and multiple choice; any
     * other code gives an empty label.
     */
    public final String getTypeName(int type) {
        switch (type) {
            case 1:
                return "判断";
            case 2:
                return "单选";
            case 3:
                return "多选";
            default:
                return "";
        }
    }
}
