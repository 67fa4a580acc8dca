/*
 * Returns the default menstruation lines card type from the source flow's first emission; the cast
 * throws if the emitted value is another type.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import kotlinx.coroutines.flow.first

suspend fun SettingsProcessor.retrieveMenstruationCardType(): MenstruationLinesCardType {
    return menstruationCardSource.defaultMenstruationLinesCardFlow().first() as MenstruationLinesCardType
}
