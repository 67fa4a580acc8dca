/*
 * Labels a seizure type through seizureTypeLabel without using the context; toString prints it
 * under the name NewType.
 */
package com.misano.feature.logging.seizure.core

import android.content.Context
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.core.amplify.seizureTypeLabel

data class SeizureTypeLabel(val type: SeizureTypeEnum) : SeizureLabelProvider {
    override fun getLabel(context: Context): String = type.seizureTypeLabel()

    override fun toString(): String = "NewType(type=$type)"
}
