package e.b.a.c;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the obfuscated utility library's tag event bus: an event posted under a tag reaches
 * every listener registered under that tag, on the posting thread.
 */
public final class f_2 {

    public interface Listener {
        void onEvent(Object arg);
    }

    private static final Map<String, List<Listener>> LISTENERS = new ConcurrentHashMap<>();

    public static void register(String tag, Listener listener) {
        LISTENERS.computeIfAbsent(tag, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void unregister(String tag, Listener listener) {
        List<Listener> listeners = LISTENERS.get(tag);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** Delivers arg to the listeners registered under tag. */
    public static void b(String tag, Object arg) {
        List<Listener> listeners = LISTENERS.get(tag);
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onEvent(arg);
            }
        }
    }
}
