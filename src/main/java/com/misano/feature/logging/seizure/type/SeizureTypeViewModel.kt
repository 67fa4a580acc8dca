/*
 * Holds the seizure type picker state: a fixed list of popular and all types, the current query
 * and the selection. The full list is built once at construction. Init then collects searchQuery
 * through SearchFilterCollector, which turns each query into a filtered list or null, and the
 * downstream lambda writes that result into uiState. Initializers and init run top to bottom, so
 * items, searchQuery and mutableUiState already exist when collection starts.
 */
package com.misano.feature.logging.seizure.type

import com.misano.feature.logging.R
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils.getDisplayName
import com.misano.epsy.core.amplify.AmplifyModelsUtils.validate
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.apache.commons.text.similarity.LevenshteinDistance
import timber.log.Timber
import java.util.Locale

internal class SeizureTypeViewModel
    constructor(
        activeType: SeizureTypeEnum?,
        application: Application,
        private val remoteConfig: RemoteConfigController,
    ) : AndroidViewModel(application) {
        // Headers and types share one list, but search reads only its SeizureTypeItem entries, so
        // filtered results have no headers.
        val items: ImmutableList<SeizureTypeItem2> =
            buildList<SeizureTypeItem2> {
                add(HeaderItem(R.string.popular_seizure_types))

                addAll(
                    loadPopularSeizureTypes().map { type ->
                        SeizureTypeItem(
                            text = type.getDisplayName(),
                            item = type,
                        )
                    },
                )

                add(HeaderItem(R.string.all_seizure_types))

                // Types in the popular set are left out here, so each listed type appears under
                // only one header.
                addAll(
                    SeizureTypeEnum.values()
                        .validate()
                        .filterNot { it in loadPopularSeizureTypes() }
                        .map { type ->
                            SeizureTypeItem(
                                text = type.getDisplayName(),
                                item = type,
                            )
                        },
                )
            }.toPersistentList()

        val searchQuery = MutableStateFlow("")
        // Starts with an empty list, which is replaced at once: searchQuery first emits its blank
        // initial value, that yields null, and null restores the full items.
        private val mutableUiState =
            MutableStateFlow(
                SeizureTypeUiState(
                    items = persistentListOf(),
                    selected =
                        activeType?.let { type ->
                            SeizureTypeItem(
                                text = type.getDisplayName(),
                                item = type,
                            )
                        },
                    searchWarning = false,
                ),
            )

        val uiState = mutableUiState.asStateFlow()

        init {
            viewModelScope.launch {
                // An empty filtered list clears the shown items and sets searchWarning; null
                // restores the full items and turns the warning off.
                searchQuery.collect(
                    SearchFilterCollector(
                        downstream = { filtered ->
                            mutableUiState.update { state ->
                                state.copy(
                                    items = filtered?.toPersistentList() ?: items,
                                    searchWarning = filtered?.isEmpty() == true,
                                )
                            }
                        },
                        viewModel = this@SeizureTypeViewModel,
                        threshold = LevenshteinDistance.getDefaultInstance(),
                    ),
                )
            }
        }

        /**
         * Each query replaces the list through the searchQuery collector started in init.
         */
        fun onQueryChanged(query: String) {
            // StateFlow skips a value equal to the current one, so repeating the same query does
            // not filter again.
            searchQuery.value = query
        }

        /**
         * Selects the clicked type; clicking the selected one again clears the selection.
         */
        fun onItemClicked(item: SeizureTypeItem) {
            // The comparison is data class equality on text and enum, so a selection built from
            // activeType matches its list entry.
            mutableUiState.update { state ->
                state.copy(selected = if (state.selected == item) null else item)
            }
        }

        // Called once for the popular section and again for each candidate in the exclusion
        // filter, and it reads the config on every call.
        private fun loadPopularSeizureTypes(): Set<SeizureTypeEnum> {
            // Falls back to the default popular types when the config is missing, empty or invalid.
            val json = remoteConfig.getJson(RemoteConfigValueJson.MOBILE_POPULAR_SEIZURE_TYPES)

            return try {
                val names: Set<String> =
                    Gson().fromJson<Set<String>>(json, object : TypeToken<Set<String>>() {}.type)
                        ?: emptySet()
                // Gson returns null for missing or empty input, and that case ends here together
                // with an empty JSON array.
                if (names.isEmpty()) {
                    defaultPopularSeizureTypes()
                } else {
                    // Names are upper-cased and their spaces become underscores, so "a b" becomes
                    // "A_B". A single unknown name makes valueOf throw, and then the whole set
                    // falls back to the defaults.
                    names
                        .map { SeizureTypeEnum.valueOf(it.uppercase(Locale.ROOT).replace(' ', '_')) }
                        .toSet()
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Error parsing launch darkly json $json, returning fallback set")
                defaultPopularSeizureTypes()
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Error parsing strings into enums $json, returning fallback set")
                defaultPopularSeizureTypes()
            }
        }
    
        @Suppress("UNCHECKED_CAST")
        private fun defaultPopularSeizureTypes(): Set<SeizureTypeEnum> = SeizureTypes.allTypes as Set<SeizureTypeEnum>
    }
