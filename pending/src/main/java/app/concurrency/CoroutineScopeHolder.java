/*
 * Creates, from one executor, a Handler on the main looper, a MainThreadCallback given this holder
 * and 1, a B_2 built from the executor, and a scope that C_2.r derives from that B_2. All four are
 * public final fields fixed at construction.
 */
package app.concurrency;

import callbacks.MainThreadCallback;

import android.os.Handler;
import android.os.Looper;

import androidx.room.B_2;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.v;

public final class CoroutineScopeHolder implements BucketCollector {
    public final Handler mainHandler;
    public final MainThreadCallback mainCallback;
    public final B_2 dispatcher;

    public final v scope;

    public CoroutineScopeHolder(ExecutorService executor) {
        mainHandler = new Handler(Looper.getMainLooper());
        mainCallback = new MainThreadCallback(this, 1);
        dispatcher = new B_2(executor);
        // This must run after the B_2 is assigned, because C_2.r takes it as its only input.
        scope = C_2.r(dispatcher);
    }
}
