/*
 * Picks the set of side effects to offer for logging. It first reads stored side-effect events,
 * newest first. Only when that yields nothing does it fall back to a remote-config JSON list of
 * names, and then to a fixed default set. Callers use the class as a function through invoke.
 */
package com.misano.feature.logging.sideeffect.core

import com.amplifyframework.core.model.query.Page
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.toList
import timber.log.Timber

class GetDefaultSideEffectsUseCase(
  private val amplify: AmplifyDataStore,
  private val remoteConfig: RemoteConfigController
) {
  private val gson = Gson()

  /**
   * Last fallback, returned when there are no recent events and remote config yields no name that
   * maps to an enum value.
   */
  private val defaultSideEffects = setOf(
    SideEffectsEnum.ANXIETY,
    SideEffectsEnum.DIZZINESS,
    SideEffectsEnum.MEMORY_LOSS,
    SideEffectsEnum.SLEEP_ISSUES,
    SideEffectsEnum.TIREDNESS,
    SideEffectsEnum.UPSET_STOMACH
  )

  // Up to five distinct side effects from the most recent events
  suspend fun getRecentSideEffects(): Set<SideEffectsEnum> =
    amplify.query(
      SideEffectEvent::class,
      Where.matchesAndSorts(
        SideEffectEvent.SIDE_EFFECTS.ne(null),
        listOf(SideEffectEvent.EVENT_AT.descending())
      ).paginated(Page.firstPage())
    ).toList()
      .fold(ArrayList<SideEffectsEnum>()) { acc, sideEffectEvent ->
        acc.addAll(sideEffectEvent.sideEffects)
        // The accumulator gathers each event's list newest first, so toSet keeps first-seen order
        // and take(5) picks the five newest distinct values. Only then are they sorted by name:
        // seeing TIREDNESS, ANXIETY, TIREDNESS gives ANXIETY, TIREDNESS. Only the first page of
        // the query is read.
        return@fold acc
      }.toSet().take(5).sortedBy { it.name }.toSet()

  suspend operator fun invoke(): Set<SideEffectsEnum> {
    var recentSideEffects = getRecentSideEffects()

    // Remote config is read only when the query found no events with side effects.
    if (recentSideEffects.isEmpty()) {
      val ldJson = remoteConfig.getJson(RemoteConfigValueJson.MOBILE_POPULAR_SIDE_EFFECTS)
      // A null parse result becomes an empty set, and a caught parse error is logged and also
      // yields an empty set, so both paths end in the default set below.
      val sideEffectStrings = try {
        gson.fromJson<Set<String>>(ldJson, object : TypeToken<Set<String>>() {}.type)
          .orEmpty()
      } catch (e: JsonSyntaxException) {
        Timber.e(e, "Error parsing launch darkly json $ldJson, returning fallback set")
        setOf()
      } catch (e: IllegalArgumentException) {
        Timber.e(e, "Error parsing strings into enums $ldJson, returning fallback set")
        setOf()
      }
      recentSideEffects = if (sideEffectStrings.isEmpty()) {
        defaultSideEffects
      } else {
        // If every name is dropped during conversion, ifEmpty swaps in the defaults.
        sideEffectStrings.mapNotNull { string ->
          try {
            // Names are normalised before lookup, so "upset stomach" becomes UPSET_STOMACH; a name
            // with no matching constant is logged and dropped.
            SideEffectsEnum.valueOf(string.uppercase().replace(' ', '_'))
          } catch (e: IllegalArgumentException) {
            Timber.e(e, "Conversion to SideEffectsEnum failed")
            null
          }
        }.ifEmpty { defaultSideEffects }.toSet()
      }
    }
    return recentSideEffects
  }
}
