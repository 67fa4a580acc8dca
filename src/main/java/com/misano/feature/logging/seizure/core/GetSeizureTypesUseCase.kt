/*
 * Builds the seizure-type choices for the current user, each paired with a false selection flag.
 * It queries the user's non-archived aliases, reverses them, drops duplicates, and falls back to
 * three fixed yes, no and not-sure choices when no alias is found.
 */
package com.misano.feature.logging.seizure.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.toList

class GetSeizureTypesUseCase(
    private val amplifyClient: AmplifyDataStore,
    private val caregiversRepository: CaregiversRepository,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): List<Pair<SeizureType, Boolean>> {
        // The caregivers repository's active user takes precedence over the user repository's
        // user; both may be null, and the null id then goes into the query as it is.
        val userId = caregiversRepository.activeUser.value?.id ?: userRepository.user?.id

        val userAliases = amplifyClient
            .query(
                SeizureTypeAlias::class, Where.matches(
                    SeizureTypeAlias.ARCHIVED_AT.eq(null)
                        .and(SeizureTypeAlias.USER_ID.eq(userId))
                )
            )
            .toList()

        return userAliases
            .asReversed()
            .map { SeizureType.TypeAlias(it) to false }
            .distinctBy {
                // Because of the reversal, distinctBy keeps the last-returned alias for each name,
                // seizure type and aware combination: of two aliases with equal values for all
                // three, only the later one survives.
                it.first.run { alias.name to alias.seizureType } to it.first.alias.aware
            }
            .ifEmpty {
                listOf(
                    SeizureType.Conclusive(YesNoEnum.YES) to false,
                    SeizureType.Conclusive(YesNoEnum.NO) to false,
                    SeizureType.Conclusive(YesNoEnum.NOT_SURE) to false
                )
            }
    }
}
