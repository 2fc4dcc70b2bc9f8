package e.b.a.c;

import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the obfuscated utility library's log helper: hands each line on to android.util.Log.
 */
public final class q {

    /** Debug line under the tag. */
    public static void a(String tag, Object[] contents) {
        Log.d(tag, TextUtils.join(" ", contents));
    }

    /** Error line under the library's own tag. */
    public static void b(Object[] contents) {
        Log.e("q", TextUtils.join(" ", contents));
    }
}
