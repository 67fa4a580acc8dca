package app.di.viewmodel

import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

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
    args: (() -> ParametersHolder)?,
    private val savedState: CreationExtras,
) : ParametersHolder(args?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    /**
     * SavedStateHandle requests are answered from savedState instead of the stored values. Every
     * other type falls back to the inherited lookup.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? =

        when (clazz) {

            SavedStateHandle::class -> savedState.createSavedStateHandle() as T

            else -> super.getOrNull(clazz)
        }
    /**
     * Mirrors getOrNull, so both lookup paths treat SavedStateHandle the same way.
     */
    override fun <T> elementAt(i: Int, clazz: KClass<*>): T =

        when (clazz) {

            SavedStateHandle::class -> savedState.createSavedStateHandle() as T

            else -> super.elementAt(i, clazz)
        }
}
