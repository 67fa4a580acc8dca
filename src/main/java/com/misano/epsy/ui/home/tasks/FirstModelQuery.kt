/*
 * Fetches the first record of the given model type with no filter, so it is not limited to the
 * active user; null means no record was emitted.
 */
package com.misano.epsy.ui.home.tasks

import com.amplifyframework.core.model.Model
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull
import kotlin.reflect.KClass

internal class FirstModelQuery(private val kClass: KClass<out Model>) {
    suspend operator fun invoke() = AmplifyDataStore.query(kClass).firstOrNull()
}
