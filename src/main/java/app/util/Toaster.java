/*
 * Static helpers for short toasts, for converting option number chars to zero-based indexes and
 * indexes to letters, and for looking up mipmap resource ids by name through reflection.
 */
package app.util;

import android.widget.Toast;

import com.bratebex.jiakao.combine.R$mipmap;

import e.b.a.c.e0;

/**
 * Toasts, option number and letter conversions, and picture lookups by name.
 */
public final class Toaster {

    public static void show(String text) {
        Toast.makeText(e0.a(), text, Toast.LENGTH_SHORT).show();
    }

    /** Option number char to zero-based index: '1' is 0. */
    public static int toIndex(char number) {
        // There is no range check: '3' gives 2, and '5' gives 4.
        return number - '1';
    }

    /** Zero-based index to option letter: 0 is 'A'. */
    public static char toLetter(int index) {
        return (char) ('A' + index);
    }

    /** The R$mipmap id of that name, 0 when there is none. */
    public static int lookupResourceId(String name) {
        try {
            // Reads the public static int field with that name. A missing name returns 0, which
            // Android never assigns as a resource id.
            return R$mipmap.class.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
