/*
 * Opens the video destination by its route on the given controller.
 */
package com.misano.feature.logging.seizure

import androidx.navigation.NavHostController

suspend fun navigateToVideoView(navController: NavHostController) {
    navController.navigate("SeizureLoggingVideoView")
}
