package app.di.viewmodel

import injection.DependencyScope
import params.DefinitionParams
import functions.Action
import androidx.lifecycle.p0_2
import androidx.lifecycle.s0_2
import kotlin.reflect.KClass
import model.text.TextValue
import o1.d_2

/**
 * Reusable VM Scope Factory
 *
 * @param modelClass Runtime container type class to resolve
 * @param scope DependencyScope to resolve within
 * @param definition Definition passed along when resolving the type class
 *
 * @property modelClass Backing field for the corresponding param above
 * @property scope Backing field for the corresponding param above
 * @property definition Backing field for the corresponding param above
 */
class ScopedViewModelFactory(
    private val modelClass: KClass<*>,
    private val scope: DependencyScope,
    private val definition: TextValue,
    private val stateProvider: Action<DefinitionParams>,
) : s0_2 {

    /**
     * Builds this.modelClass rather than the requested type, so the unchecked cast holds only when
     * callers ask for that same class.
     */
    override fun <T : p0_2> b(modelClass: KClass<T>, stateHandle: d_2): T {

        // A new params object per call picks up this call's stateHandle and invokes stateProvider
        // afresh.
        val viewModelParams = ScopedViewModel(stateProvider, stateHandle)

        return scope.get(viewModelParams, definition, this.modelClass) as T
    }
}
