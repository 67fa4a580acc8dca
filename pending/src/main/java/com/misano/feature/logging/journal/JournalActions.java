/*
 * Ends the journal flow after a final action. invoke() first reports a JournalMarker to the
 * callback. It then shows a toast, but only if the fragment is added and the view has a context,
 * and finally makes the same navigation call on the view. Kind 0 sends JournalMarker.first and
 * shows the CONFIRM_DELETE toast. Any other kind sends JournalMarker.second, shows the JOURNAL
 * toast and also calls track() on the event logger. The fragment and view both come from the
 * ViewBundle.
 */
package com.misano.feature.logging.journal;

import android.content.Context;
import android.view.View;

import app.di2.EventLogger;
import com.misano.library.toaster.ToasterType;
import kotlin.Lazy;
import kotlin.Unit;
import toasting.SeizureToaster;
import toasts.Toaster;
import tracking.EventTracker;

public final class JournalActions implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Receives the JournalMarker before any toast, tracking or navigation happens.
     */
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Supplies the fragment, used for its attached state and lazy services, and the view, used for
     * its context and for navigation.
     */
    public final ViewBundle bundle;

    public JournalActions(kotlin.jvm.functions.Function1 callback, ViewBundle bundle, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
        this.bundle = bundle;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The marker is sent before the isAdded check, so the callback runs even when the
                // fragment is already detached.
                this.callback.invoke(JournalMarker.first);
                ViewBundle bundle = this.bundle;
                JournalLoggingFragment fragment = bundle.fragment;
                boolean added = fragment.isAdded();
                View view = bundle.view;
                // Only show the toast while the fragment is still attached
                if (added) {
                    // A null context skips only the toast; the navigation call below still runs.
                    Context viewContext = view.getContext();
                    if (viewContext != null) {
                        Toaster toaster = (Toaster) ((Lazy) fragment.triggerService).getValue();
                        ((SeizureToaster) toaster).show(viewContext, ToasterType.CONFIRM_DELETE);
                    }
                }
                // Runs whether or not the toast was shown, so the screen is left in every case.
                androidx.navigation.C_2.c(view).t();
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(JournalMarker.second);
                ViewBundle bundle2 = this.bundle;
                JournalLoggingFragment fragment = bundle2.fragment;
                boolean added = fragment.isAdded();
                View view = bundle2.view;
                // Only the toast depends on this check; the track() call after it runs even when
                // the fragment is not added.
                if (added) {
                    Context viewContext = view.getContext();
                    if (viewContext != null) {
                        Toaster toaster = (Toaster) ((Lazy) fragment.triggerService).getValue();
                        ((SeizureToaster) toaster).show(viewContext, ToasterType.JOURNAL);
                    }
                }
                ((EventTracker) (EventLogger) ((Lazy) fragment.reasonService).getValue()).track();
                androidx.navigation.C_2.c(view).t();
                return Unit.INSTANCE;
            }
        }
    }
}
