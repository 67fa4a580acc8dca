/*
 * Holds one composable lambda that renders InterestsPreview, referenced by a Showkase component.
 */
package com.misano.feature.profile.interests

import androidx.compose.runtime.Composable

internal object ComposableSingletonsInterestsPreviewScreenProfileInterestsViewDefaultStyle {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    InterestsPreview()
  }
}
