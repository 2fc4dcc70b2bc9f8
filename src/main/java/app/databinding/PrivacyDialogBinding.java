/*
 * Inflates the privacy_dialog layout with no parent and binds its content text plus the agree and
 * don't-show buttons. Setting the text, wiring the buttons and placing the root are all left to
 * the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratebex.jiakao.combine.R;

/**
 * View binding of layout/privacy_dialog.xml.
 */
public final class PrivacyDialogBinding {

    private final LinearLayout rootView;
    public final TextView contentText;
    public final Button agreeButton;
    public final Button dontShowButton;

    private PrivacyDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        contentText = rootView.findViewById(R.id.contentText);
        agreeButton = rootView.findViewById(R.id.agreeButton);
        dontShowButton = rootView.findViewById(R.id.dontShowButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
        // The cast to LinearLayout must match the layout's root element, or a ClassCastException
        // is thrown here.
        return new PrivacyDialogBinding((LinearLayout) inflater.inflate(R.layout.privacy_dialog, null, false));
    }
}
