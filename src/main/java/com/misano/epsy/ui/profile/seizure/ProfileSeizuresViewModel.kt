/*
 * Publishes the active user's unarchived seizure type aliases and archives one on request. Init
 * subscribes by user id and filters out aliases with archivedAt set. Deleting saves a copy with
 * archivedAt stamped, which that filter then excludes.
 */
package com.misano.epsy.ui.profile.seizure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.subscribe
import com.misano.core.ext.temporalNow
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProfileSeizuresViewModel(
    private val appIoCoroutineScope: AppIoCoroutineScope,
    private val userRepository: UserRepository,
    private val caregiversRepository: CaregiversRepository,
) : ViewModel() {
    val seizureAliases = MutableStateFlow<List<SeizureTypeAlias>>(emptyList())

    // The caregiver's active user takes precedence over the signed-in user
    private val activeUserId: String
        get() {
            val activeUserId = caregiversRepository.activeUser.value?.id
            // Read on every access and before the fallback, so a signed-in user must exist even
            // when a caregiver's active user is set.
            val userId = userRepository.user!!.id
            return activeUserId ?: userId
        }

    init {
        viewModelScope.launch {
            // The user id is read once here, so the query stays on that user for the ViewModel's
            // lifetime.
            subscribe(SeizureTypeAlias::class, SeizureTypeAlias.USER_ID.eq(activeUserId))
                .map { items ->
                    items.filter { it.archivedAt == null }
                }
                .collect {
                    seizureAliases.value = it
                }
        }
    }

    suspend fun seizureAlias(seizureAliasId: String?): SeizureTypeAlias {
        // first() throws NoSuchElementException if the flow completes without a match.
        return AmplifyDataStore.query(SeizureTypeAlias::class, Where.matches(SeizureTypeAlias.ID.eq(seizureAliasId)))
            .first()
    }

    fun deleteSeizureAlias(seizureAliasId: String) {
        // The app scope is used so that clearing the ViewModel does not cancel the save.
        appIoCoroutineScope.launch {
            seizureAlias(seizureAliasId).copyOfBuilder()
                .archivedAt(temporalNow())
                .build().also {
                    AmplifyDataStore.save(it)
                }
        }
    }
}
