/*
 * A dialog that cannot be cancelled, which shows a remaining time and passes its confirm button's
 * clicks to the listener the caller gives it. The dialog keeps no timer of its own; the caller
 * drives it by calling updateCountDown with the remaining seconds.
 */
package app.exam.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import e.b.a.c.d0;
import e.b.a.c.h_2;
import e.b.a.c.q;

import app.databinding.CountDownBinding;

public class CountDownDialog extends Dialog {

    public CountDownBinding binding;

    public CountDownDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context);

        binding = CountDownBinding.inflate(getLayoutInflater());
        binding.confirmButton.setOnClickListener(listener);

        setContentView(binding.getRoot());
        // Neither Back nor a tap outside closes it, so it stays up until the confirm listener or
        // the caller dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.horizontalMargin = h_2.a(21.0F);
        // The window spans the full width with content height and a horizontal margin taken from
        // h_2.a(21.0F).
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    /**
     * Takes the remaining time in seconds. The text shown is what d0.a returns for the "mm:ss"
     * pattern, and the same text is also passed to q.a under the "countDown" tag.
     */
    public void updateCountDown(long second) {
        String time = d0.a(second, "mm:ss");
        q.a("countDown", new Object[]{time});
        binding.timeText.setText(time);
    }

}
