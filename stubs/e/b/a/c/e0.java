package e.b.a.c;

import android.app.ActivityThread;
import android.app.Application;

/**
 * Stand-in for the obfuscated utility library's application holder.
 */
public final class e0 {

    /** The running Application of this process. */
    public static Application a() {
        return ActivityThread.currentApplication();
    }
}
