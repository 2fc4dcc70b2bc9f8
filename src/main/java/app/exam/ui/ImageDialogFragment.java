/*
 * Shows one drawable in a dialog that closes when the image is tapped. The caller sets the
 * resource id with setImageRes before calling show. The id is written to the saved state and read
 * back in onCreate, so a recreated dialog shows the same image. The showing flag is set in show
 * and cleared in onDismiss, so repeated show calls while the dialog is up do nothing.
 */
package app.exam.ui;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bratebex.jiakao.combine.R;

import e.b.a.c.q;

import app.databinding.ImageDialogBinding;

public class ImageDialogFragment extends DialogFragment {

    public int imageRes;
    /**
     * True from an accepted show call until onDismiss.
     */
    public boolean showing;

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ImageDialog);
        if (savedInstanceState != null) {
            imageRes = savedInstanceState.getInt("imagedialog_res");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imagedialog_res", imageRes);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageDialogBinding binding = ImageDialogBinding.inflate(inflater);
        try {
            // A missing resource is caught, which leaves the image empty instead of failing the
            // dialog.
            binding.imageView.setImageResource(imageRes);
        } catch (Resources.NotFoundException e) {
            q.b(new Object[]{e.getMessage()});
        }
        binding.imageView.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Duplicate calls, such as two quick taps on the picture, end here without adding a second
        // fragment.
        if (!showing) {
            showing = true;
            super.show(manager, tag);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        showing = false;
        super.onDismiss(dialog);
    }
}
