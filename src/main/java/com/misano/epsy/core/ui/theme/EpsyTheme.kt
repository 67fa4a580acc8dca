package com.misano.epsy.core.ui.theme

import androidx.compose.runtime.Composable

public object EpsyTheme {
    /**
     * Retrieves the current [LocalExtendedColors] at the call site's position in the hierarchy.
     */
    public val colors: EpsyColorScheme
        @Composable
        get() = LocalExtendedColors.current

    /**
     * Without a provider this returns NoSemanticColours.
     */
    public val semanticColors: EpsySemanticColors
        @Composable
        get() = LocalSemanticColors.current

    /** Whether bright, higher-contrast colors should be used. **/
    public val useBrightColors: Boolean
        @Composable
        get() = LocalUseBrightColors.current

    public val typography: EpsyTypography
        @Composable
        get() = LocalReplacementTypography.current

    public val assets: EpsyAssets
        @Composable
        get() = LocalAssets.current

    /** The same styles under the names of the older screens (body1, caption1, ...). */
    public val textStyles: theme.AppTypography
        @Composable
        get() = theme.LocalTextStyles.current
}
