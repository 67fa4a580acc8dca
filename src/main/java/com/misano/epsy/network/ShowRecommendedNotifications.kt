/*
 * Reports the first value of the recommendations notifications flow.
 */
package com.misano.epsy.network

import kotlinx.coroutines.flow.first

suspend fun SerdeProvider.showRecommendedNotifications(): Boolean {
    return serdeLazy.value.recommendationsNotificationsFlow().first()
}
