/*
 * A callback that takes no argument and returns nothing, which Kotlin callers can pass as a
 * lambda.
 */
package app.functional;

/**
 * Runs an action that takes and returns nothing, such as an alert's confirm button.
 */
public interface Action {
   void run();
}
