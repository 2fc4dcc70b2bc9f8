/*
 * Lazily builds one process-wide AppComponent and, on first request, its DaoHolder. Both getters
 * are synchronized, so concurrent first calls still create a single instance.
 */
package app.util;

import e.b.a.c.e0;

/**
 * The app's shared parts, made when first asked for.
 */
public final class AppComponent {

    public static AppComponent instance;

    public DaoHolder daoHolder;

    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    public synchronized DaoHolder getDaoHolder() {
        if (daoHolder == null) {
            daoHolder = new DaoHolder(e0.a());
        }
        return daoHolder;
    }
}
