/*
 * Builds two composable wrappers once, when the class is initialised, and exposes them as
 * constants. Each wraps one of the MedicationTitleLambda singletons together with its own fixed
 * integer key and a false flag.
 */
package com.misano.feature.medication.medication;

public abstract class MedicationComposableSingletons {
    static {
        MedicationTitleLambda previewLambda =
                MedicationTitleLambda.previewLambda;
        previewContent = new androidx.compose.runtime.internal.a_2(702742546, previewLambda, false);

        MedicationTitleLambda titleLambda =
                MedicationTitleLambda.titleLambda;
        titleContent = new androidx.compose.runtime.internal.a_2(-635648374, titleLambda, false);
    }

    public static final androidx.compose.runtime.internal.a_2 previewContent;

    public static final androidx.compose.runtime.internal.a_2 titleContent;
}
