/*
 * Inflates the examine_detail layout, a scrolling question page, and resolves its child views once
 * into public fields: the type and topic text, the image, GIF and video views, the option list,
 * the answer block with its answer and analysis text, and an ad container. Callers fill and toggle
 * these fields rather than searching the view tree. The root can be attached to the given parent
 * here or left for the caller to place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratebex.jiakao.combine.R;
import com.bratebex.jiakao.combine.ui.widget.GifView;

/**
 * View binding of layout/examine_detail.xml.
 */
public final class ExamineDetailBinding {

    private final NestedScrollView rootView;
    public final TextView typeText;
    public final Button openListButton;
    public final TextView topicText;
    public final ImageView imageView;
    public final GifView gifView;
    public final VideoView videoView;
    public final RecyclerView optionList;
    public final LinearLayout answerLayout;
    public final TextView answerText;
    public final TextView analyseText;
    public final FrameLayout adBanner;

    private ExamineDetailBinding(NestedScrollView rootView) {
        this.rootView = rootView;
        typeText = rootView.findViewById(R.id.typeText);
        openListButton = rootView.findViewById(R.id.openListButton);
        topicText = rootView.findViewById(R.id.topicText);
        imageView = rootView.findViewById(R.id.imageView);
        gifView = rootView.findViewById(R.id.gifView);
        videoView = rootView.findViewById(R.id.videoView);
        optionList = rootView.findViewById(R.id.optionList);
        answerLayout = rootView.findViewById(R.id.answerLayout);
        answerText = rootView.findViewById(R.id.answerText);
        analyseText = rootView.findViewById(R.id.analyseText);
        adBanner = rootView.findViewById(R.id.adBanner);
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ExamineDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attach is always false at this point. The root is
        // added by hand below only when attachToParent is set, so the returned root is always the
        // inflated NestedScrollView and never the parent, which inflate with attach true would
        // return.
        NestedScrollView root = (NestedScrollView) inflater.inflate(R.layout.examine_detail, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return new ExamineDetailBinding(root);
    }
}
