/*
 * Lists a question's options as tappable rows and collects the user's pick as option numbers. In
 * single choice, the first tapped row is reported at once. In multiple choice, a confirm row
 * follows the options, tapping a row toggles it, and the confirm row reports the sorted set. Once
 * a result is reported, answered ignores all further taps. setMultiChoice must run before the
 * first bind because binding needs context, and setCallback must run before the first tap.
 */
package app.exam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratebex.jiakao.combine.R;

import e.b.a.c.h_2;

import app.common.ResultCallback;
import app.util.Toaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One row per option, "A、…". Single choice answers on the first tap; multiple choice toggles rows
 * and answers from the last row, "确定". The answer is the chosen option numbers, '1' to '4'; taps
 * after it do nothing.
 */
public class QuestionOptionAdapter extends RecyclerView.Adapter<QuestionOptionAdapter.Holder> {

    public final List<String> options;
    /**
     * Holds option numbers '1' to '4' as chars in the order they were tapped; they are sorted only
     * when a multiple choice answer is confirmed.
     */
    public final List<Character> chosen = new ArrayList<>();
    public ResultCallback<List<Character>> callback;
    public Context context;
    public boolean multiChoice;
    public boolean answered;

    public QuestionOptionAdapter(List<String> options) {
        this.options = options;
    }

    public void setMultiChoice(boolean multiChoice, Context context) {
        this.multiChoice = multiChoice;
        this.context = context;
    }

    public void setCallback(ResultCallback<List<Character>> callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Multiple choice adds one extra row at index options.size() for confirming; four options
        // give five rows.
        return multiChoice ? options.size() + 1 : options.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setPadding(h_2.a(12), h_2.a(12), h_2.a(12), h_2.a(12));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView text = holder.text;
        // context comes only from setMultiChoice, so binding before that call fails here.
        int blue = ContextCompat.getColor(context, R.color.color0B84D5);
        // This branch is reachable only in multiple choice, because otherwise the last position is
        // options.size() - 1.
        if (position == options.size()) {
            text.setText("确定");
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(blue);
        } else {
            // Row 2 checks for '3'; a chosen row shows white text on blue.
            boolean isChosen = chosen.contains(toNumber(position));
            // Row 0 reads A、 followed by the option text.
            text.setText(Toaster.toLetter(position) + "、" + options.get(position));
            text.setGravity(Gravity.START);
            text.setTextColor(isChosen ? Color.WHITE : Color.BLACK);
            text.setBackgroundColor(isChosen ? blue : Color.TRANSPARENT);
        }
        text.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
    }

    public void onItemClick(int position) {
        // NO_POSITION arrives when the tapped row was removed or is being laid out.
        if (answered || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == options.size()) {
            // Confirming with nothing chosen only shows a toast and leaves the adapter open for
            // more taps.
            if (chosen.isEmpty()) {
                Toaster.show("请选择答案");
                return;
            }
            answered = true;
            // Sorting makes the result independent of tap order: tapping D then B gives ['2',
            // '4'], the same order as an answer written "24".
            Collections.sort(chosen);
            // A copy is passed so that later changes to chosen cannot alter what the callback
            // received.
            callback.onResult(new ArrayList<>(chosen));
            return;
        }
        Character number = toNumber(position);
        // number is a Character, so remove(Object) removes by value rather than by index. A second
        // tap on a chosen row therefore unchooses it, and an unchosen row is added.
        if (!chosen.remove(number)) {
            chosen.add(number);
        }
        notifyItemChanged(position);
        // In single choice the first tap answers at once, so chosen holds exactly that one number.
        if (!multiChoice) {
            answered = true;
            callback.onResult(new ArrayList<>(chosen));
        }
    }

    private static Character toNumber(int position) {
        // Position 0 gives '1' and position 3 gives '4', the same digits that
        // ExamineQuestion.answer uses.
        return (char) ('1' + position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
