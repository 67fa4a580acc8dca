/*
 * Watches the seizure events in a time window for one user and joins them with all seizure type
 * aliases and media files to build seizure day items. The alias and media file queries are shared
 * across calls within the given scope. `combine` emits only after all three sources have emitted,
 * and it emits again when any of them changes.
 */
package com.misano.feature.timeline.day.core

import android.content.Context
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByActiveUser
import com.misano.library.datasource.auth.AuthRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import resources.ResourceProvider

internal class ObserveSeizuresUseCase(
    private val context: Context,
    private val amplifyService: AmplifyDataStore,
    private val resourceProvider: ResourceProvider,
    private val eventSource: TimelineEventSource,
    private val dateFormatter: TimeFormatter,
    private val authRepository: AuthRepository,
    scope: DefaultCoroutineScope
) {
    /**
     * Aliases are queried without any user or time filter. Sharing stops one second after the last
     * subscriber leaves, and the last list is replayed to new subscribers so they do not wait for
     * a fresh query.
     */
    private val seizureAliasesFlow = flow {
        emitAll(amplifyService.observeQuery(SeizureTypeAlias::class, ObserveQueryOptions()).map { it.items })
    }.shareIn(scope, SharingStarted.WhileSubscribed(1000L), replay = 1)

    /**
     * Media files are shared in the same way as aliases and are passed whole to each seizure,
     * which picks out its own attachments.
     */
    private val mediaFilesFlow = flow {
        emitAll(amplifyService.observeQuery(MediaFile::class, ObserveQueryOptions()).map { it.items })
    }.shareIn(scope, SharingStarted.WhileSubscribed(1000L), replay = 1)

    /**
     * Equal consecutive seizure lists are dropped before combining. Each seizure may give several
     * day items, and these are flattened into one list.
     */
    suspend operator fun invoke(startTime: Temporal.DateTime, endTime: Temporal.DateTime, userId: String) =
        combine(
            amplifyService.observeQuery(
                SeizureEvent::class,
                ObserveQueryOptions().matches(SeizureEvent.EVENT_AT.between(startTime, endTime))
            )
                .filterByActiveUser(userId)
                .distinctUntilChanged(),
            seizureAliasesFlow,
            mediaFilesFlow
        ) { seizures, aliases, attachments ->
            seizures.map { it.asSeizureDayItems(attachments, aliases, context, dateFormatter) }.flatten()
        }
}
