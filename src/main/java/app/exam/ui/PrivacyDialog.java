/*
 * Asks the user to accept the privacy terms. The text comes from a string resource whose "《隐私协议》"
 * part becomes a link to PrivacyPolicyActivity. The agree button calls callback.onAgree, then
 * e.b.a.c.a.a(true), and closes. The other button stores "TIPPRIVACYDIALOG" as true through w,
 * closes and calls callback.onResult. Without a callback, both buttons still close the dialog.
 */
package app.exam.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bratebex.jiakao.combine.R;
import com.bratebex.jiakao.combine.base.BaseActivity;
import com.bratebex.jiakao.combine.ui.PrivacyPolicyActivity;

import e.b.a.c.e0;
import e.b.a.c.h_2;
import e.b.a.c.w;

import app.common.ResultCallback;
import app.databinding.PrivacyDialogBinding;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    public final PrivacyDialogBinding binding;
    public final BaseActivity activity;

    /**
     * Set by the caller after construction; both buttons check it for null.
     */
    public ResultCallback<Object> callback;

    @Override
    public void show() {
        super.show();
    }

    public PrivacyDialog(@NonNull BaseActivity activity) {
        super(activity);

        this.activity = activity;

        Application application = e0.a();
        String content = application.getString(R.string.privacy_dialog_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set and super is not called, so the link text is not
                // underlined.
                ds.setColor(ContextCompat.getColor(application, R.color.color0B84D5));
            }
        };
        String target = "《隐私协议》";
        // The span covers exactly the six characters of the target, so a target starting at index
        // 10 spans 10 to 16.
        int start = content.indexOf(target);
        builder.setSpan(span, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding = PrivacyDialogBinding.inflate(getLayoutInflater());
        binding.contentText.setText(builder);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAgree("");
            }
            e.b.a.c.a.a(true);
            dismiss();
        });
        binding.dontShowButton.setOnClickListener(this);


        setContentView(binding.getRoot());
        // Back and outside taps are blocked, so the user has to choose one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full width with a horizontal margin taken from h_2.a(40.0F).
        params.horizontalMargin = h_2.a(40.0F);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        w.a().b("TIPPRIVACYDIALOG", true);
        dismiss();
        if (callback != null) {
            callback.onResult("");
        }
    }
}
