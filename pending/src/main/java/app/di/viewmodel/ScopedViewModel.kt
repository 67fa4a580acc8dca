package app.di.viewmodel

import params.DefinitionParams
import functions.Action
import androidx.lifecycle.h0_2
import androidx.lifecycle.o_2
import kotlin.reflect.KClass
import o1.d_2

/**
 *
 * Definition params that hand out a saved state handle created from the given extras
 *
 * @param args provider of the initial definition params, if any
 * @param savedState extras the saved state handle is created from
 *
 * @property savedState Backing field for the above
 *
 */
class ScopedViewModel(
    args: Action<DefinitionParams>?,
    private val savedState: d_2,
) : DefinitionParams(args?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    /**
     * h0_2 requests are answered from savedState instead of the stored values. Every other type
     * falls back to the inherited lookup.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> resolve(clazz: KClass<T>) =

        when (clazz) {

            h0_2::class -> o_2.e(savedState) as T

            else -> super.resolve(clazz)
        }
    /**
     * Mirrors resolve, so both lookup paths treat h0_2 the same way.
     */
    override fun <T : Any> create(clazz: KClass<T>) =

        when (clazz) {

            h0_2::class -> o_2.e(savedState) as T

            else -> super.create(clazz)
        }
}
