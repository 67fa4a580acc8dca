/*
 * Turns a model class into a deferred lookup of its first record, so it can be passed straight to
 * map. Each call starts its own coroutine in the view model scope.
 */
package com.misano.epsy.ui.home.tasks

import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.Model
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.reflect.KClass

internal class AsyncModelQuery(
    private val viewModel: HomeTasksViewModel,
) : (KClass<out Model>) -> Deferred<Model?> {
    override operator fun invoke(kClass: KClass<out Model>): Deferred<Model?> {
        return viewModel.viewModelScope.async {
            FirstModelQuery(kClass).invoke()
        }
    }
}
