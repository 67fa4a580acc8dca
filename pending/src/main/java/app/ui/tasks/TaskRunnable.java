/*
 * Wraps several deferred actions behind one Runnable: the type code given at construction picks
 * the branch of run(), and target holds the object that branch casts and acts on. The value field
 * carries the branch's integer argument, which is a position, a callback outcome, a scroll mode or
 * a referrer response state. For type 5 it is instead a downsampling factor that run() rewrites
 * and a() reports. start() casts target to the options type, so it suits only type 5 tasks; each
 * of their runs then passes the task back to the options' executor service while that service is
 * not closed. Type codes with no case fall through to the list-scrolling branch.
 */
package app.ui.tasks;

import medication.MedicationLoggingState;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.I_2;
import androidx.recyclerview.widget.J_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.U_2;
import androidx.recyclerview.widget.w0_2;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.internal.mlkit_vision_face.O;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.t_2;
import com.singular.sdk.internal.D_2;

import initialization.InitCallback;
import io.sentry.L_2;
import io.sentry.SentryLevel;
import io.sentry.r1_2;
import io.sentry.z_2;
import listeners.ValueListener;
import pager.PagerRecyclerView;
import scrolling.ListScrollHolder;
import timepicker.TimePickerController;

import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable, io.sentry.backpressure.a_2 {
    /**
     * Fixed at construction. Codes 0 to 7 have their own cases, and every other code reaches the
     * default scrolling branch.
     */
    public final int type;
    /**
     * Not final because the type 5 branch rewrites it on each run; a() returns it.
     */
    public int value;
    public final Object target;

    /**
     * The general constructor takes value before type, so callers must keep that argument order.
     */
    public TaskRunnable(int value, int type, Object obj) {
        this.type = type;
        target = obj;
        this.value = value;
    }

    /**
     * Builds a type 5 task whose factor starts at 0, the same value the positive-check branch
     * resets it to.
     */
    public TaskRunnable(r1_2 sentryOptions) {
        type = 5;
        this.value = 0;
        target = sentryOptions;
    }

    public TaskRunnable(int position, PagerRecyclerView pagerView) {
        type = 1;
        value = position;
        target = pagerView;
    }

    /**
     * Builds a type 7 task from a copy of the callback list, so later changes to the caller's list
     * do not change who is notified; a state of 1 selects the success path in run().
     */
    public TaskRunnable(List list, int state, Throwable throwable) {
        type = 7;
        O.e(list, "initCallbacks cannot be null");
        target = new ArrayList(list);
        value = state;
    }

    /**
     * For a type 5 task the result stays between 0 and 10, because run() only resets the factor to
     * 0 or raises it up to 10.
     */
    @Override
    public int a() {
        return value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((AnswerOption) target).update(value);
                return;
            case 1:
                ((PagerRecyclerView) target).k0(value);
                return;
            case 2:
                ((MedicationLoggingState) target).update(value);
                return;
            case 3:
                ((MaterialCalendar) target).s.k0(value);
                return;
            case 4:
                // Type 4 handles the outcome of an install referrer connection, with value as the
                // response state; only state 0 reads the referrer details.
                final com.singular.sdk.internal.InstallReferrer.b_2 referrerTask = (com.singular.sdk.internal.InstallReferrer.b_2) target;
                int state = value;
                if (state == 0) {
                    try {
                        ReferrerDetails installReferrer = ((InstallReferrerClient) referrerTask.c).getInstallReferrer();
                        // These defaults stand when the server-side fields are absent: a null
                        // version and -1 for both server timestamps.
                        String installVersion = null;
                        long clickServerSeconds = -1;
                        long beginServerSeconds = -1;
                        boolean hasServerDetails;
                        // The server-side fields only exist in newer referrer library versions
                        try {
                            // Probes by reflection for getInstallVersion. Any failure, including
                            // NoSuchMethodException, leaves the flag false, so the newer getters
                            // are never called.
                            hasServerDetails = installReferrer.getClass().getMethod("getInstallVersion", null) != null;
                        } catch (Throwable ignored) {
                            hasServerDetails = false;
                        }
                        if (hasServerDetails) {
                            installVersion = installReferrer.getInstallVersion();
                            clickServerSeconds = installReferrer.getReferrerClickTimestampServerSeconds();
                            beginServerSeconds = installReferrer.getInstallBeginTimestampServerSeconds();
                        }
                        // Passes the referrer string, the source label "service", both client
                        // timestamps and the optional server values to c_2.a. A Throwable anywhere
                        // in this read is swallowed, so the notification below still runs.
                        com.singular.sdk.internal.InstallReferrer.c_2.a(
                                installReferrer.getInstallReferrer(), "service",
                                installReferrer.getReferrerClickTimestampSeconds(),
                                installReferrer.getInstallBeginTimestampSeconds(), installVersion,
                                clickServerSeconds, beginServerSeconds);
                    } catch (Throwable ignored) {
                    }
                    ((D_2) referrerTask.d).a(com.singular.sdk.internal.InstallReferrer.c_2.a);
                } else if (state == 1) {
                    // Every nonzero state takes the same path: b_2.a with the stored Application,
                    // then the same notification as state 0.
                    com.singular.sdk.internal.InstallReferrer.b_2.a(referrerTask, (Application) referrerTask.e);
                    ((D_2) referrerTask.d).a(com.singular.sdk.internal.InstallReferrer.c_2.a);
                } else if (state == 2) {
                    com.singular.sdk.internal.InstallReferrer.b_2.a(referrerTask, (Application) referrerTask.e);
                    ((D_2) referrerTask.d).a(com.singular.sdk.internal.InstallReferrer.c_2.a);
                } else if (state != 3) {
                    com.singular.sdk.internal.InstallReferrer.b_2.a(referrerTask, (Application) referrerTask.e);
                    ((D_2) referrerTask.d).a(com.singular.sdk.internal.InstallReferrer.c_2.a);
                } else {
                    com.singular.sdk.internal.InstallReferrer.b_2.a(referrerTask, (Application) referrerTask.e);
                    ((D_2) referrerTask.d).a(com.singular.sdk.internal.InstallReferrer.c_2.a);
                }
                // Ends the client connection after any state, but only while the client still
                // reports ready.
                if (((InstallReferrerClient) referrerTask.c).isReady()) {
                    ((InstallReferrerClient) referrerTask.c).endConnection();
                    return;
                }
                return;
            case 5:
                // A positive check resets the factor to 0 and logs only if it had been raised; a
                // negative check raises it by one, up to 10. For example, factor 3 becomes 4 and
                // logs a factor of 4, while factor 10 stays 10 with no log.
                if (z_2.a.K()) {
                    int currentFactor = value;
                    if (currentFactor > 0) {
                        ((r1_2) target).getLogger().z(SentryLevel.DEBUG,
                                "Health check positive, reverting to normal sampling.");
                    }
                    value = 0;
                } else {
                    int previousFactor = value;
                    if (previousFactor < 10) {
                        int nextFactor = previousFactor + 1;
                        value = nextFactor;
                        ((r1_2) target).getLogger().z(SentryLevel.DEBUG,
                                "Health check negative, downsampling with a factor of %d", Integer.valueOf(nextFactor));
                    }
                }
                // The task passes itself with 10000 to the executor service on every run, so no
                // further hand-off happens once the service reports closed.
                L_2 executorService = ((r1_2) target).getExecutorService();
                if (!executorService.isClosed()) {
                    executorService.m(10000, this);
                    return;
                }
                return;
            case 6:
                // Type 6 forwards value to the controller's listener; with no listener set the
                // branch does nothing.
                ValueListener valueListener = (ValueListener) ((TimePickerController) target).valueListener;
                if (valueListener != null) {
                    valueListener.onValue(value);
                    return;
                }
                return;
            case 7:
                ArrayList callbacks = (ArrayList) target;
                int size = callbacks.size();
                // Type 7 notifies every callback in list order: onInitialized when value is 1, and
                // onFailed for any other value, including 0. An empty list notifies no one.
                if (value != 1) {
                    for (int i = 0; i < size; i++) {
                        ((InitCallback) callbacks.get(i)).onFailed();
                    }
                    return;
                }
                for (int i = 0; i < size; i++) {
                    ((InitCallback) callbacks.get(i)).onInitialized();
                }
                return;
            default:
                // Scrolls toward the adapter's last item, and an empty adapter does nothing. Mode
                // 1 writes the layout manager's fields directly, modes 2 and 3 hand H0 a scroller
                // that targets the last position, and any other mode returns without acting.
                ListScrollHolder scrollHolder = (ListScrollHolder) target;
                int mode = value;
                U_2 adapter = (U_2) scrollHolder.adapter;
                int itemCount = adapter.getItemCount();
                int lastPosition = itemCount - 1;
                RecyclerView recyclerView = (RecyclerView) scrollHolder.recyclerView;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) scrollHolder.layoutManager;
                if (itemCount > 0) {
                    if (mode == 1) {
                        w0_2 holder = recyclerView.I(lastPosition);
                        // Height stays 0 when no holder is found for the last position, so the
                        // offset then covers only the bottom padding.
                        int height = 0;
                        if (holder != null) {
                            View view = holder.itemView;
                            height = view.getHeight();
                        }
                        // The offset is the negated sum of bottom padding and item height; padding
                        // 16 and height 120 give -136.
                        int offset = (recyclerView.getPaddingBottom() + height) * -1;
                        linearLayoutManager.x = lastPosition;
                        linearLayoutManager.y = offset;
                        I_2 pendingState = linearLayoutManager.z;
                        if (pendingState != null) {
                            // This write happens only when z is non-null, and it comes before u0
                            // is called.
                            pendingState.c = -1;
                        }
                        linearLayoutManager.u0();
                        return;
                    } else if (mode == 3) {
                        // Mode 3 builds a t_2 scroller with an extra argument of 1, while mode 2
                        // below uses J_2 with the context alone.
                        t_2 calendarScroller = new t_2(recyclerView.getContext(), 1);
                        calendarScroller.setTargetPosition(lastPosition);
                        linearLayoutManager.H0(calendarScroller);
                    } else if (mode == 2) {
                        J_2 scroller = new J_2(recyclerView.getContext());
                        scroller.setTargetPosition(lastPosition);
                        linearLayoutManager.H0(scroller);
                    } else {
                        return;
                    }
                }
        }
    }

    /**
     * The first hand-off passes 500 rather than the 10000 used between runs, and nothing is handed
     * off if the service is already closed.
     */
    @Override
    public void start() {
        L_2 executorService = ((r1_2) target).getExecutorService();
        if (!executorService.isClosed()) {
            executorService.m(500, this);
        }
    }
}
