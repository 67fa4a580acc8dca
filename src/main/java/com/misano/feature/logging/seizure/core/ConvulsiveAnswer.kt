/*
 * Maps a convulsive yes/no answer to a localized label, where NOT_SURE and UNKNOWN share one
 * string, and gives a short debug form through toString.
 */
package com.misano.feature.logging.seizure.core

import android.content.Context
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.feature.logging.R

data class ConvulsiveAnswer(val yesNo: YesNoEnum) : SeizureLabelProvider {
    override fun getLabel(context: Context): String = when (yesNo) {
        YesNoEnum.YES -> context.getString(R.string.seizure_convulsive_answer_yes)
        YesNoEnum.NO -> context.getString(R.string.seizure_convulsive_answer_no)
        // This string is also the one the awareness labels use for unsure answers.
        YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> context.getString(R.string.seizure_convulsive_aware_not_sure)
    }

    override fun toString(): String = "Convulsive(yesNo=$yesNo)"
}
