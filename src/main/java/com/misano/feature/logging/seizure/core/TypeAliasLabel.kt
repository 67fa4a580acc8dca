/*
 * Builds a seizure type alias label from the alias name, followed by the bracketed awareness
 * answer when one is stored.
 */
package com.misano.feature.logging.seizure.core

import android.content.Context
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.amplify.seizureTypeAliasName
import com.misano.feature.logging.R

data class TypeAliasLabel(val alias: SeizureTypeAlias) : SeizureLabelProvider {
    override fun getLabel(context: Context): String {
        val base = alias.seizureTypeAliasName()
        // aware is stored as text; a value that is not a YesNoEnum name becomes null, just like a
        // missing value, so no detail is shown.
        val detail = when (alias.aware?.let { runCatching { YesNoEnum.valueOf(it) }.getOrNull() }) {
            YesNoEnum.YES -> "(${context.getString(R.string.seizure_aware_answer_yes)})"
            YesNoEnum.NO -> "(${context.getString(R.string.seizure_aware_answer_no)})"
            YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> "(${context.getString(R.string.seizure_convulsive_aware_not_sure)})"
            null -> ""
        }
        // With no detail the label still ends in a space, for example "Name " rather than "Name".
        return "$base $detail"
    }

    override fun toString(): String = "TypeAlias(alias=$alias)"
}
