/*
 * Inflates the image_dialog layout with no parent and exposes its single image view, so the caller
 * can put a picture in it and place the root where it is shown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratebex.jiakao.combine.R;

/**
 * View binding of layout/image_dialog.xml.
 */
public final class ImageDialogBinding {

    private final FrameLayout rootView;
    public final ImageView imageView;

    private ImageDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        imageView = rootView.findViewById(R.id.imageView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ImageDialogBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a FrameLayout, otherwise it throws a
        // ClassCastException at runtime.
        return new ImageDialogBinding((FrameLayout) inflater.inflate(R.layout.image_dialog, null, false));
    }
}
