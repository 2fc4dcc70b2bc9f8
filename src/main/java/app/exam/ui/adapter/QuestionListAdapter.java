/*
 * Shows the answer sheet as a grid of fixed-size numbered cells whose colour follows each
 * DoneQuestion's state, and reports a tap through the callback with the tapped position. Each cell
 * is a TextView built in code and held in QuestionOptionAdapter's Holder, whose only content is
 * that TextView.
 */
package app.exam.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratebex.jiakao.combine.R;
import com.bratebex.jiakao.combine.datemodel.DoneQuestion;

import e.b.a.c.h_2;

import app.common.ResultCallback;

import java.util.List;

/**
 * The answer sheet: one numbered cell per question, grey before an answer, green when right, red
 * when wrong. A tap reports the cell's position.
 */
public class QuestionListAdapter extends RecyclerView.Adapter<QuestionOptionAdapter.Holder> {

    /**
     * The list is held by reference. After changing states, the owner must notify this adapter for
     * the cell colours to refresh.
     */
    public final List<DoneQuestion> questions;
    public final ResultCallback<Integer> onItemClick;

    public QuestionListAdapter(List<DoneQuestion> questions, ResultCallback<Integer> onItemClick) {
        this.questions = questions;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public QuestionOptionAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(h_2.a(44), h_2.a(44));
        params.setMargins(h_2.a(4), h_2.a(4), h_2.a(4), h_2.a(4));
        text.setLayoutParams(params);
        text.setGravity(Gravity.CENTER);
        return new QuestionOptionAdapter.Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionOptionAdapter.Holder holder, int position) {
        TextView text = holder.text;
        int state = questions.get(position).getState();
        // Labels are one-based, so position 0 shows 1.
        text.setText(String.valueOf(position + 1));
        // State 0 shows black text on light grey, and states 1 and 2 show white text on their
        // colour. Any other state gets white text on the light grey background.
        text.setTextColor(state == 0 ? Color.BLACK : Color.WHITE);
        text.setBackgroundColor(state == 1 ? ContextCompat.getColor(text.getContext(), R.color.color24A562)
                : state == 2 ? ContextCompat.getColor(text.getContext(), R.color.colorff46) : Color.LTGRAY);
        // Reads the holder's position at tap time, not the position it was bound at, so a cell
        // that moved since binding still reports correctly. During a layout change this can be
        // NO_POSITION (-1), which is passed on as is.
        text.setOnClickListener(v -> onItemClick.onResult(holder.getBindingAdapterPosition()));
    }
}
