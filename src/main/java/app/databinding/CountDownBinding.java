/*
 * Inflates the count_down layout with no parent and looks up its confirm button and time text
 * once, so callers use these fields instead of repeated findViewById calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratebex.jiakao.combine.R;

/**
 * View binding of layout/count_down.xml.
 */
public final class CountDownBinding {

    private final LinearLayout rootView;
    public final Button confirmButton;
    public final TextView timeText;

    private CountDownBinding(LinearLayout rootView) {
        this.rootView = rootView;
        confirmButton = rootView.findViewById(R.id.confirmButton);
        timeText = rootView.findViewById(R.id.timeText);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CountDownBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root are not turned into layout
        // params, so whoever displays the root must supply them.
        return new CountDownBinding((LinearLayout) inflater.inflate(R.layout.count_down, null, false));
    }
}
