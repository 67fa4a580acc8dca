/*
 * Models the seizure-type choices that a log entry can hold, as a sealed interface. Each variant
 * builds its user-facing text from Android string resources or from AmplifyModelsUtils display
 * names. TypeAlias also appends the shared awareness label.
 */
package com.misano.feature.logging.seizure.core

import android.content.Context
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.strings.R

sealed interface SeizureType {

    fun getDisplayText(context: Context): String

    fun getAwarenessDisplayName(aware:YesNoEnum?, context: Context): String {
        // A null value returns an empty string from the whole function through the non-local
        // return, so no parentheses appear; any other value gives "(" + label + ")".
        return "(${when(aware){
            null-> return ""
            YesNoEnum.YES -> context.getString(R.string.seizure_type_aware)
            YesNoEnum.NO -> context.getString(R.string.seizure_type_not_aware)
            YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> context.getString(R.string.seizure_type_not_sure)
        }})"
    }

    data class Conclusive(val yesNo:YesNoEnum):SeizureType {
        override fun getDisplayText(context: Context): String =
            when(yesNo) {
                YesNoEnum.YES -> context.getString(R.string.seizure_type_convulsive)
                YesNoEnum.NO -> context.getString(R.string.seizure_type_non_convulsive)
                // NOT_SURE and UNKNOWN share one label.
                YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> context.getString(R.string.seizure_type_not_sure)
            }
    }

    data class NewType(val type:SeizureTypeEnum):SeizureType {
        override fun getDisplayText(context: Context): String =
            with(AmplifyModelsUtils) { type.getDisplayName() }
    }

    data class TypeAlias(val alias:SeizureTypeAlias):SeizureType {
        /**
         * The aware value goes through asYesNoEnum only when it is non-null; a null value leaves
         * the name followed by a single space.
         */
        override fun getDisplayText(context: Context): String =
            with(AmplifyModelsUtils) { alias.getDisplayName() } +" "+ this.getAwarenessDisplayName(alias.aware?.let { with(AmplifyModelsUtils) { it.asYesNoEnum() } }, context)
    }
}
