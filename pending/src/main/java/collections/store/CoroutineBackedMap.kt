/*
 * Implements k_2 by delegating its keyed members to one c_2 instance from k3_2.d(), and also
 * serves as a CoroutineScope whose context is a g0_2 created once per map.
 */
package collections.store

import aws.smithy.kotlin.runtime.collections.a_2
import aws.smithy.kotlin.runtime.collections.c_2
import aws.smithy.kotlin.runtime.collections.k_2
import com.google.android.gms.internal.mlkit_vision_face.k3_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.C_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.g0_2

class CoroutineBackedMap : k_2, CoroutineScope {
    private val backingMap: c_2 = k3_2.d()
    private val coroutineScope: g0_2 = C_2.d()
    /**
     * mirror holds the same reference as backingMap, not a copy, so values stored through b are
     * seen through mirror.
     */
    val mirror: c_2 = backingMap

    /**
     * a and isEmpty read the backing instance's c map directly instead of calling its methods.
     */
    override fun a(): Set<a_2<*>> = backingMap.c.keys

    override fun <T : Any> b(key: a_2<T>, value: T) {
        backingMap.b(key, value)
    }

    override fun c(key: a_2<*>): Boolean = backingMap.c(key)

    override fun <T : Any> d(key: a_2<T>): T? = backingMap.d(key)

    override val coroutineContext: CoroutineContext get() = coroutineScope

    override fun isEmpty(): Boolean = backingMap.c.isEmpty()
}
