package e.b.a.c;

/**
 * Stand-in for the obfuscated utility library's privacy consent record, kept in the preferences.
 */
public final class a {

    private static final String KEY = "PRIVACY_AGREED";

    /** Records whether the user agreed to the privacy prompt. */
    public static void a(boolean agreed) {
        w.a().b(KEY, agreed);
    }

    /** Whether the user agreed to the privacy prompt. */
    public static boolean a() {
        return w.a().a(KEY, false);
    }
}
