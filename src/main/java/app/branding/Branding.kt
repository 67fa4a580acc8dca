/*
 * Holds one set of visual overrides for the app's Compose UI: colours, a button corner radius, a
 * logo string and logo, notification-icon and font resources.
 */
package app.branding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Every property is nullable and has no default, so a caller must pass all eighteen, using null
 * for any value it does not set.
 */
data class Branding(
    val primary: Color?,
    val secondary: Color?,
    val background: Color?,
    val onBackground: Color?,
    val onBackgroundSecondary: Color?,
    val onBackgroundTertiary: Color?,
    val cameraOverlay: Color?,
    val onCameraOverlay: Color?,
    val outline: Color?,
    val error: Color?,
    val success: Color?,
    val buttonRadius: Dp?,
    val onPrimary: Color?,
    val onSecondary: Color?,
    val logo: String?,
    val logoProvider: LogoResource?,
    val notificationIcon: NotificationIconResource?,
    val font: FontFamilyResource?
)
