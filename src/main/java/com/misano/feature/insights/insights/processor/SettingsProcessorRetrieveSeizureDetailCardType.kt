/*
 * Returns the default seizure detail card type by taking one emission from its flow and casting
 * it, failing on any other type.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.SeizureDetailCardType
import kotlinx.coroutines.flow.first

suspend fun SettingsProcessor.retrieveSeizureDetailCardType(): SeizureDetailCardType {
    return seizureDetailCardSource.defaultSeizureDetailCardFlow().first() as SeizureDetailCardType
}
