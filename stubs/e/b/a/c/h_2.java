package e.b.a.c;

import android.content.res.Resources;

/**
 * Stand-in for the obfuscated utility library's size converter.
 */
public final class h_2 {

    /** Density-independent pixels to pixels, rounded. */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
