/*
 * Saves the default menstruation lines card type by storing only its name, so the stored value
 * follows that name.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.MenstruationLinesCardType

suspend fun SettingsProcessor.updateMenstruationCardType(cardType: MenstruationLinesCardType) {
    menstruationCardUpdater.preferenceStore.updateDefaultMenstruationLinesCard(cardType.name)
}
