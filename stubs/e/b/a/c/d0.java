package e.b.a.c;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the obfuscated utility library's time formatter.
 */
public final class d0 {

    /** Formats the time given in milliseconds with the pattern, e.g. "mm:ss". */
    public static String a(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
