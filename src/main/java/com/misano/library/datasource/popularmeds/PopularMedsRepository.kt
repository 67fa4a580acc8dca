/*
 * Supplies sets of popular medication names, read from remote-config JSON on first use and kept in
 * memory for later calls. Each getter fills its own cache only when that cache is empty, parsing a
 * JSON string array with Gson; parse errors are logged and treated as an empty result. The regular
 * list falls back to five localized names, while the as-needed list has no fallback and may stay
 * empty. Both caches are plain mutable sets shared without locking.
 */
package com.misano.library.datasource.popularmeds

import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.strings.R
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class PopularMedsRepository internal constructor(
    private val remoteConfig: RemoteConfigController,
    private val stringsWrapper: StringsWrapper
) {
    /**
     * After the first fill this set is never empty, so the regular list is loaded from remote
     * config only once.
     */
    private val cachedPopularMeds = mutableSetOf<String>()
    /**
     * Stays empty when the remote list is empty or invalid, so every later getter call re-reads
     * and re-parses remote config.
     */
    private val cachedPopularAsNeededMeds = mutableSetOf<String>()
    private val gson = Gson()

    fun getPopularMedication(): Set<String> {
        if (cachedPopularMeds.isEmpty()) {
            populatePopularMeds()
        }

        // Returns the backing mutable set itself, exposed as a read-only Set.
        return cachedPopularMeds
    }

    fun getPopularAsNeededMedication(): Set<String> {
        if (cachedPopularAsNeededMeds.isEmpty()) {
            popularPopularAsNeededMeds()
        }

        return cachedPopularAsNeededMeds
    }

    private fun populatePopularMeds() {
        val remoteMeds = remoteConfig.getJson(RemoteConfigValueJson.MOBILE_POPULAR_MEDS)
        val parsedMeds: Collection<String> = try {
            // The anonymous TypeToken keeps the Set<String> element type at runtime; a null parse
            // result becomes an empty list.
            gson.fromJson<Set<String>>(remoteMeds, object : TypeToken<Set<String>>() {}.type)
                ?: listOf()
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Error parsing launch darkly json $remoteMeds, returning fallback set")
            // default
            listOf()
        } catch (e: IllegalArgumentException) {
            // someone typed in a string thats not an medication enum
            Timber.e(e, "Error parsing strings into enums $remoteMeds, returning fallback set")
            // default
            listOf()
        }
        // Both an empty remote array and any caught parse failure end here, giving the built-in
        // localized names instead.
        if (parsedMeds.isEmpty()) {
            cachedPopularMeds.addAll(
                listOf(
                    stringsWrapper.stringFor(R.string.medication_diazepam),
                    stringsWrapper.stringFor(R.string.medication_lorazepam),
                    stringsWrapper.stringFor(R.string.medication_clonazepam),
                    stringsWrapper.stringFor(R.string.medication_midazolam),
                    stringsWrapper.stringFor(R.string.medication_cannabidoid)
                )
            )
        } else {
            cachedPopularMeds.addAll(parsedMeds)
        }
    }

    private fun popularPopularAsNeededMeds() {
        val remoteMeds =
            remoteConfig.getJson(RemoteConfigValueJson.MOBILE_POPULAR_AS_NEEDED_MEDS)
        val parsedMeds: Set<String> = try {
            gson.fromJson<Set<String>>(remoteMeds, object : TypeToken<Set<String>>() {}.type)
                ?: setOf()
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Error parsing launch darkly json $remoteMeds, returning fallback set")
            // default
            setOf()
        } catch (e: IllegalArgumentException) {
            // someone typed in a string thats not an medication enum
            Timber.e(e, "Error parsing strings into enums $remoteMeds, returning fallback set")
            // default
            setOf()
        }
        // Leaving the cache empty here means the next getter call tries the remote value again.
        if (parsedMeds.isNotEmpty()) {
            cachedPopularAsNeededMeds.addAll(parsedMeds)
        }
    }
}
