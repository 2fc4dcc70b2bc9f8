package common.ads;

import e.b.a.c.q;

/**
 * Stand-in for the analytics service: nothing is sent, each event is only logged.
 */
public final class Analytics {

    public static void report(String event) {
        q.a("Analytics", new Object[]{event});
    }
}
