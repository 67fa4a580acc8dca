/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

/** A step of a chain of SDK tasks: step is the number of the step that follows the given task. */
public final class TaskWrapper implements Runnable {
    public final Object task;
    public final int step;

    public TaskWrapper(Object task, int step) {
        this.task = task;
        this.step = step;
    }

    @Override
    public void run() {
        // The chain ends here: the stand-in has no later steps.
    }
}
