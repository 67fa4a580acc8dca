/*
 * Renders a stored String through o3_2.b when invoked with a Composer and an Integer, with kind
 * choosing one of ten argument sets; every branch returns Unit. Each branch first tests the
 * Integer. Unless its two low bits equal 2 and the composer's x() returns true, it builds a
 * modifier from c_2.a and a label and calls o3_2.b; otherwise it calls L() and renders nothing.
 * Cases 0 to 2 differ in style, color, font or padding arguments, while cases 3 to 8 and the
 * default share one argument list and differ only in the label.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.material3.o3_2;

public final class TextFieldVariantsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 8 have their own cases; any other value, negative ones included, goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Forwarded as the first argument of o3_2.b in every branch, with no null check.
     */
    public final String text;

    /**
     * Neither argument is validated, so any int is accepted as kind.
     */
    public TextFieldVariantsLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                // p1 is read as a Number, so any non-null Number is accepted. With p1 = 6, 6 & 3
                // is 2, so composer is cast to ComposerImpl and x() decides. With p1 = 5 the
                // result is 1 and the text renders without calling x(). Because || short-circuits,
                // the cast and x() run only when the low bits equal 2. The else branch is reached
                // only after both ran, which is why c is assigned there.
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("SearchTextField");
                    // Case 0 is the only branch that passes TextStyles.fontFamily, in the seventh
                    // slot, while leaving the style slot null; its trailing ints also differ from
                    // every other branch.
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            app.symptoms.TextStyles.fontFamily,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1572864,
                            0,
                            131006);
                } else {
                    // Reached only when the low bits were 2 and x() returned true; nothing is
                    // passed to o3_2.b on this path.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Case 1 is the only branch that adds padding and a color, and it reads two values
            // from the composer before rendering.
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    // n_2.c is passed to b_2.z with 16, 0, 16 and 16 in that order, and the result
                    // is appended after the c_2.a modifier further down.
                    androidx.compose.ui.n_2 companion = androidx.compose.ui.n_2.c;
                    androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.b_2.z(
                            companion,
                            (float) 16,
                            0,
                            (float) 16,
                            (float) 16
                    );
                    // A second cast is needed because this code also runs when the low bits differ
                    // from 2, where c was never assigned. A composer that is not a ComposerImpl
                    // throws ClassCastException here.
                    androidx.compose.runtime.ComposerImpl c2 = (androidx.compose.runtime.ComposerImpl) composer;
                    // Each c2.k read sits between a c2.S call with a fixed int and c2.p(false).
                    // The typography read comes first, then the colors read.
                    c2.S(708675459);
                    theme.AppTypography typography =
                            (theme.AppTypography) c2.k(app.symptoms.TextStyles.LocalTextStyles);
                    c2.p(false);
                    // Only title2 is taken from the typography and it becomes the style argument
                    // of o3_2.b.
                    androidx.compose.ui.text.L_2 textStyle = typography.title2;
                    c2.S(960523326);
                    theme.ThemeColors themeColors =
                            (theme.ThemeColors) c2.k(app.symptoms.LocalAppColors.LocalAppColorsState);
                    c2.p(false);
                    // This long goes into the third argument of o3_2.b, which every other branch
                    // leaves as 0L.
                    long l = themeColors.textColor();
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("<anonymous>");
                    // tagModifier.then(padded) places the c_2.a modifier before the padded one,
                    // and Modifier chains apply in order, so swapping them changes the result.
                    // This branch is also the only one that passes 2 in two of its int slots.
                    o3_2.b(
                            text,
                            tagModifier.then(padded),
                            l,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            2,
                            0,
                            null,
                            textStyle,
                            composer,
                            48,
                            3120,
                            55288);
                } else {
                    // Same skip path as case 0: taken only when the low bits were 2 and x()
                    // returned true.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Case 2 reads only the typography, not the colors, so the color slot stays 0L and no
            // padding is added.
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("<anonymous>");
                    // Cast again for the same reason as in case 1: c is unassigned when the low
                    // bits differ from 2.
                    androidx.compose.runtime.ComposerImpl c2 = (androidx.compose.runtime.ComposerImpl) composer;
                    c2.S(708675459);
                    theme.AppTypography typography =
                            (theme.AppTypography) c2.k(app.symptoms.TextStyles.LocalTextStyles);
                    c2.p(false);
                    // Only caption1 is used and it fills the style slot of o3_2.b.
                    androidx.compose.ui.text.L_2 textStyle = typography.caption1;
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            composer,
                            0,
                            0,
                            65534);
                } else {
                    // Same skip path as the other branches.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // From here through the default branch, every case passes the same arguments to o3_2.b
            // and changes only the label given to c_2.a. A change to one of these calls is not
            // picked up by the others.
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                // Same guard as case 0: with p1 = 2, the cast and x() run; with p1 = 0, the text
                // renders directly.
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("ClickableInputField");
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Skip path, reached only after x() returned true.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Case 4 repeats case 3's call with the label "<anonymous>", which cases 1, 2, 7 and
            // the default also use.
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                // Same two-step guard; the ComposerImpl cast happens only when the low bits are 2.
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("<anonymous>");
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Skip path, as in every branch.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Case 5 repeats case 3's argument list with its own label.
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("FreeTextField");
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Skip path, identical to the other cases.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Case 6 repeats case 3's argument list with its own label.
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("InputField");
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Skip path, identical to the other cases.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Case 7 is identical to case 4, label included, so the two render the same way.
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("<anonymous>");
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Skip path, identical to the other cases.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Case 8 repeats case 3's argument list with its own label.
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("PasswordField");
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Skip path, identical to the other cases.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Handles every kind outside 0 to 8 with the same call as case 4. A mistyped kind
            // therefore renders silently rather than failing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl c;
                if ((((Number) p1).intValue() & 3) != 2 || !(c = (androidx.compose.runtime.ComposerImpl) composer).x()) {
                    androidx.compose.ui.Modifier tagModifier = io.sentry.compose.c_2.a("<anonymous>");
                    o3_2.b(
                            text,
                            tagModifier,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070);
                } else {
                    // Skip path, identical to the other cases.
                    c.L();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
