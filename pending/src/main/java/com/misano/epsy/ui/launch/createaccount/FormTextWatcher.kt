/*
 * Filters the seizure type list of a SeizureTypePicker as the user types into its search field.
 * After each edit, the query is compared with the label of the picker's selected type. Text that
 * only shows the current selection leaves the list alone. A blank query restores the picker's
 * items through resetItems. Any other query rebuilds the adapter's contents from every
 * SeizureTypeEnum value whose label contains the query, ignoring case.
 */
package com.misano.epsy.ui.launch.createaccount

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.core.amplify.ModelMappers
import com.misano.epsy.ui.profile.seizure.common.HeaderItem
import com.misano.epsy.ui.profile.seizure.common.IdleSeizureState
import com.misano.epsy.ui.profile.seizure.common.SeizureTypeAdapter
import com.misano.epsy.ui.profile.seizure.common.TypeItem
import picker.SeizureTypePicker

/**
 * Shared text watcher: seizure type search (the forgot-login email check is a doAfterTextChanged
 * block in ForgotLoginFragment, the password step's minimum length check one in
 * CreateAccountPasswordFragment).
 */
class FormTextWatcher(
    private val target: Any,
    private val kind: Int
) : TextWatcher {
    /**
     * Only the state after an edit is used, so the before and during callbacks do nothing.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            else -> {
                // A null Editable counts as an empty query, which then takes the blank branch
                // below.
                val query = editable?.toString() ?: ""
                val picker = target as SeizureTypePicker
                val current = (picker.selectedType as SeizureTypeEnum?)?.let { ModelMappers.seizureTypeLabel(it) }
                if (query != current) {
                    if (query.isBlank()) {
                        picker.resetItems(picker.adapter as SeizureTypeAdapter)
                    } else {
                        val filtered = ModelMappers.toList(
                            SeizureTypeEnum.values()
                        ).filter {
                            ModelMappers.seizureTypeLabel(it).contains(query, ignoreCase = true)
                        }.map { TypeItem(it, false, false) }.toMutableList<Any?>()
                        // With no match, the list becomes the single IdleSeizureState entry.
                        // Otherwise a header is put at index 0 above the matches, so two matching
                        // types give a three-item list with the header first.
                        if (filtered.isEmpty()) {
                            filtered.clear()
                            filtered.add(IdleSeizureState)
                        } else {
                            filtered.add(0, HeaderItem((picker.context as Context).getString(2132018671)))
                        }
                        (picker.adapter as SeizureTypeAdapter).setItems(filtered)
                    }
                }
            }
        }
    }
}
