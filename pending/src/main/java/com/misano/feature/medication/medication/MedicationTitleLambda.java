/*
 * Stateless composable bodies, selected by kind and shared as the previewLambda and titleLambda
 * singletons that MedicationComposableSingletons wraps. Kind 0 delegates entirely to
 * MedicationPreviews.preview. Any other kind reads ThemeColors from LocalAppColors and TextStyles
 * from LocalTypography, then passes a string-resource title with textStyles.title to the text
 * call. Neither branch keeps state between calls.
 */
package com.misano.feature.medication.medication;

import androidx.compose.material3.o3_2;
import androidx.navigation.Q_2;

import com.google.android.gms.internal.mlkit_vision_common.I_2;

import functions.Action2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import theme.LocalTypography;
import app.symptoms.TextStyles;
import app.symptoms.ThemeColors;

public final class MedicationTitleLambda implements Action2 {

    /**
     * Kind 0 singleton; MedicationComposableSingletons wraps it as previewContent.
     */
    public static final MedicationTitleLambda previewLambda = new MedicationTitleLambda(0);

    /**
     * Kind 1 singleton; any non-zero kind takes the title branch, so 1 is just the chosen value.
     */
    public static final MedicationTitleLambda titleLambda = new MedicationTitleLambda(1);

    /**
     * Only 0 selects the preview branch.
     */
    public final int kind;

    public MedicationTitleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) p0;
                androidx.compose.runtime.p_2 composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                    composerImpl.L();
                } else {
                    MedicationPreviews.preview(composer, 0);
                }
                return Unit.INSTANCE;
            }
            // For example, p1 = 2 gives 2 & 3 = 2, so the body is skipped if x() also returns
            // true; p1 = 3 gives 3, so it always renders.
            default: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) p0;
                androidx.compose.runtime.p_2 composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                    composerImpl.L();
                } else {
                    String title = I_2.c(composer, 2132018478);
                    androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
                    androidx.compose.runtime.p_2 groupComposer = (androidx.compose.runtime.p_2) composer;
                    groupComposer.S(960523326);
                    // Both theme lookups go through groupComposer, so they fall between the S call
                    // and p(false).
                    long color = Q_2.c(groupComposer, false, (ThemeColors) groupComposer.k(LocalAppColors.local), 708675459);
                    TextStyles textStyles = (TextStyles) groupComposer.k(LocalTypography.local);
                    groupComposer.p(false);
                    // composer and groupComposer are the same object under two casts, so passing
                    // composer here matches the group above.
                    o3_2.b(title, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles.title, composer, 0, 0,
                            65530);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
