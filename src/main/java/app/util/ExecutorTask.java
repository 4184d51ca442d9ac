/*
 * Callable that, when enabled, hands background work for its owner to that owner's executor,
 * wrapping the request first in a TaskFactory and then in a TaskRunnable. call() returns null
 * straight away without waiting for the work, and it does nothing at all when disabled.
 */
package app.util;

import app.crashlytics.tasks.TaskFactory;
import app.crashlytics.tasks.SharedExecutors;
import app.crashlytics.tasks.TaskOwner;

import components.FrameTracker;

import runnables.TaskRunnable;

import viewutil.TaskRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class ExecutorTask implements Callable {
    public final boolean enabled;
    public final TaskOwner owner;
    public final TaskRequest request;

    public ExecutorTask(boolean enabled, TaskOwner owner, TaskRequest request) {
        this.enabled = enabled;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object call() {
        // When disabled, no task is built and nothing is submitted.
        if (this.enabled) {
            TaskOwner taskOwner = this.owner;
            TaskFactory backgroundTask = new TaskFactory(taskOwner, 1, this.request);
            ExecutorService executorService = SharedExecutors.background;
            FrameTracker frameTracker = new FrameTracker();
            TaskRunnable runnable = new TaskRunnable(backgroundTask, 6, frameTracker);
            // The work is queued on the owner's own executor, so it runs according to that
            // executor's threading and order.
            taskOwner.executor.execute(runnable);
        }
        return null;
    }
}
