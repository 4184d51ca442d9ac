/*
 * Holds one Coordinator reference, set at construction and never changed.
 */
package app.crashlytics.tasks;

public final class TaskHolder {

    public final Coordinator coordinator;

    public TaskHolder(Coordinator coordinator) {
        this.coordinator = coordinator;
    }
}
