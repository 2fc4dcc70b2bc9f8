/*
 * Supplies the fixed preference key strings under which practice progress is saved: one position
 * and text pair for sequential practice and a second pair for random practice.
 */
package app.common;

/**
 * Preference keys of the practice progress: sequential practice keeps its own, random practice
 * the other pair.
 */
public final class PrefKeys {

    public static String sequentialPositionKey() {
        return "SEQUENTIAL_POSITION";
    }

    public static String sequentialTextKey() {
        return "SEQUENTIAL_TEXT";
    }

    public static String positionKey() {
        return "POSITION";
    }

    public static String textKey() {
        return "TEXT";
    }
}
