/*
 * Callback that hands back one result; onAgree does nothing unless an implementer overrides it.
 */
package app.common;

/**
 * Receives a result; onAgree is for callers that also report an agreement.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    default void onAgree(T result) {
    }
}
