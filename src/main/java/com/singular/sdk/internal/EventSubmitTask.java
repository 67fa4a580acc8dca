/*
 * Routes one event to one of two places when run on an executor. When admon mode is on and the
 * event reports itself as an admon event, EventDispatcher sends it directly. Every other case puts
 * it on the shared SdkState event queue.
 */
package com.singular.sdk.internal;

public final class EventSubmitTask implements Runnable {

    public final EventDispatcher             owner;
    public final ApiSubmitEvent              event;
    public final boolean                     admonMode;
    public final boolean                     fallbackOnFailure;

    public EventSubmitTask(EventDispatcher owner,
                    ApiSubmitEvent event,
                    boolean admonMode,
                    boolean fallbackOnFailure) {
        this.owner             = owner;
        this.event             = event;
        this.admonMode         = admonMode;
        this.fallbackOnFailure = fallbackOnFailure;
    }

    @Override public final void run() {
        event.toJsonAsString();

        // Both flags must hold for direct dispatch; an admon event with admonMode false is queued
        // like any other event.
        if (admonMode && event.isAdmonEvent()) {
            try {
                // Any Throwable here, including runtime errors, is caught, so a dispatch failure
                // never escapes run().
                EventDispatcher.dispatchAdmonEvent(owner, event);
            } catch (Throwable error) {
                // After a failed direct dispatch, the event is queued only when fallbackOnFailure
                // is true. Otherwise it is not kept.
                if (fallbackOnFailure) {
                    SdkState.instance.eventQueue.enqueue(event);
                }
            }
        } else {
            event.isAdmonEvent();
            SdkState.instance.eventQueue.enqueue(event);
        }
    }

}
