/*
 * Implements many unrelated callback interfaces on one object, but only apply, c and h branch on
 * kind; every other override behaves the same for any kind. The binder helper in the companion
 * needs no instance. It blocks on the call and recycles both parcels even when the transaction or
 * the remote error check throws.
 */
package app.health

import M1.o_2
import M1.r_2

import a2.g_2

import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.storage.s3.transfer.worker.RouterWorker
import com.google.common.base.Function
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.garsavex.sdk.internal.h9_2

import g2.m_2

import io.reactivex.rxjava3.functions.Consumer

import java.lang.reflect.Constructor
import java.util.Arrays
import java.util.concurrent.ScheduledExecutorService

/**
 * Shared implementation of several small callbacks; [kind] selects the behaviour of the
 * callbacks that have more than one.
 */
class MultiplexedCallback(
    val kind: Int,
) : Consumer<Throwable>,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnApplyWindowInsetsListener,
    Function<Any?, Any?>,
    q8.c_2<Any>,
    h9_2.d_2,
    g_2,
    r_2 {

    companion object {
        /** Reads an int from the health data service through transaction 1. */
        @JvmStatic
        @Throws(RemoteException::class)
        fun fetchServiceInt(service: IInterface): Int? {
            // The double cast throws ClassCastException if the binder is not of that proxy type,
            // before any parcel is obtained.
            val proxy = (service as m1.c_2) as m1.a_2
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                proxy.g.transact(1, data, reply, 0)
                reply.readException()
                // The int is read only after readException passes, so a remote error surfaces as
                // an exception, never as a number.
                return reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }

    override fun accept(t: Throwable) {
        AWSDataStorePlugin.k(t)
    }

    /**
     * Kinds 10 and 11 look for the class objects themselves, which suits a list of parameter types
     * like the one kind 12 returns. A constructor taking (String, Int) gives [String, int], so
     * kind 10 yields true and kind 11 false. Any other kind returns the input unchanged, cast to
     * g2.q_2.
     */
    override fun apply(input: Any?): Any? =
        when (kind) {
            10 -> (input as List<*>).contains(String::class.java)
            11 -> (input as List<*>).contains(Throwable::class.java)
            12 -> Arrays.asList(*(input as Constructor<*>).parameterTypes)
            else -> input as g2.q_2
        }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = RouterWorker.a(completer)

    override fun c(): Array<o_2> =
        when (kind) {
            24 -> arrayOf<o_2>(m_2(j2.g_2.y1, 16))
            else -> arrayOf<o_2>(h2.d_2())
        }

    // Accepts the frame ids COMM and MLLT, or their first three letters when version is 2.
    override fun d(version: Int, first: Int, second: Int, third: Int, fourth: Int): Boolean =
        first == 67 && second == 79 && third == 77 && (fourth == 77 || version == 2) ||
            first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2)

    /**
     * Kinds 17, 18 and 19 each fetch a different ScheduledExecutorService from ExecutorsRegistrar;
     * every other kind returns the UI executor, and container is never read.
     */
    override fun h(container: F6.c_2): Any =
        when (kind) {
            17 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            18 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            19 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            else -> UiExecutor.INSTANCE
        }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7: status bars, navigation bars and caption bar
        val systemBars = insets.getInsets(7)
        // Sets the top and bottom padding rather than adding to it, so repeated inset passes do
        // not stack; left and right padding are kept.
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
        return insets
    }
}
