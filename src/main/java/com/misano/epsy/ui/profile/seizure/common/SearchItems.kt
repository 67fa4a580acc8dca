/*
 * Row kinds for the seizure type search list: a type entry with selection flags, a section header
 * with optional extra top padding, or one no-results marker.
 */
package com.misano.epsy.ui.profile.seizure.common

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum

sealed class SearchItems {
    data class Type(val seizureTypeEnum: SeizureTypeEnum, val selected: Boolean = false, val selectionEnabled: Boolean = false) : SearchItems()
    data class Header(val text: String, val extraTopPadding: Boolean = false) : SearchItems()
    object Empty : SearchItems()
}
