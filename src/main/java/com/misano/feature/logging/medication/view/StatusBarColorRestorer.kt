package com.misano.feature.logging.medication.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

// Restores the original status bar color when the effect leaves the composition.
private class StatusBarColorRestorer(
    private val systemUiController: SystemUiController,
    private val originalStatusBarColor: Color,
) : DisposableEffectResult {

    /**
     * Runs on every disposal, including when changed effect keys restart the effect, not only on
     * exit.
     */
    override fun dispose() {
        systemUiController.setStatusBarColor(originalStatusBarColor)
    }
}
