/*
 * Gives each kind of entry a set of six colour roles, all drawn from EpsyTheme.colors. Palette
 * declares the roles as composable getters, so they can only be read inside a composable. Each hue
 * object fills them with the same pattern, switched by EpsyTheme.useBrightColors. DeviceDose,
 * MedDose and Video define no colours of their own and forward every role to another object by
 * delegation. Nothing is stored: each read checks the flag again and returns a colour.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Implementations are data objects, so each palette is a singleton, compares equal only to itself
 * and prints as its object name.
 */
interface Palette {
    /**
     * Fill colour. In the objects here it is the full hue in bright mode and the hue's 5-suffixed
     * variant otherwise.
     */
    val mainColor: Color
        @Composable get

    /**
     * Outline colour. In every object here it matches controlColor: the full hue in bright mode,
     * otherwise the 20-suffixed variant.
     */
    val borderColor: Color
        @Composable get

    /**
     * Text colour. In bright mode every hue object here returns neutralGrey70; otherwise it
     * returns the full hue, so text flips between grey and coloured as the flag changes.
     */
    val textColor: Color
        @Composable get

    /**
     * Every object here returns the same value as textColor. Changing one role without the other
     * splits text and icon colours.
     */
    val iconColor: Color
        @Composable get

    /**
     * Colour for interactive controls. Each object here currently returns the same value as
     * borderColor.
     */
    val controlColor: Color
        @Composable get

    /**
     * This is the only role that ignores useBrightColors: each object returns its full hue in both
     * modes.
     */
    val statusBarColor: Color
        @Composable get

    /**
     * Teal palette; the other hue objects repeat its pattern with their own hue. Worked example:
     * with useBrightColors true, mainColor, borderColor and controlColor are secondaryTeal, and
     * textColor and iconColor are neutralGrey70. With it false, mainColor is secondaryTeal5,
     * borderColor and controlColor are secondaryTeal20, and textColor and iconColor are
     * secondaryTeal.
     */
    data object TakenMedication : Palette {
        override val mainColor: Color
            /**
             * The getter body runs on every read and nothing is cached, so the current flag value
             * decides each result.
             */
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryTeal else EpsyTheme.colors.secondaryTeal5

        override val borderColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryTeal else EpsyTheme.colors.secondaryTeal20

        override val textColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryTeal

        override val iconColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryTeal

        override val controlColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryTeal else EpsyTheme.colors.secondaryTeal20

        override val statusBarColor: Color
            /**
             * There is no branch here, so the status bar keeps the strong teal even when the other
             * roles use the 5- and 20-suffixed variants.
             */
            @Composable get() = EpsyTheme.colors.secondaryTeal
    }

    /**
     * Pink counterpart of TakenMedication, built from primaryEpsyPink and following the same rules
     * for each role.
     */
    data object NotTakenMedication : Palette {
        override val mainColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.primaryEpsyPink else EpsyTheme.colors.primaryEpsyPink5

        override val borderColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.primaryEpsyPink else EpsyTheme.colors.primaryEpsyPink20

        override val textColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.primaryEpsyPink

        override val iconColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.primaryEpsyPink

        override val controlColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.primaryEpsyPink else EpsyTheme.colors.primaryEpsyPink20

        override val statusBarColor: Color
            @Composable get() = EpsyTheme.colors.primaryEpsyPink
    }

    /**
     * Interface delegation forwards all six roles to TakenMedication, so any change there also
     * changes DeviceDose. The two still compare unequal, because data object equality checks the
     * object's type.
     */
    data object DeviceDose : Palette by TakenMedication

    /**
     * Shares TakenMedication's colours the same way DeviceDose does. Giving it its own colours
     * means replacing the by clause with overrides.
     */
    data object MedDose : Palette by TakenMedication

    /**
     * Violet palette. Video also reads its colours from this object.
     */
    data object Seizure : Palette {
        override val mainColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryViolet else EpsyTheme.colors.secondaryViolet5

        override val borderColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryViolet else EpsyTheme.colors.secondaryViolet20

        override val textColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryViolet

        override val iconColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryViolet

        override val controlColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryViolet else EpsyTheme.colors.secondaryViolet20

        override val statusBarColor: Color
            @Composable get() = EpsyTheme.colors.secondaryViolet
    }

    /**
     * Reads every role from Seizure, so video entries look the same as seizure entries.
     */
    data object Video : Palette by Seizure

    /**
     * Orange palette with the same bright and non-bright rules as the other hue objects.
     */
    data object SideEffect : Palette {
        override val mainColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryOrange else EpsyTheme.colors.secondaryOrange5

        override val borderColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryOrange else EpsyTheme.colors.secondaryOrange20

        override val textColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryOrange

        override val iconColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryOrange

        override val controlColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryOrange else EpsyTheme.colors.secondaryOrange20

        override val statusBarColor: Color
            @Composable get() = EpsyTheme.colors.secondaryOrange
    }

    /**
     * Indigo palette built on the same pattern, using secondaryIndigo and its 5- and 20-suffixed
     * variants.
     */
    data object Aura : Palette {
        override val mainColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryIndigo else EpsyTheme.colors.secondaryIndigo5

        override val borderColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryIndigo else EpsyTheme.colors.secondaryIndigo20

        override val textColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryIndigo

        override val iconColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryIndigo

        override val controlColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryIndigo else EpsyTheme.colors.secondaryIndigo20

        override val statusBarColor: Color
            @Composable get() = EpsyTheme.colors.secondaryIndigo
    }

    /**
     * Emerald palette built on the same pattern; only the secondaryEmerald colour names differ.
     */
    data object Journal : Palette {
        override val mainColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryEmerald else EpsyTheme.colors.secondaryEmerald5

        override val borderColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryEmerald else EpsyTheme.colors.secondaryEmerald20

        override val textColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryEmerald

        override val iconColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryEmerald

        override val controlColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryEmerald else EpsyTheme.colors.secondaryEmerald20

        override val statusBarColor: Color
            @Composable get() = EpsyTheme.colors.secondaryEmerald
    }

    /**
     * Marine palette built on the same pattern. Adding another palette means supplying all six
     * overrides or delegating with by, as DeviceDose does.
     */
    data object Appointment : Palette {
        override val mainColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryMarine else EpsyTheme.colors.secondaryMarine5

        override val borderColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryMarine else EpsyTheme.colors.secondaryMarine20

        override val textColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryMarine

        override val iconColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryMarine

        override val controlColor: Color
            @Composable get() =
                if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryMarine else EpsyTheme.colors.secondaryMarine20

        override val statusBarColor: Color
            @Composable get() = EpsyTheme.colors.secondaryMarine
    }
}
