package app.di.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reusable VM Scope Factory
 *
 * @param modelClass Runtime container type class to resolve
 * @param scope Scope to resolve within
 * @param definition Definition passed along when resolving the type class
 *
 * @property modelClass Backing field for the corresponding param above
 * @property scope Backing field for the corresponding param above
 * @property definition Backing field for the corresponding param above
 */
class ScopedViewModelFactory(
    private val modelClass: KClass<*>,
    private val scope: Scope,
    private val definition: Qualifier,
    private val stateProvider: () -> ParametersHolder,
) : ViewModelProvider.Factory {

    /**
     * Builds this.modelClass rather than the requested type, so the unchecked cast holds only when
     * callers ask for that same class.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, stateHandle: CreationExtras): T {

        // A new params object per call picks up this call's stateHandle and invokes stateProvider
        // afresh.
        val viewModelParams = ScopedViewModel(stateProvider, stateHandle)

        return scope.get<Any>(this.modelClass, definition) { viewModelParams } as T
    }
}
