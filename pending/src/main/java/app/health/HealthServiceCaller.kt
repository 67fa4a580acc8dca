/*
 * Makes one blocking binder call to the health data service, sending the request object taken from
 * executor and a callback built from s. Separately, apply writes its argument into executor's e
 * field and returns that field as read back.
 */
package app.health

import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

import app.health.a_2
import app.health.d_2

import com.google.android.gms.internal.mlkit_vision_common.b3
import com.google.common.base.Function
import com.google.common.util.concurrent.S_2

class HealthServiceCaller(
    val executor: d_2
) : f1.c_2, Function<Int?, Int?> {
    @Throws(RemoteException::class)
    override fun b(binder: IInterface, s: S_2) {
        val service = binder as m1.c_2
        val request = executor.b()
        val callback = a_2(s, 3)
        val proxy = service as m1.a_2
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
            b3.c(data, request)
            data.writeStrongInterface(callback)
            // Flags 0 make the call synchronous, so the reply is already filled when transact
            // returns.
            proxy.g.transact(9, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    override fun apply(t: Int?): Int? {
        executor.e = t
        return executor.e
    }
}
