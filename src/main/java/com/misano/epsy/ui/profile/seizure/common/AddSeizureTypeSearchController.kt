/*
 * Drives a searchable list of seizure types tied to an optional text field. createAdapter builds
 * the single adapter, fills it with a popular group and an others group, then watches the field:
 * non-blank text swaps the list for case-insensitive matches, and blank text restores the grouped
 * list. Tapping a row records it as the selection, reports it through onTypeSelected and writes
 * its display name into the field. Popular types come from a remote config JSON list, with a
 * built-in set as the fallback.
 */
package com.misano.epsy.ui.profile.seizure.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils.getDisplayName
import com.misano.epsy.core.amplify.AmplifyModelsUtils.validate
import com.misano.epsy.core.strings.R
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.Locale
import timber.log.Timber

class AddSeizureTypeSearchController(
    val context: Context,
    val onTypeSelected: (SeizureTypeEnum) -> Unit
) {

    private val remoteConfig = RemoteConfigController.lazyHolder.value

    /**
     * Used whenever the remote list is missing, unparsable or empty.
     */
    private val fallbackSeizureTypes = setOf(
        SeizureTypeEnum.CONVULSIVE,
        SeizureTypeEnum.FOCAL_AWARE,
        SeizureTypeEnum.FOCAL_AWARE_MOTOR,
        SeizureTypeEnum.FOCAL_EPILEPTIC_SPASM,
        SeizureTypeEnum.FOCAL_MYOCLONIC,
        SeizureTypeEnum.GENERALIZED_ABSENCE,
        SeizureTypeEnum.GENERALIZED_MYOCLONIC,
        SeizureTypeEnum.GENERALIZED_TONIC_CLONIC,
        SeizureTypeEnum.NON_CONVULSIVE,
        SeizureTypeEnum.PARTIAL_ONSET,
        SeizureTypeEnum.PSYCHOGENIC_NON_EPILEPTIC
    )

    /**
     * Initializers run in declaration order, so this must stay below remoteConfig and
     * fallbackSeizureTypes, which getPopularSeizureTypes reads. It is computed once at
     * construction, while showAllTypes re-reads the popular set on each call.
     */
    private val otherSeizureTypes: List<SeizureTypeEnum> =
        SeizureTypeEnum.values().validate().filter {
            !getPopularSeizureTypes().contains(it)
        }

    private var searchTypeAdapter: AddSeizureTypeSearchAdapter? = null
    private var selectedType: SeizureTypeEnum? = null

    /**
     * Callable once per controller, since a second call fails the require with
     * IllegalArgumentException. With a null editText the grouped list is shown but never filtered.
     */
    fun createAdapter(editText: EditText?): AddSeizureTypeSearchAdapter {
        require(searchTypeAdapter == null)

        val adapter = AddSeizureTypeSearchAdapter {
            selectedType = it
            onTypeSelected(it)
            // Setting the text fires afterTextChanged, which the display-name check below then
            // ignores.
            editText?.setText(it.getDisplayName())
        }
        searchTypeAdapter = adapter
        showAllTypes(adapter)

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no-op
            }

            override fun afterTextChanged(s: Editable?) {
                val editTextInput = s?.toString() ?: ""
                // Text equal to the selected type's name comes from the click handler, so the list
                // is left as it is instead of being narrowed to that one entry.
                if (editTextInput != selectedType?.getDisplayName()) {
                    if (editTextInput.isNotBlank()) {
                        val searchResults = filterSeizureTypes(editTextInput)
                        // The non-null assertion holds because the adapter is stored before this
                        // listener is added and is never cleared.
                        searchTypeAdapter!!.update(searchResults)
                    } else {
                        showAllTypes(searchTypeAdapter!!)
                    }
                }
            }
        })

        return adapter
    }

    /**
     * Example: "myo" keeps each valid type whose display name contains "myo" in any case, giving a
     * search header followed by those types, or a lone Empty row when none match.
     */
    private fun filterSeizureTypes(searchString: String): List<SearchItems> {
        // Filter our seizure types by ones which match the search string
        val matchingTypes = SeizureTypeEnum.values().validate().filter {
            it.getDisplayName().contains(searchString, ignoreCase = true)
        }

        // Convert it to searchItem type list and account for empty results
        val searchItems = matchingTypes.map { SearchItems.Type(seizureTypeEnum = it) }.toMutableList<SearchItems>()
        if (searchItems.isEmpty()) {
            searchItems.clear()
            searchItems.add(SearchItems.Empty)
        } else {
            searchItems.add(0, SearchItems.Header(context.getString(R.string.profile_add_seizure_type_search_header)))
        }

        return searchItems
    }

    private fun showAllTypes(searchTypeAdapter: AddSeizureTypeSearchAdapter) {
        val allTypes = mutableListOf<SearchItems>()

        allTypes.add(SearchItems.Header(context.getString(R.string.profile_add_seizure_type_common_header)))
        allTypes.addAll(getPopularSeizureTypes().map {
            SearchItems.Type(seizureTypeEnum = it)
        })

        // The true flag adds extra top padding to separate the second group.
        allTypes.add(SearchItems.Header(context.getString(R.string.profile_add_seizure_type_others_header), true))
        allTypes.addAll(otherSeizureTypes.map {
            SearchItems.Type(seizureTypeEnum = it)
        })

        searchTypeAdapter.update(allTypes)
    }

    private fun getPopularSeizureTypes(): Set<SeizureTypeEnum> {
        // Example: ["focal aware"] is upper-cased to FOCAL AWARE and its space becomes an
        // underscore, giving FOCAL_AWARE. The sorted set orders types by enum declaration order.
        // One name with no matching constant discards the whole list.
        val popularSeizureTypesJson = remoteConfig.getJson(RemoteConfigValueJson.MOBILE_POPULAR_SEIZURE_TYPES)
        val popularSeizureTypes: Set<SeizureTypeEnum> = try {
            (Gson().fromJson<Set<String>>(popularSeizureTypesJson, object : TypeToken<Set<String>>() {}.type) ?: setOf())
                .map { SeizureTypeEnum.valueOf(it.uppercase(Locale.ROOT).replace(' ', '_')) }.toSortedSet()
        } catch (jsonException: JsonSyntaxException) {
            Timber.e(jsonException, "Error parsing launch darkly json $popularSeizureTypesJson, returning fallback set")
            setOf()
        } catch (enumException: IllegalArgumentException) {
            Timber.e(enumException, "Error parsing strings into enums $popularSeizureTypesJson, returning fallback set")
            setOf()
        }

        // A null parse result or an empty JSON array also ends here with the fallback set.
        return popularSeizureTypes.ifEmpty { fallbackSeizureTypes }
    }
}
