/*
 * A Kotlin one-argument function that cancels its stored target when invoked and always returns
 * Unit. The variant decides whether target is treated as an OkHttp Call or a Future.
 */
package com.misano.core.ext;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

public final class CancellationHandler implements Function1 {

    // 0 cancels an OkHttp call, anything else cancels a future
    public final int variant;

    /**
     * Must be a Call for variant 0 and a Future otherwise; a wrong type is swallowed by the catch
     * in case 0 but throws ClassCastException in the other branch.
     */
    public final Object target;

    public CancellationHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.variant) {
            case 0:
                // cause must be a Throwable or null, or this cast throws before anything is
                // cancelled; its value is not used further.
                Throwable th = (Throwable) cause;
                try {
                    ((Call) this.target).cancel();
                    break;
                } catch (Throwable unused) {
                    break;
                }
            // cancel(false) does not interrupt a task that is already running; it only prevents
            // one that has not started.
            default:
                Throwable th2 = (Throwable) cause;
                ((Future) this.target).cancel(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
