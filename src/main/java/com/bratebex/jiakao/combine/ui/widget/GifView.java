/*
 * Decodes a raw resource into a Movie and animates it by redrawing on every frame. Each frame is
 * chosen from the time elapsed since startTime, modulo the movie's length. setPaused freezes on
 * the frame time it records and, on resume, moves startTime back so playback continues from that
 * frame.
 */
package com.bratebex.jiakao.combine.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF resource with android.graphics.Movie; shows nothing where the GIF can't be decoded.
 */
public class GifView extends View {

    private Movie movie;
    private long startTime;
    private int pausedTime;
    private boolean paused;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie draws only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        startTime = SystemClock.uptimeMillis();
        requestLayout();
        invalidate();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        if (paused == this.paused) {
            return;
        }
        if (paused) {
            pausedTime = currentTime();
        } else {
            // Moving startTime back by the paused offset makes currentTime return pausedTime
            // again; paused at 300 ms and resumed at uptime 10000, startTime becomes 9700.
            startTime = SystemClock.uptimeMillis() - pausedTime;
            invalidate();
        }
        this.paused = paused;
    }

    private int currentTime() {
        // Falls back to 1000 when there is no movie or its duration is 0, so the modulo never
        // divides by zero; 2500 ms after start with a 1000 ms movie gives frame time 500.
        int duration = movie == null || movie.duration() == 0 ? 1000 : movie.duration();
        return (int) ((SystemClock.uptimeMillis() - startTime) % duration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Takes the GIF's own pixel size and ignores the parent's measure specs.
            setMeasuredDimension(movie.width(), movie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        movie.setTime(paused ? pausedTime : currentTime());
        movie.draw(canvas, 0, 0);
        if (!paused) {
            // Asking for the next frame only while playing keeps a paused view from redrawing
            // continuously.
            postInvalidateOnAnimation();
        }
    }
}
